/*
 * Single-value enum marker whose string form names the complete notification.
 */
package app.notify;

public enum CompleteNotification {
    COMPLETE;


    private CompleteNotification() {
    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }
}
