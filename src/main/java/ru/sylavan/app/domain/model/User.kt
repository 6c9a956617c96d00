/*
 * Holds a user's profile, consent flags, loyalty membership and tokens as a mutable data class,
 * and converts it to an Android Parcel and back. writeToParcel writes each field in constructor
 * order. It stores Booleans as 1 or 0 ints and the type enum as its name, then lets Membership
 * write its own fields inline. CREATOR reads the same sequence back in that order, so adding,
 * removing or reordering a field means changing both methods together.
 */
package ru.sylavan.app.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The default id is GUEST_USER_ID while the default type is REGULAR; among the Booleans only
 * isPersonalDataHandlingAllowed defaults to true.
 */
data class User(
    var id: Long = GUEST_USER_ID,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var newEmail: String = "",
    var isEmailConfirmed: Boolean = false,
    var phone: String = "",
    var birthdate: String = "",
    var sex: String = "",
    var isPersonalDataHandlingAllowed: Boolean = true,
    var isLoyaltyAdvertisementAllowed: Boolean = false,
    var isOtherAdvertisementAllowed: Boolean = false,
    var isRulesAccepted: Boolean = false,
    val refusePrintCheck: Boolean = false,
    var favoriteStoreId: Long = -1L,
    var uuid: String = "",
    var type: Type = Type.REGULAR,
    var membership: Membership = Membership(),
    var idmToken: String = "",
    var emailReceipt: Boolean = false,
    var emailReceiptAvailable: Boolean = false
) : Parcelable {

    enum class Type {
        REGULAR,
        GUEST,
        UNAUTHORIZED
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(newEmail)
        parcel.writeInt(if (isEmailConfirmed) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(birthdate)
        parcel.writeString(sex)
        parcel.writeInt(if (isPersonalDataHandlingAllowed) 1 else 0)
        parcel.writeInt(if (isLoyaltyAdvertisementAllowed) 1 else 0)
        parcel.writeInt(if (isOtherAdvertisementAllowed) 1 else 0)
        parcel.writeInt(if (isRulesAccepted) 1 else 0)
        parcel.writeInt(if (refusePrintCheck) 1 else 0)
        parcel.writeLong(favoriteStoreId)
        parcel.writeString(uuid)
        // Storing the name lets createFromParcel rebuild the value with Type.valueOf, so the name
        // must still match a constant when it is read.
        parcel.writeString(type.name)
        // Membership's fields go straight into this parcel rather than as a nested Parcelable, so
        // its write and read must use the same values, or every field after it is read from the
        // wrong position.
        membership.writeToParcel(parcel, flags)
        parcel.writeString(idmToken)
        parcel.writeInt(if (emailReceipt) 1 else 0)
        parcel.writeInt(if (emailReceiptAvailable) 1 else 0)
    }

    companion object {
        const val GUEST_USER_ID = -131313L

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                val id = parcel.readLong()
                // Every String field is non-nullable, so writeToParcel never writes null here; a
                // null means the read order has drifted from the write order.
                val firstName = parcel.readString()!!
                val lastName = parcel.readString()!!
                val email = parcel.readString()!!
                val newEmail = parcel.readString()!!
                val isEmailConfirmed = parcel.readInt() != 0
                val phone = parcel.readString()!!
                val birthdate = parcel.readString()!!
                val sex = parcel.readString()!!
                val isPersonalDataHandlingAllowed = parcel.readInt() != 0
                val isLoyaltyAdvertisementAllowed = parcel.readInt() != 0
                val isOtherAdvertisementAllowed = parcel.readInt() != 0
                val isRulesAccepted = parcel.readInt() != 0
                val refusePrintCheck = parcel.readInt() != 0
                val favoriteStoreId = parcel.readLong()
                val uuid = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the stored name matches no Type
                // constant.
                val type = Type.valueOf(parcel.readString()!!)
                // Continues reading from the current position, mirroring the inline write of
                // Membership.
                val membership = Membership.CREATOR.createFromParcel(parcel)
                val idmToken = parcel.readString()!!
                val emailReceipt = parcel.readInt() != 0
                val emailReceiptAvailable = parcel.readInt() != 0

                // The arguments are positional, so they must follow the constructor's declaration
                // order.
                return User(
                    id,
                    firstName,
                    lastName,
                    email,
                    newEmail,
                    isEmailConfirmed,
                    phone,
                    birthdate,
                    sex,
                    isPersonalDataHandlingAllowed,
                    isLoyaltyAdvertisementAllowed,
                    isOtherAdvertisementAllowed,
                    isRulesAccepted,
                    refusePrintCheck,
                    favoriteStoreId,
                    uuid,
                    type,
                    membership,
                    idmToken,
                    emailReceipt,
                    emailReceiptAvailable
                )
            }

            // Parcelable.Creator needs this to rebuild arrays; every slot starts as null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
