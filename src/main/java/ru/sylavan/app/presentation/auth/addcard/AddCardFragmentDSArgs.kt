/*
 * Carries the add-card screen's four arguments between navigation, a Bundle and a
 * SavedStateHandle. The two writers store every field under a fixed string key, and the two
 * companion readers look up those same keys, so any renamed key must change in all four places.
 * When reading, a missing boolean falls back to the constructor default: true for isFromAuth,
 * false for the other two. A missing or null firstName is rejected with IllegalArgumentException.
 */
package ru.sylavan.app.presentation.auth.addcard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * firstName is the only argument without a default, so both readers treat it as required.
 */
data class AddCardFragmentDSArgs(
    val firstName: String,
    val isFromAuth: Boolean = true,
    val isNotificationEnabled: Boolean = false,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    /**
     * Writes all four values, so a Bundle made here and read back with fromBundle gives an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromAuth", this.isFromAuth)
        result.putBoolean("isNotificationEnabled", this.isNotificationEnabled)
        result.putString("firstName", this.firstName)
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    /**
     * Mirrors toBundle, using the same keys so that fromSavedStateHandle can read the values back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromAuth", this.isFromAuth)
        result.set("isNotificationEnabled", this.isNotificationEnabled)
        result.set("firstName", this.firstName)
        result.set("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardFragmentDSArgs {
            // Sets this class's loader on the Bundle before any values are read from it.
            bundle.setClassLoader(AddCardFragmentDSArgs::class.java.classLoader)
            val isFromAuth: Boolean
            // A missing key gives true, the same default as the constructor; for example, an empty
            // Bundle with only firstName yields isFromAuth = true.
            if (bundle.containsKey("isFromAuth")) {
                isFromAuth = bundle.getBoolean("isFromAuth")
            } else {
                isFromAuth = true
            }

            val isNotificationEnabled: Boolean
            if (bundle.containsKey("isNotificationEnabled")) {
                isNotificationEnabled = bundle.getBoolean("isNotificationEnabled")
            } else {
                isNotificationEnabled = false
            }

            // Checking presence first gives a separate message for an absent key, apart from a key
            // stored with a null value.
            if (!bundle.containsKey("firstName")) {
                throw IllegalArgumentException(
                    "Required argument \"firstName\" is missing and does not have an android:defaultValue"
                )
            } else {
                // getString returns null for a key stored as null, and the elvis operator turns
                // that into an error instead of a null name.
                val firstName = bundle.getString("firstName") ?:
                throw IllegalArgumentException(
                    "Argument \"firstName\" is marked as non-null but was passed a null value."
                    )

                    // Missing gives false, the same as the constructor default.
                    val isFromOnBoarding: Boolean
                    if (bundle.containsKey("isFromOnBoarding")) {
                        isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
                    } else {
                        isFromOnBoarding = false
                    }

                    return AddCardFragmentDSArgs(
                        firstName = firstName,
                        isFromAuth = isFromAuth,
                        isNotificationEnabled = isNotificationEnabled,
                        isFromOnBoarding = isFromOnBoarding
                    )
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCardFragmentDSArgs {
            // A SavedStateHandle can hold an explicit null under a key, so presence and nullness
            // are checked separately. A stored null throws instead of taking the default: a
            // missing key gives true, but a key set to null throws. The cast also fails if the key
            // holds a value of another type.
            val isFromAuth: Boolean?
            if (savedStateHandle.contains("isFromAuth")) {
                isFromAuth = savedStateHandle.get<Any?>("isFromAuth") as Boolean?
                if (isFromAuth == null) {
                    throw IllegalArgumentException(
                        "Argument \"isFromAuth\" of type boolean does not support null values"
                    )
                }
            } else {
                isFromAuth = true
            }

            val isNotificationEnabled: Boolean?
            if (savedStateHandle.contains("isNotificationEnabled")) {
                isNotificationEnabled = savedStateHandle.get<Any?>("isNotificationEnabled") as Boolean?
                if (isNotificationEnabled == null) {
                    throw IllegalArgumentException(
                        "Argument \"isNotificationEnabled\" of type boolean does not support null values"
                    )
                }
            } else {
                isNotificationEnabled = false
            }

            if (!savedStateHandle.contains("firstName")) {
                throw IllegalArgumentException(
                    "Required argument \"firstName\" is missing and does not have an android:defaultValue"
                )
            } else {
                // A present key whose value is null is rejected, as in fromBundle.
                val firstName = savedStateHandle.get<Any?>("firstName") as String?
                if (firstName == null) {
                    throw IllegalArgumentException(
                        "Argument \"firstName\" is marked as non-null but was passed a null value"
                    )
                } else {
                    val isFromOnBoarding: Boolean
                    if (savedStateHandle.contains("isFromOnBoarding")) {
                        // Does the same null check as above, written with the elvis operator.
                        isFromOnBoarding = savedStateHandle.get<Any?>("isFromOnBoarding") as Boolean?
                            ?: throw IllegalArgumentException(
                                "Argument \"isFromOnBoarding\" of type boolean does not support null values"
                            )
                    } else {
                        isFromOnBoarding = false
                    }

                    return AddCardFragmentDSArgs(
                        firstName = firstName,
                        isFromAuth = isFromAuth,
                        isNotificationEnabled = isNotificationEnabled,
                        isFromOnBoarding = isFromOnBoarding
                    )
                }
            }
        }
    }
}
