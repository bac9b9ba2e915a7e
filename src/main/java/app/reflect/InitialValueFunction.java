/*
 * Deferred initializer whose invoke result depends on kind. Kind 0 looks up four classes by the
 * names in KnownTypes and returns them as a list; every other kind builds a TypeMappings from the
 * Marker enum. Each call repeats the lookups.
 */
package app.reflect;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.C_2;

public final class InitialValueFunction implements Function0
{
    public final int kind;
    public final ResolverContext context;

    //region Constructor
    public InitialValueFunction(ResolverContext context, int kind)
    {
        this.kind = kind;
        this.context = context;
    }
    //endregion

    //region Function 0 Implementation
    @Override
    public Object invoke()
    {
        ResolverContext context = this.context;

        switch (kind)
        {
            case 0:
                return Arrays.asList(
                    this.context.getClassLookup().findClass(KnownTypes.firstListedName),
                    this.context.getClassLookup().findClass(KnownTypes.secondListedName),
                    this.context.getClassLookup().findClass(KnownTypes.thirdListedName),
                    this.context.getClassLookup().findClass(KnownTypes.fourthListedName)
                    );


            default:
            {
                // For each Marker, the from and to class names are resolved to types; the enum map
                // keys the target type by marker, and the hash maps link source to target and
                // back.
                final EnumMap enumMap = new EnumMap<>(Marker.class);
                final HashMap forwardMap = new HashMap<>();
                final HashMap reverseMap = new HashMap<>();

                for (Marker metric : Marker.values())
                {
                    final C_2 keyType = context.getClassByName(metric.fromId.asString()).asType();
                    final C_2 valueType = context.getClassByName(metric.toId.asString()).asType();

                    enumMap.put(metric, valueType);
                    forwardMap.put(keyType, valueType);
                    // If two markers share a target type, the later one in Marker.values() order
                    // replaces the earlier entry.
                    reverseMap.put(valueType, keyType);
                }

                return new TypeMappings(enumMap, forwardMap, reverseMap);
            }
        }
    }
    //endregion
}
