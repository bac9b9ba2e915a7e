package callbacks;

/** Closes the recover-email screen handing the e-mail back to its caller (app.listeners.TaggedPair). */
public interface NavigationCallback {
    void finishWithEmail();
}
