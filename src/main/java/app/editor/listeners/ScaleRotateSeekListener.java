/*
 * Changes the activity's editedImage on every progress change. Mode 0 sets an equal X and Y scale,
 * and any other mode sets its rotation. The touch start and stop callbacks and the private helpers
 * do nothing, so only onProgressChanged has an effect.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;

import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * Seek bar listener used by the editor to apply scale (mode 0) or rotation
 * (any other mode) to the edited image view.
 */
public final class ScaleRotateSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final EditorImagemMainActivity activity;

    public ScaleRotateSeekListener(EditorImagemMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onSeekEnd(SeekBar seekBar) {
    }

    private void onSeekBegin(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            default:
                break;
            case 0:
                break;
        }
    }

    private void applyScale(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            default:
                // Rotation maps progress linearly: on a 0–100 bar, 0 gives −180°, 50 gives 0° and
                // 100 gives 180°.
                activity.editedImage.setRotation(progress / 100f * 360f - 180f);
                break;
            case 0: {
                EditorImagemMainActivity host = activity;
                View image = host.editedImage;
                // Scale starts at 1.0 for progress 0 and grows by 1/30 per step, so 30 doubles the
                // size and 60 triples it. Both axes get the same value, which keeps the aspect
                // ratio.
                float scale = progress / 30f + 1f;
                image.setScaleX(scale);
                host.editedImage.setScaleY(scale);
                break;
            }
        }
    }

    private void applyRotation(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            default:
                break;
            case 0:
                break;
        }
    }
}
