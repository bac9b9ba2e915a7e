/*
 * Builds, once when the class loads, tables that turn enum ordinals into the case numbers a switch
 * tests. The SerieMetric table sends ordinal 1 to case 1, ordinal 0 to case 2, and ordinals 2, 3
 * and 4 to cases 3, 4 and 5. Slots that are never assigned keep the Java default 0.
 * $EnumSwitchMapping$0 ends up holding the SerieMetric table.
 */
package app.exercise2;

import app.types.FilterScope;
import app.types.SerieMetric;

// Maps enum ordinals to switch case indices.
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from FilterScope.values(), so each FilterScope ordinal has a slot; slots 0 to 4
        // get cases 1 to 5 in order.
        int[] scopeMapping = new int[FilterScope.values().length];
        try {
            scopeMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterScope scope = FilterScope.ALL;
            scopeMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterScope scope = FilterScope.ALL;
            scopeMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterScope scope = FilterScope.ALL;
            scopeMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterScope scope = FilterScope.ALL;
            scopeMapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Sized by SerieMetric.values().length; index with a SerieMetric ordinal to get its case
        // number.
        int[] metricMapping = new int[SerieMetric.values().length];
        try {
            // Ordinals 0 and 1 are crossed here, unlike the rest of the table: ordinal 1 gets case
            // 1 and ordinal 0 gets case 2.
            metricMapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SerieMetric metric = SerieMetric.CARGA;
            metricMapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SerieMetric metric = SerieMetric.CARGA;
            metricMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SerieMetric metric = SerieMetric.CARGA;
            metricMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SerieMetric metric = SerieMetric.CARGA;
            metricMapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = metricMapping;
    }
}
