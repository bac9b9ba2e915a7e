/*
 * Long-click listener whose kind selects one of two actions on its host adapter and payload. Kind
 * 0 treats the host as an EditorGalleryAdapter and the payload as a GalleryItem. For file-backed
 * items it builds a one-entry PowerMenu, shows it under the pressed view, and stores the menu and
 * the item's file on the adapter. Any other kind treats the host as an ExerciseAdapter and the
 * payload as an ExerciseViewHolder, and starts a drag through the ItemTouchHelper held by the
 * adapter's TaskDispatcher. Both paths consume the press.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import app.core.TaskDispatcher;
import ui.workout.assistant.ExerciseAdapter;
import ui.workout.assistant.ExerciseViewHolder;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;
import app.popup.ItemDecorationBuilder;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class LongPressListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseAdapter2 host;
    /**
     * The required type depends on kind: a GalleryItem for 0 and an ExerciseViewHolder otherwise;
     * a mismatch fails with a ClassCastException.
     */
    public final Object payload;

    public LongPressListener(BaseAdapter2 baseAdapter2, Object object, int n) {
        this.kind = n;
        this.host = baseAdapter2;
        this.payload = object;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object object = this.payload;
        BaseAdapter2 baseAdapter2 = this.host;
        switch (this.kind) {
            case 0: {
                GalleryItem galleryItem = (GalleryItem)object;
                // Items backed only by a resource id get no menu, but the press is still consumed.
                if (galleryItem.file != null) {
                    EditorGalleryAdapter adapter = (EditorGalleryAdapter)baseAdapter2;
                    Context context = adapter.activity;
                    ItemDecorationBuilder builder = new ItemDecorationBuilder(context);
                    builder.addItem(new PowerMenuItem(context.getString(2132019942)));
                    builder.style = 5;
                    builder.marginX = 10.0f;
                    builder.marginY = 10.0f;
                    builder.backgroundColor = context.getResources().getColor(2131100578);
                    builder.width = -1;
                    builder.height = -1;
                    builder.textColor = context.getResources().getColor(2131099783);
                    builder.overlay = adapter.overlay;
                    PowerMenu popup = builder.build();
                    // The adapter keeps only the latest menu in tooltip and the pressed file in
                    // selectedItem, replacing earlier values on each long press.
                    adapter.tooltip = popup;
                    // Shown only once, after the anchor view is laid out
                    popup.showAsDropDown(view);
                    adapter.selectedItem = galleryItem.file;
                }
                return true;
            }
            default: {
                TaskDispatcher dispatcher = ((ExerciseAdapter)baseAdapter2).exerciseFilter;
                // Without a dispatcher the press is consumed and no drag starts.
                if (dispatcher != null) {
                    // ItemTouchHelper.startDrag checks that dragging is enabled and that the holder
                    // belongs to its RecyclerView, then starts the drag.
                    ((ItemTouchHelper)dispatcher.target).startDrag((ExerciseViewHolder)object);
                }
                return true;
            }
        }
    }
}
