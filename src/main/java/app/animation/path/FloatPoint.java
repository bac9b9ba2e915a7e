/*
 * A float x, y pair whose initialized flag is true only after the two-argument constructor, which
 * clone also uses, so copies are always initialized.
 */
package app.animation.path;

public final class FloatPoint implements Cloneable {

    public float x;
    public float y;
    public boolean initialized = false;

    public FloatPoint() {

    }

    @Override
    public final Object clone() {
        FloatPoint another = new FloatPoint(x, y);
        return another;
    }

    public FloatPoint(float x, float y) {
        this();
        this.x = x;
        this.y = y;
        this.initialized = true;
    }
}
