/*
 * Arguments of the email step, written to and read from a Bundle under the keys "newUser" and
 * "isFromOnBoarding". newUser is required and must be Parcelable or Serializable, while
 * isFromOnBoarding falls back to false when absent. toBundle and fromBundle use the same keys, so
 * a bundle written by one can be read back by the other.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.sylavan.app.domain.model.NewUser
import java.io.Serializable

data class ProfileEmailFillingFragmentArgs(
    val newUser: NewUser,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If NewUser is both Parcelable and Serializable, the Parcelable form wins. If it is
        // neither, an exception is thrown before anything is written.
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.putParcelable("newUser", this.newUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.putSerializable("newUser", this.newUser as Serializable)
        } else {
            throw UnsupportedOperationException(NewUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEmailFillingFragmentArgs {
            // The bundle needs this class loader to rebuild a Parcelable NewUser from the app's
            // own classes.
            bundle.classLoader = ProfileEmailFillingFragmentArgs::class.java.classLoader
            val __newUser : NewUser?
            if (bundle.containsKey("newUser")) {
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                    __newUser = bundle.get("newUser") as NewUser?
                    if (__newUser == null) {
                        throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NewUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean
            // An absent key gives false, which matches the constructor default.
            if (bundle.containsKey("isFromOnBoarding")) {
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __isFromOnBoarding = false
            }
            return ProfileEmailFillingFragmentArgs(__newUser, __isFromOnBoarding)
        }
    }
}
