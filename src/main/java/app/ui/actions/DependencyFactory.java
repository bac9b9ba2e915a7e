/*
 * Supplies objects on demand: invoke switches on mode and builds a new object for that mode on
 * each call, except the modes that return the shared Unit.INSTANCE. Several modes give equal kinds
 * of result, such as an empty MutableLiveData.
 */
package app.ui.actions;

import app.ui.adapter.TestimonialAdapter;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Factory lambdas of several screens; mode selects the object that is
 *  created and returned. */
public final class DependencyFactory implements Function0 {
    /**
     * Fixed at construction; any value above 28 or below 0 falls to the default case.
     */
    public final int mode;

    public DependencyFactory(int mode) {
        this.mode = mode;
    }

    @Override public Object invoke() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Modes 0 to 3 share one result, a new SubscriptionPeriodText each time.
                return new app.billing.SubscriptionPeriodText();
            case 4:
                return new TestimonialAdapter();
            case 5:
                return kotlin.collections.CollectionsKt.listOf(new app.lanvonia.HiltBaseFragment[]{new app.lanvonia.WeightFragment(), new app.lanvonia.BodyHistoryFragment(), new app.lanvonia.MyBodyFragment()});
            case 6:
                return new snap.SnapHelperAttacher(0);

            case 7:
                // Starts with no value, so observers receive nothing until a value is set.
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData();
            case 12:
                return new MutableLiveData();
            case 13:
                // Modes 13, 19, 22, 23, 24 and 26 return Unit.INSTANCE, the same object on every
                // call.
                return Unit.INSTANCE;
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 16:
                return new MutableLiveData();
            case 17:
                return new MutableLiveData();
            case 18:
                return new MutableLiveData();
            case 19:
                return Unit.INSTANCE;
            case 20:
                return new app.workout.ui.MenuOptionAdapter();
            case 21:
                return kotlin.collections.CollectionsKt.listOf(new androidx.fragment.app.Fragment[]{new app.workout.ui2.PersonalRecordsFragment(), new app.workout.ui2.WorkoutDetailFragment(), new app.workout.ui2.HistoricExercisesFragment()});
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return new app.workout.ui.MenuOptionAdapter();
            case 26:
                return Unit.INSTANCE;
            case 27:
                return new MutableLiveData();
            case 28:
                return new MutableLiveData();
            // Unlike the other live data modes, this one starts holding 0; for example, mode 29 or
            // -1 yields a MutableLiveData whose value is Integer 0.
            default:
                return new MutableLiveData(Integer.valueOf(0));
        }
    }
}
