/*
 * Wraps one product id string so it can be passed through an Android Parcel.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel

import android.os.Parcel
import android.os.Parcelable

data class ProductModel(var productId: String = ""): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> =
            object : Parcelable.Creator<ProductModel> {
                override fun createFromParcel(parcel: Parcel): ProductModel {
                    return ProductModel(
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
            }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
    }
}
