/*
 * Holds a single shared instance owning an untyped HashMap, with no methods.
 */
package fitness.request;

import java.util.HashMap;

public final class CallbackRegistry {
    public static final CallbackRegistry instance = new CallbackRegistry();
    public final HashMap listeners = new HashMap();
}
