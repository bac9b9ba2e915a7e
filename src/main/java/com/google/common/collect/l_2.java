package com.google.common.collect;

/** Guava's array-backed immutable list under the name the billing code calls it (e_2.m). */
public class l_2<E> extends e_2<E> {
    l_2(ImmutableList<E> list) {
        super(list);
    }
}
