/*
 * Takes an item position; MultiClickListener kind 0 hands it its stored position.
 */
package app.ui.listeners;

public interface IndexCallback {
    public void onIndexSelected(int i);
}
