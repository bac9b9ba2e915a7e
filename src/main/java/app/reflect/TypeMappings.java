/*
 * Holds the marker-keyed type map and the target-to-source type map that InitialValueFunction
 * builds for non-zero kinds.
 */
package app.reflect;

import java.util.EnumMap;
import java.util.HashMap;

public final class TypeMappings
{
    public final EnumMap enumMap;
    public final HashMap reverseMap;

    public TypeMappings(final EnumMap enumMap, final HashMap forwardMap, final HashMap reverseMap)
    {
        this.enumMap = enumMap;
        this.reverseMap = reverseMap;
    }
}
