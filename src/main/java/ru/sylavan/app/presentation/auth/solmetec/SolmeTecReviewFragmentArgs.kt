/*
 * Holds the arguments for a navigation destination: a required NewUser and an isFromOnBoarding
 * flag that defaults to false. toBundle writes them under the keys "newUser" and
 * "isFromOnBoarding", and fromBundle reads the same keys back. The key strings in both methods
 * must therefore stay in step.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.NewUser

data class SolmeTecReviewFragmentArgs(
    val newUser: NewUser,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs at runtime against NewUser's class, and Parcelable is tried first,
        // so a class implementing both interfaces is stored as a Parcelable.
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
        fun fromBundle(bundle: Bundle): SolmeTecReviewFragmentArgs {
            val __newUser: NewUser?
            bundle.setClassLoader(SolmeTecReviewFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("newUser")) {
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) || Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                    __newUser = bundle.get("newUser") as NewUser?
                    if (__newUser == null) {
                        throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NewUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            }

            // Unlike newUser, an absent flag is not an error, so a bundle holding only newUser
            // yields isFromOnBoarding = false.
            val isFromOnBoarding: Boolean = if (bundle.containsKey("isFromOnBoarding")) {
                bundle.getBoolean("isFromOnBoarding")
            } else {
                false
            }

            return SolmeTecReviewFragmentArgs(__newUser, isFromOnBoarding)
        }
    }
}
