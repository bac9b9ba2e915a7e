package base;

/**
 * An empty base class.
 */
public class EmptyBase {
    public EmptyBase() {
    }

    /**
     * The argument is ignored, and neither constructor does anything.
     */
    public EmptyBase(int i) {
    }
}
