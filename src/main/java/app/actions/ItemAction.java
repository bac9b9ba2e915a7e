package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click action bound to its target; kind 6 (ComposeViewHost's clickable area) runs the wrapped callback. */
public final class ItemAction implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ItemAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 6) {
            ((Function0) target).invoke();
        }
        return Unit.INSTANCE;
    }
}
