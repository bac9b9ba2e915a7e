/*
 * Acts on one stored view. Mode 0 sets its layout width and height to the same pixel size, and any
 * other mode casts it to ImageView and rotates it. The touch callbacks and the private step
 * helpers are empty, so all work happens in onProgressChanged.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * Seek bar listener that resizes the view (mode 0) or rotates it as an
 * {@link ImageView} (any other mode).
 */
public final class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final View view;

    public SizeSeekListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    private void applyOffsetStep(SeekBar seekBar) {
    }

    private void applyPaddingStep(SeekBar seekBar) {
    }

    private void applyHeightStep(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            default:
                ((ImageView) view).setRotation((progress / 100f) * 360f - 180f);
                break;
            case 0:
                ((RelativeLayout.LayoutParams) view.getLayoutParams()).height = ((RelativeLayout.LayoutParams) view.getLayoutParams()).width = (int) (150 + ((progress * 2) / 100f) * 150);
                // Passing the same params object back through setLayoutParams requests a new
                // layout. Changing the fields alone would not re-measure the view.
                view.setLayoutParams(view.getLayoutParams());
                break;
        }
    }

    private void applyWidthStep(SeekBar seekBar) {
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
