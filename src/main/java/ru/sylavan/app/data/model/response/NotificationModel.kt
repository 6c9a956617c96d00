/*
 * Holds a notification payload decoded from JSON and lets it travel inside Android Parcels. A
 * Parcel is read back by position, so writeToParcel and Creator.createFromParcel must keep the
 * same field order.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class NotificationModel(
    @Json(name="code") val code: String?,
    @Json(name="message") val message: String?,
    @Json(name="region") val region: String?,
    @Json(name="info_url") val infoUrl: String?,
    @Json(name="info_link") val infoLink: String?
) : Parcelable {
    /**
     * Prefers infoUrl unless it is null, empty or whitespace. For example, infoUrl " " with
     * infoLink "a" gives "a". The infoLink fallback is returned as is, even when it is null or
     * blank.
     */
    val linkOrUrl: String?
        get() = if (!infoUrl.isNullOrBlank()) infoUrl else infoLink

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        dest.writeString(region)
        dest.writeString(infoUrl)
        dest.writeString(infoLink)
    }

    class Creator : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            // Reads code, message, region, infoUrl and infoLink in exactly the order writeToParcel
            // wrote them.
            return NotificationModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationModel> = Creator()
    }
}
