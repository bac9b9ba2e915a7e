package retained;

/** The retained lifecycle of an activity's retained component (ScopedComponent): cleared with its view model. */
public class GoogleFitLogHolder {
    public boolean cleared;

    public void dispatchOnCleared() {
        cleared = true;
    }
}
