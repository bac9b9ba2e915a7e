package app.editor.listeners;

import android.view.View;

import editor.PanelBuilder;

import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * Notifies the host's owner activity that the user wants to delete [view].
 */
public final class RemoveCallbackClickListener implements View.OnClickListener {

    /**
     * Every case from 0 to 26 and the default run the same removal, so any mode value behaves the
     * same.
     */
    public final int mode;
    public final PanelBuilder host;
    /**
     * This is the view passed to onRemoveView; the clicked view passed to onClick shadows it and
     * is ignored.
     */
    public final View view;

    /**
     * host supplies the owner at click time, not at construction, so a later change of owner is
     * picked up.
     */
    public RemoveCallbackClickListener(PanelBuilder host, View view, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Branches are kept per mode but share one body; a change to the removal must be made in
        // every case and in the default.
        switch (mode) {
            case 0: {
                // The owner must be an EditorImagemMainActivity, or the cast throws
                // ClassCastException on click.
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                // With no owner set, the click does nothing and the view stays.
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 1: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 2: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 3: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 4: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 5: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 6: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 7: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 8: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 9: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 10: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 11: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 12: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 13: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 14: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 15: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 16: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 17: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 18: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 19: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 20: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 21: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 22: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 23: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 24: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 25: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            case 26: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
            default: {
                EditorImagemMainActivity host2 = (EditorImagemMainActivity) host.owner;
                if (host2 != null) {
                    host2.onRemoveView(this.view);
                }
                break;
            }
        }
    }
}
