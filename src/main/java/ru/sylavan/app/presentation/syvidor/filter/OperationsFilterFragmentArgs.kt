/*
 * Carries the single required FilterData argument of the operations filter screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "filterData". The writers choose
 * Parcelable or Serializable storage by checking FilterData's class at runtime, and prefer
 * Parcelable when both apply. The readers accept the stored value either way and reject a missing
 * key or a null value with IllegalArgumentException. Every path throws
 * UnsupportedOperationException when FilterData implements neither interface.
 */
package ru.sylavan.app.presentation.syvidor.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.FilterData

data class OperationsFilterFragmentArgs(
    val filterData: FilterData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared FilterData class, not on the instance, so every call takes
        // the same branch. Parcelable wins even if the class is also Serializable.
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.putSerializable("filterData", this.filterData as Serializable)
        } else {
            throw UnsupportedOperationException(FilterData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same Parcelable-first check, but writes into a
     * new SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.set("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.set("filterData", this.filterData as Serializable)
        } else {
            throw UnsupportedOperationException(FilterData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperationsFilterFragmentArgs {
            // Sets this class's loader on the bundle before reading, so that unparcelling the
            // stored FilterData can resolve app classes.
            bundle.setClassLoader(OperationsFilterFragmentArgs::class.java.classLoader)
            val __filterData : FilterData?
            if (bundle.containsKey("filterData")) {
                if (Parcelable::class.java.isAssignableFrom(FilterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
                    // bundle.get returns the value however it was stored, so one cast covers both
                    // the Parcelable case and the Serializable case.
                    __filterData = bundle.get("filterData") as FilterData?
                } else {
                    throw UnsupportedOperationException(FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null is rejected apart from a missing key, so the two
                // IllegalArgumentException messages tell the cases apart.
                if (__filterData == null) {
                    throw IllegalArgumentException("Argument \"filterData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterData\" is missing and does not have an android:defaultValue")
            }
            return OperationsFilterFragmentArgs(__filterData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OperationsFilterFragmentArgs {
            val __filterData : FilterData?
            if (savedStateHandle.contains("filterData")) {
                if (Parcelable::class.java.isAssignableFrom(FilterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the typed get just casts
                    // whatever object the handle holds.
                    __filterData = savedStateHandle.get<FilterData?>("filterData")
                } else {
                    throw UnsupportedOperationException(FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filterData == null) {
                    throw IllegalArgumentException("Argument \"filterData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterData\" is missing and does not have an android:defaultValue")
            }
            return OperationsFilterFragmentArgs(__filterData)
        }
    }
}
