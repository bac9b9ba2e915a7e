// Stand-in for a renamed iText internal (the width function of a rotated box: |cos| [a], |sin| [b], area [c]);
// only app.util4.AppUtils reaches it.
package rotationmath;

public class RotationEquation {
    public final double a;
    public final double b;
    public final double c;

    public RotationEquation(double angle, double area) {
        this.a = Math.abs(Math.cos(angle));
        this.b = Math.abs(Math.sin(angle));
        this.c = area;
    }

    /** Rotated width of a box x wide holding the area. */
    public double valueAt(double x) {
        return x * a + c * b / x;
    }
}
