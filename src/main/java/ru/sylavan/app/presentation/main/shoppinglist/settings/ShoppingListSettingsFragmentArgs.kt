/*
 * Carries one required ShoppingList between destinations in a Bundle under the key "shoppingList".
 * toBundle and fromBundle are inverses of each other. The storage form is picked at runtime from
 * whether ShoppingList implements Parcelable or Serializable, and reading accepts either form.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.domain.model.ShoppingList

data class ShoppingListSettingsFragmentArgs(
    val shoppingList: ShoppingList
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("shoppingList", this.shoppingList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putSerializable("shoppingList", this.shoppingList as Serializable)
        } else {
            // Reached only when ShoppingList implements neither interface.
            throw UnsupportedOperationException(ShoppingList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListSettingsFragmentArgs {
            // Set before reading so that the ShoppingList class can be found when the stored value
            // is unmarshalled.
            bundle.classLoader = ShoppingListSettingsFragmentArgs::class.java.classLoader
            val __shoppingList : ShoppingList?
            if (bundle.containsKey("shoppingList")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    // get returns the value whichever way it was stored.
                    __shoppingList = bundle.get("shoppingList") as ShoppingList?
                } else {
                    throw UnsupportedOperationException(ShoppingList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is
                // below.
                if (__shoppingList == null) {
                    throw IllegalArgumentException("Argument \"shoppingList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shoppingList\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListSettingsFragmentArgs(__shoppingList)
        }
    }
}
