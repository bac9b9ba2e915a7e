/*
 * Handles the editor's toolbar actions using the activity's isImageEditMode flag and selectedView.
 * Mode picks the action, and any mode above 2 or below 0 just switches to panel 4. Panel numbers
 * go straight to switchPanel, so their meaning comes from the activity.
 */
package app.editor.listeners;

import android.view.View;

import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * Click listener for the editor's actions; the mode selects which action runs.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final int mode;
    public final EditorImagemMainActivity activity;

    public ToolbarClickListener(EditorImagemMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                EditorImagemMainActivity host = activity;
                // Mode 0 leaves image edit mode: it clears the flag, removes the container
                // background, resets the container scale to 1 and makes every child visible again,
                // then opens panel 1. Outside edit mode it only opens panel 4.
                if (host.isImageEditMode) {
                    host.isImageEditMode = false;
                    host.container.setBackground(null);
                    host.container.setScaleX(1f);
                    host.container.setScaleY(1f);
                    for (int i = 0; i < host.container.getChildCount(); i++) {
                        host.container.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    host.switchPanel(1);
                } else {
                    host.switchPanel(4);
                }
                break;
            }
            case 1: {
                // Mode 1 acts only outside image edit mode. In edit mode the click has no effect.
                if (!activity.isImageEditMode) {
                    activity.switchPanel(4);
                }
                break;
            }
            case 2: {
                EditorImagemMainActivity host = activity;
                // Mode 2 in edit mode resets the image's scale and rotation, refits and clears the
                // panel, then re-enters edit mode. Outside edit mode it removes the selected view
                // and opens panel 4, or enters edit mode when nothing is selected.
                if (host.isImageEditMode) {
                    host.editedImage.setScaleX(1f);
                    host.editedImage.setScaleY(1f);
                    host.editedImage.setRotation(0f);
                    host.fitImageSize();
                    host.clearPanel();
                    EditorImagemMainActivity.enterImageEditMode(host);
                } else if (host.selectedView != null) {
                    host.container.removeView(host.selectedView);
                    host.switchPanel(4);
                } else {
                    EditorImagemMainActivity.enterImageEditMode(host);
                }
                break;
            }
            default:
                activity.switchPanel(4);
                break;
        }
    }
}
