/*
 * Acts as a success listener whose behaviour is chosen by the integer kind given at construction,
 * so one class serves many call sites. Only kinds 11 and 12 use the result; every other value,
 * including any outside 0 to 12, returns without touching it.
 */
package app.fitness;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rpc.StreamCall;

public final class SuccessCallback implements OnSuccessListener {
    /**
     * Fixed at construction and read on every onSuccess call to pick the branch.
     */
    public final int kind;

    public SuccessCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                return;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                return;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                return;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                return;
            case 4:
                Unit unit5 = Unit.INSTANCE;
                return;
            case 5:
                Unit unit6 = Unit.INSTANCE;
                return;
            case 6:
                Unit unit7 = Unit.INSTANCE;
                return;
            case 7:
                Unit unit8 = Unit.INSTANCE;
                return;
            case 8:
                Unit unit9 = Unit.INSTANCE;
                return;
            case 9:
                Unit unit10 = Unit.INSTANCE;
                return;
            case 10:
                Unit unit11 = Unit.INSTANCE;
                return;
            // The result is cast to StreamCall, so any other non-null type throws
            // ClassCastException, and a null result fails when halfClose is called on it.
            case 11:
                ((StreamCall) result).halfClose();
                return;
            // The result must be a String or null here, or the cast throws ClassCastException.
            case 12:
                FirebaseInAppMessaging.b((String) result);
                return;
            default:
                Unit unit12 = Unit.INSTANCE;
                return;
        }
    }

    // The passed function is not used.
    public SuccessCallback(int i, Function1 function) {
        this.kind = i;
    }
}
