/*
 * Serializable wrapper for one Throwable, whose equality, hash and string form follow the wrapped
 * error.
 */
package app.notify;

import java.io.Serializable;

public final class ErrorNotification
implements Serializable {
    private static final long serialVersionUID = -8759979445933046293L;
    public final Throwable error;

    public ErrorNotification(Throwable throwable) {
        this.error = throwable;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ErrorNotification) {
            object = ((ErrorNotification)object).error;
            Throwable throwable = this.error;
            if (throwable != object) {
                if (throwable != null) {
                    if (throwable.equals(object)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        // The error's own toString fills the brackets, or the word null when no error is held.
        return "NotificationLite.Error[" + this.error + "]";
    }
}
