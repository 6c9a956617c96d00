/*
 * Carries three optional string lists read from JSON and makes them Parcelable, writing and
 * reading them in the same fixed order.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrefilterSettings(
    @Json(name = "filter") val filter: List<String>?,
    @Json(name = "range") val range: List<String>?,
    @Json(name = "categories") val categories: List<String>?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order of filter, range and categories must match createFromParcel. A null list is
     * written as length -1 and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(filter)
        writeStringList(range)
        writeStringList(categories)
    }

    class Creator : Parcelable.Creator<PrefilterSettings> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PrefilterSettings(
                filter = createStringArrayList(),
                range = createStringArrayList(),
                categories = createStringArrayList(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PrefilterSettings>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrefilterSettings> = Creator()
    }
}
