/*
 * Identifies a product list by set id alone, with the PROMOTION_FEED type and an empty toolbar
 * title and analytics name; the Parcel carries only setId.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Parcel
import android.os.Parcelable

class CatalogSetParameters(val setId: String) : ProductListParameters() {
    override val type = Type.PROMOTION_FEED
    override val toolbarTitle = ""
    override val categoryNameForAnalytics = ""

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(setId)
    }

    companion object CREATOR : Parcelable.Creator<CatalogSetParameters> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // readString()!! throws if the Parcel holds a null string at this position.
            CatalogSetParameters(readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<CatalogSetParameters?>(size)
    }

}
