package androidx.compose.runtime;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import java.util.List;

/** Small helpers the code calls under this name: bundles, string building, transactions, view models. */
public final class l_2 {
    private l_2() {}

    /** A bundle of two string entries. */
    public static Bundle f(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** The three values joined as text. */
    public static String k(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** A string builder that starts with [text]. */
    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }

    /** A string builder with [first] then [second]. */
    public static StringBuilder z(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** A string builder with the five parts in order. */
    public static StringBuilder s(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends [value] to [list] and returns [index] moved on by [step]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int d(int value, int index, int step, List list) {
        list.add(value);
        return index + step;
    }

    /** A new transaction on [manager]. */
    public static androidx.fragment.app.a_2 g(FragmentManager manager, FragmentManager host) {
        return new androidx.fragment.app.a_2(manager);
    }

    /** A view-model provider over [store]; the class and name only checked the arguments. */
    public static ViewModels i(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras, Class<?> modelClass, String name) {
        return new ViewModels(new ViewModelProvider(store, factory, extras));
    }

    /** The Kotlin class of [modelClass]; the other arguments only named the checked values. */
    public static KClass<?> u(Class<?> receiver, String receiverName, Class<?> modelClass, String name, String message) {
        return JvmClassMappingKt.getKotlinClass(modelClass);
    }

    /** A provider's lookup under the name the code calls it: the view model stored under key. */
    public static final class ViewModels {
        private final ViewModelProvider provider;

        ViewModels(ViewModelProvider provider) {
            this.provider = provider;
        }

        @SuppressWarnings("unchecked")
        public ViewModel getViewModel(KClass<?> modelClass, String key) {
            return provider.get(key, (Class<ViewModel>) JvmClassMappingKt.getJavaClass(modelClass));
        }
    }
}
