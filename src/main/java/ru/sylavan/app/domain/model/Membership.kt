/*
 * Membership record holding a type, a status and two card number strings, which Android can pass
 * between components as a Parcelable. writeToParcel writes four strings in a fixed order, and
 * CREATOR reads them back in that same order. The enums travel as their names and are rebuilt with
 * valueOf.
 */
package ru.sylavan.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Membership(
    var type: Type = Type.UNSPECIFIED,
    var status: Status = Status.UNSPECIFIED,
    var cardNumber: String = "",
    var displayCardNumber: String = "",
) : Parcelable {
    enum class Type {
        ANONYMOUS, STANDARD, HOUSEHOLD, UNSPECIFIED
    }

    enum class Status {
        ACTIVE, BLOCKED, EXPIRED, UNSPECIFIED
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. Renaming an enum constant makes valueOf fail on
     * the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeString(this.status.name)
        dest.writeString(this.cardNumber)
        dest.writeString(this.displayCardNumber)
    }

    companion object {
        const val ANONYMOUS = "anonymous"
        const val STANDARD = "standard"
        const val HOUSEHOLD = "household"

        const val ACTIVE = "active"
        const val BLOCKED = "blocked"
        const val EXPIRED = "expired"

        @JvmField
        val CREATOR: Parcelable.Creator<Membership> = object :
            Parcelable.Creator<Membership> {
            // Every readString must return a non-null value that matches a constant name;
            // otherwise !! or valueOf throws.
            override fun createFromParcel(source: Parcel) = Membership(
                Type.valueOf(source.readString()!!),
                Status.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Membership?>(size)
        }
    }
}
