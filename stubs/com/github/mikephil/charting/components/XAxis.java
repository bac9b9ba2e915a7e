// Stand-in for MPAndroidChart's XAxis: I label rotation, J avoid first/last clipping, K position
// (1 top, 2 bottom, 3 both sided, 4 top inside, 5 bottom inside).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public float I;
    public boolean J;
    public int K = 1;

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxis() {
        c = 4f;
    }

    public void setPosition(XAxisPosition position) {
        K = position.ordinal() + 1;
    }

    public int getPosition() {
        return K;
    }

    public void setPosition(int position) {
        K = position;
    }

    public boolean getAvoidFirstLastClipping() {
        return J;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        J = avoid;
    }

    public float getLabelRotationAngle() {
        return I;
    }

    public void setLabelRotationAngle(float angle) {
        I = angle;
    }
}
