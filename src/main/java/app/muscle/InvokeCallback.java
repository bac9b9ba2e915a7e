package app.muscle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final int type;
    public final NoteDialogFragment dialog;

    public InvokeCallback(NoteDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 calls onDelete and other types call onCancel, each only when it is set.
        // Both return Unit as Function0 requires.
        switch (this.type) {
            case 0:
                if (this.dialog.onDelete != null) {
                    this.dialog.onDelete.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 onCancel = this.dialog.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
