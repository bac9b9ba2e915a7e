/*
 * Builds a table from ContentType ordinals to switch case numbers. Slot 0 is set to 1 when
 * ContentType.TEXT resolves; every other slot stays 0.
 */
package app.exercise;

import training.model.ContentType;

public abstract class TypeSwitchMap {

    public static final int[] $SwitchMap$training$model$ContentType;

    static {
        int[] map = new int[ContentType.values().length];
        try {
            // resolving TEXT throws NoSuchFieldError when the constant is missing
            ContentType text = ContentType.TEXT;
            map[0] = 1;
        } catch (NoSuchFieldError unused) {}
        $SwitchMap$training$model$ContentType = map;
    }
}
