/*
 * Holds one pickup point for display and moves it across a Parcel as id, four strings, then the
 * selection flag. The constructor must read them in the same order.
 */
package ru.sylavan.app.presentation.staticpages.model

import android.os.Parcel
import android.os.Parcelable

import ru.sylavan.app.domain.model.static_page.PickupPoint

data class PickupPointVO(
    val id: Int,
    val name: String,
    val address: String,
    val schedule: String,
    val url: String,
    val isSelected: Boolean
) : StaticPageVO, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(schedule)
        parcel.writeString(url)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PickupPointVO> {

        @JvmStatic
        fun transformFromModel(model: PickupPoint) = with(model) {
            PickupPointVO(id, name, address, schedule, url, isSelected)
        }

        override fun createFromParcel(parcel: Parcel) = PickupPointVO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PickupPointVO>(size)
    }
}
