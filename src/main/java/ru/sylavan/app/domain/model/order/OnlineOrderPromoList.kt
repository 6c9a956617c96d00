/*
 * Holds one named bonus entry and parcels it as a single string. OnlineOrderProduct writes these
 * as list elements.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class OnlineOrderPromoList(
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * name is the only field, so one writeString pairs with one readString, and null is kept.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OnlineOrderPromoList> {
        override fun createFromParcel(parcel: Parcel): OnlineOrderPromoList {
            return OnlineOrderPromoList(parcel.readString())
        }

        override fun newArray(size: Int): Array<OnlineOrderPromoList?> {
            return arrayOfNulls(size)
        }
    }
}
