/*
 * Holds a child's id, name, sex code and birth date as optional strings, read from JSON and passed
 * between Android components as a Parcelable.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Child(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sex_code") val sexCode: String? = null,
    @Json(name = "birth_date") val birthDate: String? = null,
): Parcelable {
    /**
     * Reads must follow the order writeToParcel writes in (id, name, sexCode, birthDate); changing
     * only one side mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sexCode)
        parcel.writeString(birthDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Parcelable objects through a static field named CREATOR, hence the
     * companion's name.
     */
    companion object CREATOR : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            return Child(parcel)
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }
}
