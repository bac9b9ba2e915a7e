/*
 * Detaches a stored view from the editor activity's container, clears the panel and switches to
 * panel 4. Every mode runs the same three steps.
 */
package app.editor.listeners;

import android.view.View;

import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * Removes the given view from the editor's container, clears the panel and
 * switches to panel 4.
 */
public final class RemoveViewClickListener implements View.OnClickListener {

    public final int mode;
    public final EditorImagemMainActivity activity;
    public final View view;

    public RemoveViewClickListener(EditorImagemMainActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                EditorImagemMainActivity host = activity;
                // The view is removed before clearPanel and switchPanel(4) run, so both already
                // see a container without it. The clicked view argument is ignored in favour of
                // this.view.
                host.container.removeView(this.view);
                host.clearPanel();
                host.switchPanel(4);
                break;
            }
            default: {
                EditorImagemMainActivity host = activity;
                host.container.removeView(this.view);
                host.clearPanel();
                host.switchPanel(4);
                break;
            }
        }
    }
}
