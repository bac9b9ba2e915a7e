/*
 * Steps the year shown by a RetrospectiveMonthFragment. Kind 0 moves selectedYear back by one and
 * any other kind moves it forward by one, bounded by minYear and maxYear.
 */
package app.ui.dialogs;

import android.view.View;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final RetrospectiveMonthFragment owner;

    public StepClickListener(RetrospectiveMonthFragment retrospectiveMonthFragment, int i) {
        this.kind = i;
        this.owner = retrospectiveMonthFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RetrospectiveMonthFragment retrospectiveMonthFragment = this.owner;
                int i = retrospectiveMonthFragment.selectedYear;
                // The bound check keeps selectedYear within minYear to maxYear. For example, with
                // selectedYear 5 and minYear 5 the year stays 5, yet refreshMonths still runs, so
                // every press redraws.
                if (i > retrospectiveMonthFragment.minYear) {
                    retrospectiveMonthFragment.selectedYear = i - 1;
                }
                retrospectiveMonthFragment.refreshMonths();
                return;
            default:
                RetrospectiveMonthFragment retrospectiveMonthFragment2 = this.owner;
                int i2 = retrospectiveMonthFragment2.selectedYear;
                if (i2 < retrospectiveMonthFragment2.maxYear) {
                    retrospectiveMonthFragment2.selectedYear = i2 + 1;
                }
                retrospectiveMonthFragment2.refreshMonths();
                return;
        }
    }
}
