package range;

public final class FloatRange implements Cloneable {

    public float max = 0.0f;
    public float min = 0.0f;


    @Override
    public final FloatRange clone() {
        try {
            return (FloatRange) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public final float sum() {
        return max + this.min;
    }

    /**
     * Widens the range to cover value. Both bounds start at 0, so extending a fresh range with 5 gives
     * min 0 and max 5.
     */
    public final void extendTo(float value) {
        if (this.max < value) {
            this.max = value;
        } else if (this.min > value) {
            this.min = value;
        }
    }

    public final void extendWith(FloatRange range) {
        extendTo(range.max);
        extendTo(range.min);
    }
}
