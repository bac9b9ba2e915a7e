package app.parcel2

import z5.c_2

/** The Google Fit fields the body sync reads from its data points. */
object FitFieldTypes {
    @JvmField val HEIGHT: c_2 = c_2.z
    @JvmField val WEIGHT: c_2 = c_2.A
    @JvmField val FAT: c_2 = c_2.B
}
