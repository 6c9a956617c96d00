/*
 * Holds this screen's navigation arguments and converts them to and from a Bundle under the keys
 * "newUser" and "isFromOnBoarding". The user is required, and the flag defaults to false both in
 * the constructor and when the key is missing. NewUser is stored as a Parcelable if it is one,
 * otherwise as a Serializable. If it is neither, both directions throw
 * UnsupportedOperationException.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.sylavan.app.domain.model.NewUser
import java.io.Serializable

data class ProfileBirthdayFillingFragmentArgs(
    val newUser: NewUser,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a NewUser that implements both interfaces is always
        // parcelled.
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.putParcelable("newUser", this.newUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.putSerializable("newUser", this.newUser as Serializable)
        } else {
            throw UnsupportedOperationException(NewUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileBirthdayFillingFragmentArgs {
            // Uses this class's loader so the app's NewUser class can be found when the bundle is
            // unmarshalled.
            bundle.classLoader = ProfileBirthdayFillingFragmentArgs::class.java.classLoader
            val newUser: NewUser
            if (bundle.containsKey("newUser")) {
                val isSupportedType: Boolean
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) || Serializable::class.java.isAssignableFrom(
                        NewUser::class.java
                    )
                ) {
                    isSupportedType = true
                } else {
                    isSupportedType = false
                }

                if (!isSupportedType) {
                    throw UnsupportedOperationException(
                        NewUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present but holds null fails here, while a key that is missing
                // fails in the else branch; both throw IllegalArgumentException.
                newUser = bundle.get("newUser") as NewUser?
                    ?: throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            }
            // A missing flag gives false, matching the constructor default.
            val isFromOnBoarding = if (bundle.containsKey("isFromOnBoarding")) bundle.getBoolean("isFromOnBoarding") else false

            return ProfileBirthdayFillingFragmentArgs(newUser, isFromOnBoarding)
        }
    }
}
