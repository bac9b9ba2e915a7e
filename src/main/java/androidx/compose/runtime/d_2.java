package androidx.compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Runtime helpers the code calls under this name; each hands on to the Compose runtime
 * (state, effects, local providers, node updates, restart flags).
 */
public final class d_2 {
    private d_2() {}

    /** The changed flags a restarted group passes on (the runtime's own rule). */
    public static int R(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Sets a property of the current node when [value] is new (the node updater's set). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void M(p_2 composer, Object value, Function2 block) {
        Composer c = composer.composer;
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    /** A new mutable state holding [value], compared by equality. */
    public static <T> Y_2<T> F(T value) {
        return new Y_2<>(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** The state of a StateFlow's value, recomposing when it changes. */
    public static <T> W0_2<T> t(StateFlow<? extends T> flow, p_2 composer) {
        return new W0_2<>(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.composer, 0, 0));
    }

    /** The remembered state of [value], updated to it on every pass (the runtime's rememberUpdatedState). */
    @SuppressWarnings("unchecked")
    public static <T> Y_2<T> K(T value, p_2 composer) {
        Object slot = composer.G();
        if (slot == k_2.a) {
            slot = F(value);
            composer.Z(slot);
        }
        Y_2<T> state = (Y_2<T>) slot;
        state.setValue(value);
        return state;
    }

    /** A new mutable int state. */
    public static MutableIntState D(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** A coroutine scope tied to the composition, in [context]. */
    public static kotlinx.coroutines.CoroutineScope w(kotlin.coroutines.CoroutineContext context, p_2 composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer.composer);
    }

    /** Runs [effect] in the composition's scope, restarting it when [key] changes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(p_2 composer, Object key, Function2 effect) {
        EffectsKt.LaunchedEffect(key, effect, composer.composer, 0);
    }

    /** Provides one composition local to [content]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ProvidedValue<?> value, Function2 content, p_2 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer.composer, changed);
    }

    /** Provides several composition locals to [content]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(ProvidedValue<?>[] values, Function2 content, p_2 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer.composer, changed);
    }

    /** Marks the start of a derived-state build (reached only by AppHelper's merged lazy-list kind); nothing to do. */
    public static void I() {
    }
}
