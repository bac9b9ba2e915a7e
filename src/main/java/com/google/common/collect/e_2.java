package com.google.common.collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Guava's immutable list under the name the billing code calls it (BillingManager): a fixed list
 * that hands on to ImmutableList.
 */
public class e_2<E> extends AbstractList<E> {
    /** Read once by the purchase flow; it holds nothing. */
    public static final b_2 b = new b_2();

    private final ImmutableList<E> list;

    e_2(ImmutableList<E> list) {
        this.list = list;
    }

    /** A copy of the elements. */
    public static <E> e_2<E> n(Collection<? extends E> elements) {
        return new e_2<>(ImmutableList.copyOf(elements));
    }

    /** The first length elements of the array, which the caller has checked for nulls. */
    @SuppressWarnings("unchecked")
    public static <E> l_2<E> m(int length, Object[] elements) {
        return new l_2<>(ImmutableList.copyOf((E[]) Arrays.copyOf(elements, length)));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
