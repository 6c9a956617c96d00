/*
 * Converts the birthday step's screen arguments, a required NewUser and an optional onboarding
 * flag, to and from a Bundle or a SavedStateHandle. Both writers store NewUser under the "newUser"
 * key. They use Parcelable when its class allows, otherwise Serializable, and throw if it is
 * neither. Both readers require "newUser" to be present and non-null, and default
 * "isFromOnBoarding" to false when its key is absent. A round trip through either pair therefore
 * returns an equal data class.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ru.sylavan.app.domain.model.NewUser
import java.io.Serializable

data class ProfileBirthdayFillingFragmentDSArgs(
    val newUser: NewUser,
    val isFromOnBoarding: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the NewUser class, not the instance, so every value takes the same
        // branch; Parcelable wins when the class implements both.
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.putParcelable("newUser", this.newUser as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                throw UnsupportedOperationException("${NewUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("newUser", this.newUser as Serializable)
        }
        // The flag is always written, so readers never fall back to the default for values
        // produced here.
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewUser::class.java)) {
            result.set<Parcelable?>("newUser", this.newUser as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(NewUser::class.java)) {
                throw UnsupportedOperationException("${NewUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.set<Serializable?>("newUser", this.newUser as Serializable)
        }
        result.set<Boolean?>("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileBirthdayFillingFragmentDSArgs {
            // The class loader is set before reading so the bundle can rebuild the app's NewUser
            // class when unparcelling.
            bundle.setClassLoader(ProfileBirthdayFillingFragmentDSArgs::class.java.classLoader)
            // The checks run in order: missing key, then unsupported type, then null value, and
            // each throws before the next is reached.
            if (!bundle.containsKey("newUser")) {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(NewUser::class.java) && !Serializable::class.java.isAssignableFrom(
                    NewUser::class.java
                )
            ) {
                throw UnsupportedOperationException("${NewUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast to NewUser? lets a stored null reach the explicit null check below
                // instead of failing inside the cast.
                val newUser = bundle.get("newUser") as NewUser?
                if (newUser == null) {
                    throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value.")
                } else {
                    val isFromOnBoarding: Boolean
                    // A missing key yields false, which matches the constructor default; a present
                    // key is read as stored.
                    if (bundle.containsKey("isFromOnBoarding")) {
                        isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
                    } else {
                        isFromOnBoarding = false
                    }

                    return ProfileBirthdayFillingFragmentDSArgs(newUser, isFromOnBoarding)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileBirthdayFillingFragmentDSArgs {
            if (!savedStateHandle.contains("newUser")) {
                throw IllegalArgumentException("Required argument \"newUser\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(NewUser::class.java) && !Serializable::class.java.isAssignableFrom(
                    NewUser::class.java
                )
            ) {
                throw UnsupportedOperationException("${NewUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val newUser = savedStateHandle.get<NewUser>("newUser")
                if (newUser == null) {
                    throw IllegalArgumentException("Argument \"newUser\" is marked as non-null but was passed a null value")
                } else {
                    val isFromOnBoarding: Boolean
                    // Unlike the Bundle path, a key that exists with a null value is rejected here
                    // rather than treated as false.
                    if (savedStateHandle.contains("isFromOnBoarding")) {
                        val value = savedStateHandle.get<Boolean>("isFromOnBoarding")
                        if (value == null) {
                            throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
                        }

                        isFromOnBoarding = value
                    } else {
                        isFromOnBoarding = false
                    }

                    return ProfileBirthdayFillingFragmentDSArgs(newUser, isFromOnBoarding)
                }
            }
        }
    }
}
