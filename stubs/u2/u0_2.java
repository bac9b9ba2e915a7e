// Stand-in for RecyclerView's package-private ViewBoundsCheck.Callback under the renamed name: F the child at an
// index, n/w the parent's start and end, h/H a child's start and end.
package u2;

import android.view.View;

public interface u0_2 {
    View F(int index);

    int n();

    int w();

    int h(View child);

    int H(View child);
}
