/*
 * Carries a search limited to one brand, with optional prefilter settings, through a Parcel, and
 * takes its analytics name and title from the brand. Fields are written in this order: brand name,
 * prefilter marker and settings, query, previous query, hint data, then search mode.
 * createFromParcel reads them back in that same order, so a change to either method must be
 * mirrored in the other.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Parcel
import android.os.Parcelable
import ru.sylavan.app.data.model.response.PrefilterSettings
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.presentation.search.ds.SearchMode

class BrandSearchParameters(
    override val brandName: String,
    override val prefilterSettings: PrefilterSettings?,
    override val searchQuery: String,
    override val prevQuery: String,
    override val searchHintData: EcomAnalyticsInteractor.SearchHintData,
    override val searchMode: SearchMode
) : SearchParameters(searchQuery, prevQuery, searchHintData, searchMode), BrandParameters {

    /**
     * Both getters resolve through the BrandParameters defaults, so each returns brandName.
     */
    override val searchNameForAnalytics
        get() = brandForAnalytics
    override val searchTitle
        get() = brandToolbarTitle

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(brandName)
        // A 0 or 1 marker tells the reader whether prefilter settings follow.
        if (prefilterSettings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            prefilterSettings.writeToParcel(this, flags)
        }
        writeString(searchQuery)
        writeString(prevQuery)
        // Hint data is non-null here, so it is written without a presence marker, unlike in
        // ArbitrarySearchParameters.
        searchHintData.writeToParcel(this, flags)
        writeParcelable(searchMode, flags)
    }

    companion object CREATOR : Parcelable.Creator<BrandSearchParameters> {
        override fun createFromParcel(source: Parcel): BrandSearchParameters = with(source) {
            BrandSearchParameters(
                readString()!!,
                if (readInt() == 0) {
                    null
                } else {
                    PrefilterSettings.CREATOR.createFromParcel(this)
                },
                readString()!!,
                readString()!!,
                EcomAnalyticsInteractor.SearchHintData.CREATOR.createFromParcel(this),
                readParcelable(BrandSearchParameters::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<BrandSearchParameters?> = arrayOfNulls(size)
    }
}
