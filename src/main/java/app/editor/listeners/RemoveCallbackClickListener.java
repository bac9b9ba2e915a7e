/*
 * Tells the PanelBuilder's owner, cast to EditorImagemMainActivity, to remove the view captured
 * when the listener was built. Every mode value, 0 through 26 and any other, runs the same steps.
 * Each one casts host.owner, does nothing when it is null, and otherwise calls onRemoveView with
 * the stored view. One class can serve many buttons whose modes differ without changing the
 * result.
 */
package app.editor.listeners;

import android.view.View;

import editor.PanelBuilder;

import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * Notifies the host's owner activity that the user wants to delete [view].
 */
public final class RemoveCallbackClickListener implements View.OnClickListener {

    /**
     * Chooses a branch of onClick. No value changes the outcome.
     */
    public final int mode;
    /**
     * Read at click time, not at construction, so whichever owner the host holds when the button
     * is pressed is the one notified.
     */
    public final PanelBuilder host;
    /**
     * The view to remove, fixed at construction. It need not be the clicked view, so a delete
     * button can act on a different view than itself.
     */
    public final View view;

    /**
     * Nothing is checked here. A null host only shows up as a NullPointerException on the first
     * click, when host.owner is read.
     */
    public RemoveCallbackClickListener(PanelBuilder host, View view, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
    }

    /**
     * The clicked view argument is ignored. The parameter shadows the field, which is why the
     * branches write this.view.
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The cast runs before the null check. A null owner casts to null and the click is
                // skipped, but a non-null owner of any other type throws ClassCastException.
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    // Removal is handed to the activity. This listener never touches the container
                    // itself, so detaching the view and any panel changes depend on onRemoveView.
                    editorActivity.onRemoveView(this.view);
                }
                // Each branch ends with break, so no mode falls through into the next one.
                break;
            }
            case 1: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 2: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 3: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 4: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 5: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 6: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 7: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            // For example, a listener built with mode 8 does nothing on click when the owner is
            // null. With an EditorImagemMainActivity owner, it calls onRemoveView once with the
            // stored view.
            case 8: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 9: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 10: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 11: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 12: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 13: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 14: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 15: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 16: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 17: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 18: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 19: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 20: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 21: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 22: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 23: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 24: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 25: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            case 26: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
            // Negative modes and modes above 26 land here and behave exactly like the listed
            // cases.
            default: {
                EditorImagemMainActivity editorActivity = (EditorImagemMainActivity) host.owner;
                if (editorActivity != null) {
                    editorActivity.onRemoveView(this.view);
                }
                break;
            }
        }
    }
}
