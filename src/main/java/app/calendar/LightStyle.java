/*
 * Holds one shared b_2 instance built around SpacerItemLambda.SpacerLarge.
 */
package app.calendar;

import a0.b_2;

public abstract class LightStyle {
    public static final b_2 content = new b_2(37450833, SpacerItemLambda.SpacerLarge, false);
}
