/*
 * Carries the delivery addresses as navigation arguments. It converts them to and from a Bundle or
 * a SavedStateHandle under the single key "address". Reading fails fast with
 * IllegalArgumentException when that key is missing or holds null. An empty array is accepted.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ru.sylavan.app.data.model.response.Address

/**
 * As a data class with an Array property, equals and hashCode compare the array by reference, not
 * by its contents.
 */
public data class DeliveryAddressFragmentDSArgs(
  public val address: Array<Address>,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The cast relies on the array's runtime type being assignable to a Parcelable array.
    // Otherwise putParcelableArray cannot take it.
    result.putParcelableArray("address", this.address as Array<Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The array is stored as is, without conversion to Parcelable. fromSavedStateHandle reads it
    // back as Array<Parcelable>.
    result["address"] = this.address
    return result
  }

   companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeliveryAddressFragmentDSArgs {
      // The class loader is set first so that unparceling can resolve the Address class.
      bundle.setClassLoader(DeliveryAddressFragmentDSArgs::class.java.classLoader)
      val __addresses : Array<Address>?
      if (bundle.containsKey("address")) {
        // Each element is cast to Address, so an element of another Parcelable type throws
        // ClassCastException rather than being skipped.
        __addresses = bundle.getParcelableArray("address")?.map { it as Address }?.toTypedArray()
        if (__addresses == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return DeliveryAddressFragmentDSArgs(__addresses)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeliveryAddressFragmentDSArgs {
      val __addresses : Array<Address>?
      if (savedStateHandle.contains("address")) {
        // Same checks as fromBundle. The stored value must be a Parcelable array whose elements
        // are all Address.
        __addresses = savedStateHandle.get<Array<Parcelable>>("address")?.map { it as Address }?.toTypedArray()
        if (__addresses == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return DeliveryAddressFragmentDSArgs(__addresses)
    }
  }
}
