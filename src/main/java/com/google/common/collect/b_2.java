package com.google.common.collect;

/** The type of e_2.b, which the billing code reads and never uses. */
public final class b_2 {
}
