/*
 * Links a seek bar to the editor activity's background opacity. Each progress change is stored in
 * opacityPercent, applied to backgroundView as an alpha value and shown as a percent label.
 */
package app.editor.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import sample.imagem_editor_gym.EditorImagemMainActivity;

public final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditorImagemMainActivity activity;
    public final TextView label;

    public AlphaSeekListener(EditorImagemMainActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditorImagemMainActivity host = activity;
        host.opacityPercent = progress;
        // Progress is divided by 100, so a bar with range 0–100 maps to alpha 0.0–1.0. For
        // example, 40 gives alpha 0.4 and the label "40%".
        host.backgroundView.setAlpha(progress / 100f);
        label.setText(new StringBuilder().append(host.opacityPercent).append("%").toString());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
