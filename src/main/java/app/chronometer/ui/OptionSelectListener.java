/*
 * Four item actions, each told the position of the affected item.
 */
package app.chronometer.ui;

public interface OptionSelectListener {
    void onMoveUp(int position);
    void onRemove(int position);
    void onDuplicate(int position);
    void onEdit(int position);
}
