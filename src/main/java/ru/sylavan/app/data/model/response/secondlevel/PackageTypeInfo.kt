/*
 * A data class of three nullable strings bound to the JSON keys title, subtitle and description.
 * It implements Parcelable by hand so it can be written to and read from a Parcel.
 */
package ru.sylavan.app.data.model.response.secondlevel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageTypeInfo(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "description") val description: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(subtitle)
            writeString(description)
        }
    }

    override fun describeContents(): Int =
        0

    class Creator : Parcelable.Creator<PackageTypeInfo> {
        /**
         * Reads by position, so the order must match writeToParcel: title, then subtitle, then
         * description.
         */
        override fun createFromParcel(parcel: Parcel) = PackageTypeInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<PackageTypeInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageTypeInfo> = Creator()
    }
}
