/*
 * Carries the arguments for the email filling fragment, a required NewUser and an isFromOnBoarding
 * flag that defaults to false, and converts them to and from a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write the same two keys that fromBundle and fromSavedStateHandle
 * read, so the key strings must stay matched across all four methods. NewUser is stored as
 * Parcelable when its class implements Parcelable, otherwise as Serializable, and every method
 * throws UnsupportedOperationException if it is neither.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.NewUser

data class ProfileEmailFillingFragmentDSArgs(
    val newUser: NewUser,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    /**
     * The Parcelable check comes first, so a NewUser class that implements both interfaces is
     * written as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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

    /**
     * Builds a fresh SavedStateHandle with the same keys and the same type checks as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.set("newUser", this.newUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.set("newUser", this.newUser as Serializable)
        } else {
            throw UnsupportedOperationException(NewUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEmailFillingFragmentDSArgs {
            // Sets the class loader before reading so the stored NewUser can be unparceled with
            // this app's classes.
            bundle.setClassLoader(ProfileEmailFillingFragmentDSArgs::class.java.classLoader)
            val __newUser : NewUser?
            if (bundle.containsKey("newUser")) {
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                    // If the key is present but holds null, the nullable cast succeeds with null,
                    // and the check just below rejects it.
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
            // A missing flag falls back to false, the same default the constructor uses.
            if (bundle.containsKey("isFromOnBoarding")) {
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __isFromOnBoarding = false
            }
            return ProfileEmailFillingFragmentDSArgs(__newUser, __isFromOnBoarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ProfileEmailFillingFragmentDSArgs {
            val __newUser : NewUser?
            if (savedStateHandle.contains("newUser")) {
                if (Parcelable::class.java.isAssignableFrom(NewUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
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
            // Unlike fromBundle, a key that is present with a null value throws instead of
            // defaulting; only a missing key yields false.
            val __isFromOnBoarding : Boolean?
            if (savedStateHandle.contains("isFromOnBoarding")) {
                __isFromOnBoarding = savedStateHandle["isFromOnBoarding"]
                if (__isFromOnBoarding == null) {
                    throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
                }
            } else {
                __isFromOnBoarding = false
            }
            return ProfileEmailFillingFragmentDSArgs(__newUser, __isFromOnBoarding)
        }
    }
}
