/*
 * Holds the inputs for one product list screen and carries them between Android components as a
 * Parcelable. The list kind in type decides how the toolbar title and the analytics category name
 * are built from searchQuery, categoryName and brandName. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Nullable ints and
 * searchHintData are each preceded by a 0/1 presence flag so that null survives the round trip.
 */
package ru.sylavan.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor

@Keep
data class ProductListParameters(
    val categoryId: String = "",
    val setId: String = "",
    val categoryName: String = "",
    val brandName: String = "",
    val searchQuery: String = "",
    val realSearchQuery: String = "",
    val promotionName: String = "",
    val brandIds: List<String>? = null,
    val offerIds: List<String>? = null,
    val type: Type = Type.STANDARD,
    val tagId: Int = 0,
    val isFromSearch: Boolean = false,
    val searchBrandId: Int? = 0,
    val linkTypeId: Int? = 1,
    val searchHintData: EcomAnalyticsInteractor.SearchHintData? = null
) : Parcelable {

    fun getCategoryNameForAnalytycs(): String {
        return when (type) {
            Type.STANDARD -> categoryName
            // Search results prefer the query, then the category, then the brand, so a brand-only
            // search still yields a non-blank name.
            Type.SEARCH_RESULT -> titleForAnalitycs
            Type.PROMOTION_FEED -> categoryName
        }
    }

    fun getToolbarTitle(): String {
        return when (type) {
            Type.STANDARD -> getLastQuery(categoryName)
            Type.SEARCH_RESULT -> titleForSearchResult
            Type.PROMOTION_FEED -> getLastQuery(categoryName)
        }
    }

    private val titleForAnalitycs: String
        get() {
            return when {
                searchQuery.isNotBlank() -> searchQuery
                categoryName.isNotBlank() -> categoryName
                else -> brandName
            }
        }


    /**
     * Unlike titleForAnalitycs, this shortens a category path to its last segment. For
     * categoryName "Shoes;Boots", analytics gets "Shoes;Boots" while the toolbar shows "Boots".
     */
    private val titleForSearchResult: String
        get() {
            return when {
                searchQuery.isNotBlank() -> searchQuery
                categoryName.isNotBlank() -> getLastQuery(categoryName)
                else -> brandName
            }
        }

    // Returns the last segment of a ';'-separated path.
    private fun getLastQuery(lastQuery: String): String {
        if (lastQuery.isBlank()) return ""
        // "Shoes;Men;Boots" gives "Boots"; a string without ';' is returned whole.
        return lastQuery.split(";").last()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(setId)
        parcel.writeString(categoryName)
        parcel.writeString(brandName)
        parcel.writeString(searchQuery)
        parcel.writeString(realSearchQuery)
        parcel.writeString(promotionName)
        parcel.writeStringList(brandIds)
        parcel.writeStringList(offerIds)
        // The enum is stored by name, so a name that is not a Type constant makes Type.valueOf
        // throw on read.
        parcel.writeString(type.name)
        parcel.writeInt(tagId)
        parcel.writeInt(if (isFromSearch) 1 else 0)
        // The flag comes first; createFromParcel reads the flag and reads the value only when the
        // flag is non-zero.
        if (searchBrandId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(searchBrandId)
        }
        if (linkTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(linkTypeId)
        }
        if (searchHintData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // SearchHintData writes its fields inline into this parcel, so reading must call
            // SearchHintData.createFromParcel at exactly this position.
            searchHintData.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductListParameters> {
        override fun createFromParcel(parcel: Parcel): ProductListParameters {
            // Kotlin evaluates named arguments in source order here, which matches the write
            // order. The !! calls rely on the String fields being non-nullable when written.
            return ProductListParameters(
                categoryId = parcel.readString()!!,
                setId = parcel.readString()!!,
                categoryName = parcel.readString()!!,
                brandName = parcel.readString()!!,
                searchQuery = parcel.readString()!!,
                realSearchQuery = parcel.readString()!!,
                promotionName = parcel.readString()!!,
                brandIds = parcel.createStringArrayList(),
                offerIds = parcel.createStringArrayList(),
                type = Type.valueOf(parcel.readString()!!),
                tagId = parcel.readInt(),
                isFromSearch = parcel.readInt() != 0,
                searchBrandId = if (parcel.readInt() == 0) null else parcel.readInt(),
                linkTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                searchHintData = if (parcel.readInt() == 0) null else EcomAnalyticsInteractor.SearchHintData.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ProductListParameters?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * STANDARD and PROMOTION_FEED take the same branches in both title methods; only SEARCH_RESULT
     * uses the query-based fallbacks.
     */
    enum class Type {
        STANDARD,
        SEARCH_RESULT,
        PROMOTION_FEED,
    }
}
