/*
 * Parcelable header with a mutable context type, saved store and address, and a read-only unread
 * count; every field has a default.
 */
package ru.sylavan.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Header(
    var contextType: Int = 1,
    var savedStore: String = "",
    var fullAddress: String = "",
    val unreadMsgCount: Int = 0
) : Parcelable {

    /**
     * The write order must match createFromParcel: int, string, string, int. Reordering either
     * side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contextType)
        parcel.writeString(savedStore)
        parcel.writeString(fullAddress)
        parcel.writeInt(unreadMsgCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            // The !! asserts throw if a null string comes back; writeToParcel never writes null
            // here, since both fields are non-null types.
            return Header(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Header> = Creator()
    }
}
