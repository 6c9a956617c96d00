/*
 * Builds page view objects from domain pages and reads them back from a Parcel. There,
 * readParcelable uses the class name stored by writeParcelable to pick HTMLPageVO or MapPageVO,
 * and a null result throws IllegalArgumentException.
 */
package ru.sylavan.app.presentation.staticpages.model

import android.os.Parcel
import android.os.Parcelable

import ru.sylavan.app.domain.model.static_page.Page

sealed interface PageVO : StaticPageVO, Parcelable {

    val pageName: String

    companion object CREATOR : Parcelable.Creator<PageVO> {

        @JvmStatic
        fun transformToModel(model: Page) = when (model) {
            is Page.HtmlPage -> HTMLPageVO.transformToModel(model)
            is Page.MapPage  -> MapPageVO.transformFromModel(model)
        }

        override fun createFromParcel(parcel: Parcel) =
            parcel.readParcelable<PageVO>(PageVO::class.java.classLoader) ?: throw IllegalArgumentException()

        override fun newArray(size: Int) = arrayOfNulls<PageVO>(size)
    }
}
