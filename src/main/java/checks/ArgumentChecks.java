package checks;

/** The argument check the component makes before sizing its view-model key map. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException when count is negative. */
    public static int checkCount(int count, String name) {
        if (count < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + count);
        }
        return count;
    }
}
