/*
 * Serializable holder that pairs an int count with a long timestamp.
 */
package counters;

import java.io.Serializable;

public final class CounterPair implements Serializable {

    public int count;
    public long timestamp;

}
