/*
 * Carries a free-text search through a Parcel: the query, the previous query, optional hint data
 * and the search mode. writeToParcel and createFromParcel must keep the same field order, because
 * Parcel reads are positional.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Parcel
import android.os.Parcelable
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.presentation.search.ds.SearchMode

class ArbitrarySearchParameters(
    override val searchQuery: String,
    override val prevQuery: String,
    override val searchHintData: EcomAnalyticsInteractor.SearchHintData?,
    override val searchMode: SearchMode,
) : SearchParameters(searchQuery, prevQuery, searchHintData, searchMode) {

    /**
     * This kind of search reports an empty analytics name and an empty title.
     */
    override val searchNameForAnalytics = ""
    override val searchTitle = ""

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(searchQuery)
        writeString(prevQuery)
        // A 0 or 1 marker goes before the optional hint data so the reader knows whether to parse
        // it; for example, null hint data writes only the 0.
        if (searchHintData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            searchHintData.writeToParcel(this, flags)
        }
        writeParcelable(searchMode, flags)
    }

    companion object CREATOR : Parcelable.Creator<ArbitrarySearchParameters> {
        override fun createFromParcel(source: Parcel) = with(source) {
            ArbitrarySearchParameters(
                readString()!!,
                readString()!!,
                if (readInt() == 0) {
                    null
                } else {
                    EcomAnalyticsInteractor.SearchHintData.CREATOR.createFromParcel(this)
                },
                readParcelable(ArbitrarySearchParameters::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ArbitrarySearchParameters?> =
            arrayOfNulls(size)
    }
}
