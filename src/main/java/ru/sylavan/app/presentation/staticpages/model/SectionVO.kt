/*
 * Holds a named section of pages and moves it across a Parcel as id, name, page count, then each
 * page tagged with its class name.
 */
package ru.sylavan.app.presentation.staticpages.model

import android.os.Parcel
import android.os.Parcelable

import ru.sylavan.app.domain.model.static_page.Section

data class SectionVO(val id: Int, val name: String, val pages: List<PageVO>) : StaticPageVO, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        List(parcel.readInt()) { PageVO.createFromParcel(parcel) },
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Each page goes with its class name (writeParcelable), which PageVO's CREATOR reads to tell
        // an HTML page from a map page.
        parcel.writeInt(pages.size)
        pages.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SectionVO> {

        @JvmStatic
        fun transformFromModel(model: Section) = with(model) {
            SectionVO(
                id ?: 0,
                name ?: "",
                pages.map { PageVO.transformToModel(it) }
            )
        }

        override fun createFromParcel(parcel: Parcel) = SectionVO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SectionVO>(size)
    }
}
