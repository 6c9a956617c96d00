/*
 * Holds a map page and its pickup points, and moves it across a Parcel as id, then name, then the
 * typed list of points. The constructor reads them back in exactly that order.
 */
package ru.sylavan.app.presentation.staticpages.model

import android.os.Parcel
import android.os.Parcelable

import ru.sylavan.app.domain.model.static_page.Page

data class MapPageVO(val id: Int, val name: String, val pickups: List<PickupPointVO>) : PageVO {

    override val pageName: String
        get() = name

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createTypedArrayList(PickupPointVO.CREATOR) ?: emptyList(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(pickups)
    }

    companion object CREATOR : Parcelable.Creator<MapPageVO> {

        /**
         * Converts each domain pickup point in its original order.
         */
        @JvmStatic
        fun transformFromModel(model: Page.MapPage) = with(model) {
            MapPageVO(
                id,
                name,
                pickups.map { PickupPointVO.transformFromModel(it) }
            )
        }

        override fun createFromParcel(parcel: Parcel) = MapPageVO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MapPageVO>(size)
    }
}
