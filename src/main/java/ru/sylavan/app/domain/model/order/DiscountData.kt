/*
 * Writes a discount name and optional sum into a Parcel by hand: the name, then an int flag, then
 * the sum only when the flag is 1.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class DiscountData(
    val name: String?,
    val sum: Int?,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null sum writes only the 0 flag, so the reader must not read a value after it.
        if (sum == null) {
            parcel.writeInt(0)
        } else {
            // Presence marker followed by the value
            parcel.writeInt(1)
            parcel.writeInt(sum)
        }
    }

    class Creator : Parcelable.Creator<DiscountData> {
        override fun createFromParcel(parcel: Parcel) = DiscountData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<DiscountData?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountData> = Creator()
    }
}
