package spinner;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * position is the full-list index, already shifted past the hidden entry. As a MaterialSpinner
 * listener it hands the spinner's selection on with position and item.
 */
public interface OnSpinnerItemSelectedListener extends MaterialSpinner.OnItemSelectedListener<Object> {
    void onItemSelected(int position, Object item);

    @Override
    default void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        onItemSelected(position, item);
    }
}
