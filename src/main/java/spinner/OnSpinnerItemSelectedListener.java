package spinner;

/**
 * position is the full-list index, already shifted past the hidden entry.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(int position, Object item);
}
