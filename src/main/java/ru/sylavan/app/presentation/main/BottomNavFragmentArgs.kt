/*
 * Carries the arguments for the bottom navigation screen and converts them to and from a Bundle or
 * a SavedStateHandle. The keys are the property names, and the same keys are used for writing and
 * for reading. When a key is absent on read, the two flags fall back to false and the optional tab
 * falls back to null. Reading from a SavedStateHandle is stricter than reading from a Bundle and
 * rejects a stored null for either flag.
 */
package ru.sylavan.app.presentation.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BottomNavFragmentArgs(
    val isCardBlocked: Boolean = false,
    val isNeedsReset: Boolean = false,
    val selectTab: Tabs? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCardBlocked", this.isCardBlocked)
        result.putBoolean("isNeedsReset", this.isNeedsReset)
        // Tabs is a Parcelable enum, so this branch is the one taken. A null selectTab is still
        // written under its key, so fromBundle later finds the key and reads back null.
        if (Parcelable::class.java.isAssignableFrom(Tabs::class.java)) {
            result.putParcelable("selectTab", this.selectTab as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Tabs::class.java)) {
            result.putSerializable("selectTab", this.selectTab as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        result.set("isCardBlocked", this.isCardBlocked)
        result.set("isNeedsReset", this.isNeedsReset)
        if (Parcelable::class.java.isAssignableFrom(Tabs::class.java)) {
            result.set("selectTab", this.selectTab as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Tabs::class.java)) {
            result.set("selectTab", this.selectTab as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomNavFragmentArgs {
            var selectTab: Tabs? = null
            // Setting the class loader lets a parceled Tabs value be resolved when the Bundle
            // unparcels it.
            bundle.classLoader = BottomNavFragmentArgs::class.java.classLoader
            val isCardBlocked: Boolean = if (bundle.containsKey("isCardBlocked")) {
                bundle.getBoolean("isCardBlocked")
            } else {
                false
            }
            val isNeedsReset: Boolean = if (bundle.containsKey("isNeedsReset")) {
                bundle.getBoolean("isNeedsReset")
            } else {
                false
            }
            // A present key holding null gives null, the same as an absent key. The exception
            // branch applies only to a Tabs that is neither Parcelable nor Serializable, and the
            // Tabs shown here is Parcelable.
            if (bundle.containsKey("selectTab")) {
                if (Parcelable::class.java.isAssignableFrom(Tabs::class.java) || Serializable::class.java.isAssignableFrom(
                        Tabs::class.java
                    )
                ) {
                    // The cast throws ClassCastException if something other than a Tabs was stored
                    // under this key.
                    selectTab = bundle["selectTab"] as Tabs?
                } else {
                    throw UnsupportedOperationException(
                        Tabs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return BottomNavFragmentArgs(isCardBlocked, isNeedsReset, selectTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomNavFragmentArgs {
            // Unlike fromBundle, a present key with a null value is rejected. For example,
            // isCardBlocked set to null throws IllegalArgumentException, while a missing
            // isCardBlocked key gives false.
            val isCardBlocked: Boolean = if (savedStateHandle.contains("isCardBlocked")) {
                val value =
                    savedStateHandle.get<Any>("isCardBlocked") as Boolean?
                if (value == null) {
                    throw IllegalArgumentException("Argument \"isCardBlocked\" of type boolean does not support null values")
                }
                value
            } else {
                false
            }
            val isNeedsReset: Boolean = if (savedStateHandle.contains("isNeedsReset")) {
                val value =
                    savedStateHandle.get<Any>("isNeedsReset") as Boolean?
                if (value == null) {
                    throw IllegalArgumentException("Argument \"isNeedsReset\" of type boolean does not support null values")
                }
                value
            } else {
                false
            }
            var selectTab: Tabs? = null
            // As in fromBundle, a stored null is accepted here because selectTab is nullable.
            if (savedStateHandle.contains("selectTab")) {
                if (Parcelable::class.java.isAssignableFrom(Tabs::class.java) || Serializable::class.java.isAssignableFrom(
                        Tabs::class.java
                    )
                ) {
                    selectTab = savedStateHandle.get<Any>("selectTab") as Tabs?
                } else {
                    throw UnsupportedOperationException(
                        Tabs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return BottomNavFragmentArgs(isCardBlocked, isNeedsReset, selectTab)
        }
    }
}
