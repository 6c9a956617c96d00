/*
 * Holds an HTML page for display and moves it across an Android Parcel. The fields are written as
 * id, name, content and read back in that same order, so the writer and the constructor must
 * change together.
 */
package ru.sylavan.app.presentation.staticpages.model

import android.os.Parcel
import android.os.Parcelable

import ru.sylavan.app.domain.model.static_page.Page

data class HTMLPageVO(val id: Int, val name: String, val content: String) : PageVO {

    override val pageName: String
        get() = name

    /**
     * A null string read from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<HTMLPageVO> {

        /**
         * Copies a domain HTML page into a view object field by field.
         */
        @JvmStatic
        fun transformToModel(model: Page.HtmlPage) =
            HTMLPageVO(model.id, model.name, model.content)

        override fun createFromParcel(parcel: Parcel) = HTMLPageVO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<HTMLPageVO>(size)
    }
}
