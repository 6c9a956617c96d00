/*
 * Holds the single required shopping-list navigation argument and converts it to and from a Bundle
 * or SavedStateHandle under the key "shoppingList". Each direction picks Parcelable or
 * Serializable storage by checking at runtime which interface ShoppingList implements, and
 * Parcelable wins when both apply. Reading throws IllegalArgumentException when the key is absent
 * or maps to null. Every path throws UnsupportedOperationException when ShoppingList implements
 * neither interface. Writers and readers must use the same key for a round trip to succeed.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.ShoppingList

data class ShoppingListSettingsBottomSheetDSArgs(val shoppingList: ShoppingList) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is stored with
      // putParcelable rather than putSerializable.
      if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.putParcelable("shoppingList", this.shoppingList as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.putSerializable("shoppingList", this.shoppingList as Serializable)
      } else {
        throw UnsupportedOperationException(ShoppingList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
      val result = SavedStateHandle()
      if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.set("shoppingList", this.shoppingList as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
        result.set("shoppingList", this.shoppingList as Serializable)
      } else {
        throw UnsupportedOperationException(ShoppingList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ShoppingListSettingsBottomSheetDSArgs {
        // Setting the class loader lets the bundle find the ShoppingList class when it unmarshals
        // the stored parcel.
        bundle.setClassLoader(ShoppingListSettingsBottomSheetDSArgs::class.java.classLoader)
        val __shoppingList : ShoppingList?
        if (bundle.containsKey("shoppingList")) {
          if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
              Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            // The cast throws ClassCastException if the key holds a value of some other type.
            __shoppingList = bundle.get("shoppingList") as ShoppingList?
          } else {
            throw UnsupportedOperationException(ShoppingList::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          // A key that is present but holds null is rejected the same way as a missing key, since
          // shoppingList is non-null.
          if (__shoppingList == null) {
            throw IllegalArgumentException("Argument \"shoppingList\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"shoppingList\" is missing and does not have an android:defaultValue")
        }
        return ShoppingListSettingsBottomSheetDSArgs(__shoppingList)
      }

      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
          ShoppingListSettingsBottomSheetDSArgs {
        val __shoppingList : ShoppingList?
        if (savedStateHandle.contains("shoppingList")) {
          if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
              Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            // The typed get casts without a runtime check, so a value of another type fails only
            // where it is later used.
            __shoppingList = savedStateHandle["shoppingList"]
          } else {
            throw UnsupportedOperationException(ShoppingList::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (__shoppingList == null) {
            throw IllegalArgumentException("Argument \"shoppingList\" is marked as non-null but was passed a null value")
          }
        } else {
          throw IllegalArgumentException("Required argument \"shoppingList\" is missing and does not have an android:defaultValue")
        }
        return ShoppingListSettingsBottomSheetDSArgs(__shoppingList)
      }
    }
}
