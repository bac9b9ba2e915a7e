/*
 * Holds one shared DecoderDefaults instance, created when the class first loads.
 */
package app.constants2;

import defaults.DecoderDefaults;

public abstract class DecoderHolder {
    public static final DecoderDefaults INSTANCE = new DecoderDefaults();
}
