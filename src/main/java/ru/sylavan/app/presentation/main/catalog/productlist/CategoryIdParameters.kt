/*
 * Identifies a product list by category id and implements CategoryId. It reports the
 * PROMOTION_FEED type with an empty toolbar title and analytics name.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Parcel
import android.os.Parcelable

class CategoryIdParameters(
    override val categoryId: String
) : ProductListParameters(), CategoryId {

    override val type = Type.PROMOTION_FEED
    override val toolbarTitle = ""
    override val categoryNameForAnalytics = ""

    override fun describeContents() = 0

    /**
     * Only categoryId goes into the Parcel; the other fields are constants that are set again when
     * the object is constructed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<CategoryIdParameters> {
        override fun createFromParcel(source: Parcel) =
            with(source) {
                CategoryIdParameters(readString()!!)
            }

        override fun newArray(size: Int) = arrayOfNulls<CategoryIdParameters?>(size)
    }

}
