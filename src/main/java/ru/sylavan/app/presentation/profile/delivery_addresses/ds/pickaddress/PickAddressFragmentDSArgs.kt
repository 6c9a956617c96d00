/*
 * Carries the pick-address screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys isForResult, isEditing and address. On read, both flags are
 * required, and a missing key throws IllegalArgumentException. The address is optional and stays
 * null when its key is absent. How the address is stored depends on whether Address implements
 * Parcelable or Serializable, checked by reflection at run time. If it implements neither, writing
 * leaves the key out, and reading a present key throws UnsupportedOperationException.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.domain.model.context.Address

/**
 * The address defaults to null, which matches how both read paths treat an absent key.
 */
data class PickAddressFragmentDSArgs(
    val isForResult: Boolean,
    val isEditing: Boolean,
    val address: Address? = null
) : NavArgs {
    /**
     * Builds a new bundle on each call, and both flags are always written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isForResult", this.isForResult)
        result.putBoolean("isEditing", this.isEditing)
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // parcelable; a null address is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.putSerializable("address", this.address as Serializable?)
        }
        return result
    }

    /**
     * Writes the same keys with the same Parcelable-first choice as toBundle, but into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isForResult", this.isForResult)
        result.set("isEditing", this.isEditing)
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.set("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.set("address", this.address as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickAddressFragmentDSArgs {
            // The class loader is set before any read so that a parcelable Address can be rebuilt
            // with this app's classes.
            bundle.classLoader = PickAddressFragmentDSArgs::class.java.classLoader
            var address : Address? = null
            val containsIsForResult = bundle.containsKey("isForResult")
            val isForResult : Boolean
            val isEditing : Boolean
            if (containsIsForResult) {
                isForResult = bundle.getBoolean("isForResult")
            } else {
                throw IllegalArgumentException("Required argument \"isForResult\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("isEditing")) {
                throw IllegalArgumentException("Required argument \"isEditing\" is missing and does not have an android:defaultValue")
            }
            isEditing = bundle.getBoolean("isEditing")
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) || Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    // Reads through the untyped get and a cast, so a value of another type under
                    // this key fails with ClassCastException.
                    address = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException("${Address::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PickAddressFragmentDSArgs(isForResult, isEditing, address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickAddressFragmentDSArgs {
            val isForResult : Boolean
            val isEditing : Boolean
            val address : Address?
            if (!savedStateHandle.contains("isForResult")) {
                throw IllegalArgumentException("Required argument \"isForResult\" is missing and does not have an android:defaultValue")
            }
            // The contains check passes even when null was set under the key, so a null value is
            // checked separately from a missing key.
            val isForResultBoolean : Boolean? = savedStateHandle["isForResult"]
            if (isForResultBoolean == null) {
                throw IllegalArgumentException("Argument \"isForResult\" of type boolean does not support null values")
            }
            isForResult = isForResultBoolean
            if (!savedStateHandle.contains("isEditing")) {
                throw IllegalArgumentException("Required argument \"isEditing\" is missing and does not have an android:defaultValue")
            }
            val isEditingBoolean : Boolean? = savedStateHandle["isEditing"]
            if (isEditingBoolean == null) {
                throw IllegalArgumentException("Argument \"isEditing\" of type boolean does not support null values")
            }
            isEditing = isEditingBoolean
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) || Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    address = savedStateHandle.get<Address?>("address")
                } else {
                    throw UnsupportedOperationException("${Address::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                address = null
            }
            return PickAddressFragmentDSArgs(isForResult, isEditing, address)
        }
    }
}
