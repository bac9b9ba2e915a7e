/*
 * Callback interface that receives one boolean each time a checked state changes.
 */
package app.chronometer.ui;

public interface BooleanValueListener {
    void onValueChanged(boolean isChecked);
}
