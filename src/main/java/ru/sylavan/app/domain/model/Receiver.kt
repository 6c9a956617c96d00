/*
 * Holds a receiver's name, phone and email, serialised with Moshi and passed between Android
 * components as a Parcelable. Its id may stay null.
 */
package ru.sylavan.app.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Receiver(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "name")
    val name: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "email")
    val email: String,
) : Parcelable
