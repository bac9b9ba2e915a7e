/*
 * Holds a selected ItemModel as its payload, with the ExerciseAdapterFactory that raised it as the
 * event source.
 */
package app.event;

import app.data.ItemModel;

import java.util.EventObject;

public final class SelectionEvent extends EventObject {

    public final ItemModel payload;

    public SelectionEvent(ExerciseAdapterFactory source, ItemModel payload, ItemModel context) {
        super(source);
        this.payload = payload;
    }
}
