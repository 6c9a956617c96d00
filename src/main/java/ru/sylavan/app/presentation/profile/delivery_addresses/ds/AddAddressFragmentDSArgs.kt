/*
 * Carries the add-address destination's arguments, a required Address and a flag defaulting to
 * false, to and from a Bundle or SavedStateHandle under the keys "address" and
 * "isNavigateFromAddressEditing". The to-methods always write both keys; the from-methods require
 * "address", reject a null one and treat a missing flag as false. Address must be Parcelable or
 * Serializable, checked by reflection on each call, or every conversion throws
 * UnsupportedOperationException.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.context.Address

data class AddAddressFragmentDSArgs(
  val address: Address,
  val isNavigateFromAddressEditing: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNavigateFromAddressEditing", this.isNavigateFromAddressEditing)
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result.putParcelable("address", this.address as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result.putSerializable("address", this.address as Serializable)
    } else {
      throw UnsupportedOperationException(Address::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isNavigateFromAddressEditing"] = this.isNavigateFromAddressEditing
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result["address"] = this.address as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result["address"] = this.address as Serializable
    } else {
      throw UnsupportedOperationException(Address::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddAddressFragmentDSArgs {
      // Set before any read so a Parcelable Address can be unmarshalled with this app's classes.
      bundle.setClassLoader(AddAddressFragmentDSArgs::class.java.classLoader)
      val __isNavigateFromAddressEditing : Boolean
      // A Bundle holding only "address" yields isNavigateFromAddressEditing = false.
      if (bundle.containsKey("isNavigateFromAddressEditing")) {
        __isNavigateFromAddressEditing = bundle.getBoolean("isNavigateFromAddressEditing")
      } else {
        __isNavigateFromAddressEditing = false
      }
      if (bundle.containsKey("address")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          // The cast throws ClassCastException if the key holds another type; a key stored as null
          // reaches the check below and is rejected.
          val __address : Address? = bundle.get("address") as Address?
          if (__address == null) {
            throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
          }
          return AddAddressFragmentDSArgs(__address, __isNavigateFromAddressEditing)
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Thrown when the key is absent, which differs from the null case above.
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAddressFragmentDSArgs {
      val __isNavigateFromAddressEditing : Boolean?
      if (savedStateHandle.contains("isNavigateFromAddressEditing")) {
        // Unlike the Bundle path, a flag key present but holding null is rejected here instead of
        // becoming false.
        __isNavigateFromAddressEditing = savedStateHandle["isNavigateFromAddressEditing"]
        if (__isNavigateFromAddressEditing == null) {
          throw IllegalArgumentException("Argument \"isNavigateFromAddressEditing\" of type boolean does not support null values")
        }
      } else {
        __isNavigateFromAddressEditing = false
      }
      if (savedStateHandle.contains("address")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          val __address : Address? = savedStateHandle["address"]
          if (__address == null) {
            throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
          }
          return AddAddressFragmentDSArgs(__address, __isNavigateFromAddressEditing)
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
