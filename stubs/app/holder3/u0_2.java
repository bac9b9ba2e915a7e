// Stand-in for appcompat's drop-down list view that a list popup shows (reached by SpinnerSelectionListener's default kind).
package app.holder3;

import android.content.Context;
import android.widget.ListView;

public class u0_2 extends ListView {
    public boolean listSelectionHidden;

    public u0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
