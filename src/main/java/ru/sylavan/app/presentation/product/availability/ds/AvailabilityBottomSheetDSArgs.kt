/*
 * Converts the sheet's two navigation arguments to and from a Bundle or a SavedStateHandle under
 * the keys "productId" and "productName". Both readers follow the same rules: productName must be
 * present and non-null, and a missing productId falls back to a one-space string. A key that is
 * present but holds null throws IllegalArgumentException.
 */
package ru.sylavan.app.presentation.product.availability.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AvailabilityBottomSheetDSArgs(
  val productName: String,
  val productId: String = " "
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    result.putString("productName", this.productName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    result.set("productName", this.productName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvailabilityBottomSheetDSArgs {
      // Sets the loader before any read so that stored values are unmarshalled with this class's
      // loader.
      bundle.setClassLoader(AvailabilityBottomSheetDSArgs::class.java.classLoader)
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Matches the constructor default, so a missing key and an omitted parameter give the same
        // value.
        __productId = " "
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order, name first and then id, which is the reverse of
      // the reading order above.
      return AvailabilityBottomSheetDSArgs(__productName, __productId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvailabilityBottomSheetDSArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        // Reading as nullable lets a stored null reach the explicit check below.
        __productId = savedStateHandle.get<String?>("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same fallback as the Bundle reader, so both sources yield equal args for the same keys.
        __productId = " "
      }
      val __productName : String?
      if (savedStateHandle.contains("productName")) {
        __productName = savedStateHandle.get<String?>("productName")
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      return AvailabilityBottomSheetDSArgs(__productName, __productId)
    }
  }
}
