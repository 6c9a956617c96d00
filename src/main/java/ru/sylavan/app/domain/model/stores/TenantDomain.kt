/*
 * Holds one tenant's store data and makes it Parcelable so it can be passed between Android
 * components. The secondary constructor and writeToParcel must handle the nine fields in the same
 * order: id as an Int, then eight strings.
 */
package ru.sylavan.app.domain.model.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TenantDomain(
    val id: Int,
    val name: String,
    val description: String? = "",
    val url: String?,
    val logoUrl: String?,
    val businessType: String,
    val schedule: String? = "", val contactPhoneNumber: String?,
    val extensionNumber: String?
) : Parcelable {
    /**
     * Reads the fields back in writeToParcel's order. The !! on name and businessType throws if
     * the parcel holds null there. The other strings may come back null, because the "" defaults
     * do not apply here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(logoUrl)
        parcel.writeString(businessType)
        parcel.writeString(schedule)
        parcel.writeString(contactPhoneNumber)
        parcel.writeString(extensionNumber)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this object to be named CREATOR. newArray returns a null-filled array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TenantDomain> {
        override fun createFromParcel(parcel: Parcel): TenantDomain {
            return TenantDomain(parcel)
        }

        override fun newArray(size: Int): Array<TenantDomain?> {
            return arrayOfNulls(size)
        }
    }
}
