/*
 * Value type of three mutable ints whose equality and hash code both depend on all three fields.
 */
package app.imageexport;

public final class IntTriple {
    public int major;
    public int minor;

    public int patch;

    /**
     * Equal only to another object of exactly this class with the same three fields; null or any
     * other class gives false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            boolean result = false;
            if (o != null) {

                Class ownClass = this.getClass();
                if (ownClass == o.getClass()) {

                    IntTriple other = (IntTriple) o;
                    if (major != other.major) {
                        return false;
                    }

                    if (minor != other.minor) {
                        return false;
                    }

                    if (patch != other.patch) {
                        return false;
                    }

                    return true;
                }
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {

        // For example, 1, 2, 3 gives (31+2)*31+3 = 1026, and large values wrap silently. Changing
        // a field after the object is used as a hash key leaves the entry unreachable.
        return (this.major * 31 + this.minor) * 31 + this.patch;
    }
}
