/*
 * Joins a whole part and a tenths part into one float weight and passes it to setWeight on the
 * WeightFragment view model, whatever the kind.
 */
package app.lanvonia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueChangeFunction implements Function2 {

    public final int kind;

    public final WeightFragment owner;

    public ValueChangeFunction(WeightFragment weightFragment, int kind) {
        this.kind = kind;
        this.owner = weightFragment;
    }

    // The first argument is the whole part, the second one the tenths.
    @Override
    public final Object invoke(Object object, Object object2) {
        final int tenths;
        int whole = (Integer) object;
        switch (this.kind) {
            default: {
                tenths = (Integer) object2;
                WeightFragment weightFragment = this.owner;
                // The cast makes the division float, so whole 72 and tenths 5 give 0.5 + 72 =
                // 72.5; int division would drop the 0.5.
                weightFragment.getViewModel().setWeight((float) tenths / 10 + whole);
                return Unit.INSTANCE;
            }
            case 0: {
                tenths = (Integer) object2;
                WeightFragment weightFragment = this.owner;
                weightFragment.getViewModel().setWeight((float) tenths / 10 + whole);
                return Unit.INSTANCE;
            }
        }
    }
}
