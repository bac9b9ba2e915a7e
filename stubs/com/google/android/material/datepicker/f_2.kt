// Stand-in for a renamed Material date-picker internal that only the merged library kind 24 of app/parcel2/ParcelCreator.kt reaches.
package com.google.android.material.datepicker

class f_2(val point: Long)
