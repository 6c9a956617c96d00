/*
 * Carries an optional shopping list for the rename sheet, where null means a new list is being
 * created. toBundle writes the value, null included, under "shoppingList" when ShoppingList is
 * Parcelable or Serializable, and otherwise returns an empty Bundle without throwing. fromBundle
 * returns null for a missing key. It throws UnsupportedOperationException only when the key is
 * present but the class implements neither interface.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.domain.model.ShoppingList

data class RenameListBottomSheetArgs(
        val shoppingList: ShoppingList? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS") // handle Android magic
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            // The nullable cast lets a null list be stored, so the key is present even in create
            // mode.
            result.putParcelable("shoppingList", this.shoppingList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            result.putSerializable("shoppingList", this.shoppingList as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenameListBottomSheetArgs {
            bundle.classLoader = RenameListBottomSheetArgs::class.java.classLoader
            val __shoppingList : ShoppingList?
            if (bundle.containsKey("shoppingList")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShoppingList::class.java)
                ) {
                    // A key that maps to null yields null here, the same result as a missing key.
                    __shoppingList = bundle.get("shoppingList") as ShoppingList?
                } else {
                    throw UnsupportedOperationException(ShoppingList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No key means create mode.
                __shoppingList = null
            }
            return RenameListBottomSheetArgs(__shoppingList)
        }
    }
}
