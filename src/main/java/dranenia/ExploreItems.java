package dranenia;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** The item list of ExploreAdapter: any list of rows may be set, whatever its element type. */
public abstract class ExploreItems extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();

    public void setItems(List items) {
        this.items = items;
    }
}
