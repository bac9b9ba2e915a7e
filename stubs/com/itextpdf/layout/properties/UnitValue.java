// Replacement for iText's UnitValue: a length in points or in percent of the available width.
package com.itextpdf.layout.properties;

/**
 * With no equals or hashCode, two UnitValues with the same unit and value compare unequal here,
 * unlike iText's UnitValue, which compares them by content.
 */
public class UnitValue {
    public static final int POINT = 1;
    public static final int PERCENT = 2;
    private final int unitType;
    private final float value;

    public UnitValue(int unitType, float value) {
        this.unitType = unitType;
        this.value = value;
    }

    public static UnitValue createPointValue(float value) {
        return new UnitValue(POINT, value);
    }

    public static UnitValue createPercentValue(float value) {
        return new UnitValue(PERCENT, value);
    }

    public static UnitValue[] createPercentArray(float[] values) {
        float sum = 0f;
        for (float value : values) sum += value;
        UnitValue[] result = new UnitValue[values.length];
        for (int index = 0; index < values.length; index++) result[index] = createPercentValue(values[index] * 100f / sum);
        return result;
    }

    public int getUnitType() {
        return unitType;
    }

    public float getValue() {
        return value;
    }

    public boolean isPercentValue() {
        return unitType == PERCENT;
    }

    public boolean isPointValue() {
        return unitType == POINT;
    }

    /** This length inside an area [available] points wide. */
    public float resolve(float available) {
        return isPercentValue() ? available * value / 100f : value;
    }
}
