/*
 * Holds a profile read from JSON by the listed keys: uuid is required, while user, addresses,
 * recipients, replacements and children default to null when absent. Parcelize lets it travel
 * between Android components in a Parcel.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.domain.model.Receiver
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class NewProfile(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "user") val user: NewUser? = null,
    @Json(name = "addresses") val addresses: List<Address>? = null,
    @Json(name = "recipients") val recipients: List<Receiver>? = null,
    @Json(name = "replacements") val replacements: ReplacementResponse? = null,
    @Json(name = "children") val children: List<Child>? = null
) : Parcelable
