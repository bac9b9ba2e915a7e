/*
 * At class load, passes SingletonProvider callables with selectors 3, 0, 1 and 2, in that order,
 * to c_2.c. Only the results for selectors 0 and 1 are kept, as the two option fields.
 */
package app.constants2;

import com.bumptech.glide.c_2;

import defaults.LiveDataDefaults;
import options.GlideOptions;

public abstract class GlideRegistry {
    public static final GlideOptions defaultOptions;
    public static final GlideOptions fallbackOptions;

    static {
        c_2.c(new SingletonProvider(3));
        defaultOptions = c_2.c(new SingletonProvider(0));
        fallbackOptions = c_2.c(new SingletonProvider(1));
        int unused = LiveDataDefaults.VALUE;
        c_2.c(new SingletonProvider(2));
    }
}
