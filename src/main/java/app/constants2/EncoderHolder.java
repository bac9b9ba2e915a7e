/*
 * Holds one shared EncoderDefaults instance, created when the class first loads.
 */
package app.constants2;

import defaults.EncoderDefaults;

public abstract class EncoderHolder {
    public static final EncoderDefaults INSTANCE = new EncoderDefaults();
}
