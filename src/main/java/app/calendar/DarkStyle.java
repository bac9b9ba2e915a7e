/*
 * Holds one shared b_2 instance built around SpacerItemLambda.SpacerSmall.
 */
package app.calendar;

import a0.b_2;

public abstract class DarkStyle {
    public static final b_2 content = new b_2(-740435403, SpacerItemLambda.SpacerSmall, false);
}
