/*
 * A Callable whose constructor selector picks which shared holder instance call() returns: 0 gives
 * EmptyDefaults, 1 gives ColorDefaults and 2 gives DecoderDefaults.
 */
package app.constants2;

import java.util.concurrent.Callable;

public final class SingletonProvider implements Callable {
    public final int switching_field;

    public SingletonProvider(int i_switch_id) {
        this.switching_field = i_switch_id;
    }

    @Override
    public final Object call() {
        int i = this.switching_field;
        switch(i){
            case 0:
                return DefaultInstanceHolder.INSTANCE;
            case 1:
                return ColorHolder.INSTANCE;
            case 2:
                return DecoderHolder.INSTANCE;
            // Selector 3 and any unknown value land here and get EncoderDefaults, so call() never
            // returns null.
            default:
                return EncoderHolder.INSTANCE;
        }
    }
}
