/*
 * Menu click handler for a series row that either deletes the row through the adapter's
 * onDeleteClick or, in read-only mode, shows a short toast instead.
 */
package app.workout.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import app.holder3.MenuItemClickHandler;

public final class MenuItemClickListener implements MenuItemClickHandler {
    public final boolean isReadOnly;
    public final Context context;
    public final SeriesAdapter presenter;
    public final int position;

    public MenuItemClickListener(boolean isReadOnly, Context context, SeriesAdapter presenter, int position) {
        this.isReadOnly = isReadOnly;
        this.context = context;
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = false;
        // Only this one item id is handled, and it returns true in both modes, while any other id
        // returns false.
        if (item.getItemId() == 2131362567) {
            if (this.isReadOnly) {
                Context ctx = this.context;
                Toast.makeText(ctx, ctx.getString(2132020062), Toast.LENGTH_SHORT).show();
            } else {
                // Passes the position captured at construction, not one read again at click time.
                this.presenter.getOnDeleteClick().invoke(this.position);
            }

            handled = true;
        }

        return handled;
    }
}
