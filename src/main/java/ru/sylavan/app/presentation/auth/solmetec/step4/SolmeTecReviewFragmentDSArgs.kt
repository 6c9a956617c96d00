/*
 * Moves two values, a required NewUser and an isFromOnBoarding flag that defaults to false,
 * between this data class, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write
 * them under the keys "newUser" and "isFromOnBoarding", and fromBundle and fromSavedStateHandle
 * read them back under the same keys, so a key changed on one side breaks the other. newUser is
 * stored as Parcelable when NewUser implements it, else as Serializable, and each method throws
 * UnsupportedOperationException if NewUser implements neither. A missing or null newUser makes
 * both readers throw IllegalArgumentException, while a missing flag reads as false.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.NewUser

data class SolmeTecReviewFragmentDSArgs(
    val newUser: NewUser,
    val isFromOnBoarding: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested before Serializable, so a NewUser implementing both is stored as
        // Parcelable; the test looks at the declared class NewUser, not at the runtime object.
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            __result.putParcelable("newUser", this.newUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
            __result.putSerializable("newUser", this.newUser as Serializable)
        } else {
            throw UnsupportedOperationException(NewUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, even when false, so readers find the key present.
        __result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Same choice of form as in toBundle, so both writers store newUser the same way.
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            __result.set("newUser", this.newUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
            __result.set("newUser", this.newUser as Serializable)
        } else {
            throw UnsupportedOperationException(NewUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("isFromOnBoarding", this.isFromOnBoarding)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolmeTecReviewFragmentDSArgs {
            // Points the bundle at this class's loader before reading, so the stored NewUser can
            // be rebuilt from its Parcelable or Serializable form.
            bundle.classLoader = SolmeTecReviewFragmentDSArgs::class.java.classLoader
            val __newUser : NewUser?
            if (bundle.containsKey("newUser")) {
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                    // Either stored form is read back through the same get call; the nullable cast
                    // lets a stored null reach the check below instead of failing here.
                    __newUser = bundle.get("newUser") as NewUser?
                } else {
                    throw UnsupportedOperationException(NewUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__newUser == null) {
                    throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean
            // A missing key falls back to false, the same default as the constructor; a present
            // key is read with getBoolean.
            if (bundle.containsKey("isFromOnBoarding")) {
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __isFromOnBoarding = false
            }
            return SolmeTecReviewFragmentDSArgs(__newUser, __isFromOnBoarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SolmeTecReviewFragmentDSArgs {
            val __newUser : NewUser?
            if (savedStateHandle.contains("newUser")) {
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                    // The handle hands back the stored object as it is, a null value included,
                    // which the next check rejects.
                    __newUser = savedStateHandle["newUser"]
                } else {
                    throw UnsupportedOperationException(NewUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__newUser == null) {
                    throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean?
            if (savedStateHandle.contains("isFromOnBoarding")) {
                // Unlike fromBundle, a key that is present but holds null is rejected here rather
                // than read as false.
                __isFromOnBoarding = savedStateHandle["isFromOnBoarding"]
                if (__isFromOnBoarding == null) {
                    throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
                }
            } else {
                // A missing flag becomes false, matching the constructor default and fromBundle.
                __isFromOnBoarding = false
            }
            return SolmeTecReviewFragmentDSArgs(__newUser, __isFromOnBoarding)
        }
    }
}
