/*
 * Holds one banner that a Moshi-generated adapter builds from JSON and that Android can pass
 * between components as a Parcelable. actionId and promoId are @Transient, so JSON never fills
 * them and they stay null unless set in code. The parcel is read back by position, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package ru.sylavan.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Banner constructor(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "picture") val imageUrl: String,
    @Json(name = "description") val description: String?,
    @Json(name = "banner_type") val type: Type,
    @Json(name = "url") val webViewUrl: String?,
    @Json(name = "deeplink") val deepLink: String?,
    @Transient val actionId: String? = null,
    @Transient val promoId: String? = null,
) : Parcelable {
    fun isIndividualBanner(): Boolean {
        return actionId != null
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(description)
        // The enum is written by its constant name so createFromParcel can restore it with
        // Type.valueOf.
        out.writeString(type.name)
        out.writeString(webViewUrl)
        out.writeString(deepLink)
        out.writeString(actionId)
        out.writeString(promoId)
    }

    enum class Type {
        WEB_VIEW, DEEP_LINK
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        /**
         * Reads the fields in write order; the !! calls throw if imageUrl or the type name comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) = Banner(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            Type.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
    }
}
