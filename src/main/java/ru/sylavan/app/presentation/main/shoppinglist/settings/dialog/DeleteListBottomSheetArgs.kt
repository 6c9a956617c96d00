/*
 * Holds the single required navigation argument, the shopping list to delete, and converts it to
 * and from a Bundle under the key "shoppingList". Both directions choose the storage form from the
 * ShoppingList class rather than from the instance: Parcelable first, then Serializable. If the
 * class is neither, they throw UnsupportedOperationException. fromBundle also throws
 * IllegalArgumentException when the key is absent or maps to null, so a Bundle built by toBundle
 * from a valid instance always reads back.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.domain.model.ShoppingList

data class DeleteListBottomSheetArgs(
        val shoppingList : ShoppingList
) : NavArgs {
    fun toBundle() : Bundle {
        val bundle = Bundle()
        // If ShoppingList implements both interfaces, the Parcelable branch wins and
        // putSerializable is never reached.
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            bundle.putParcelable("shoppingList", this.shoppingList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            bundle.putSerializable("shoppingList", this.shoppingList as Serializable)
        } else {
            throw UnsupportedOperationException(ShoppingList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : DeleteListBottomSheetArgs {
            // Uses this class's loader so the app's own ShoppingList class can be found when the
            // Bundle unparcels the stored value.
            bundle.classLoader = DeleteListBottomSheetArgs::class.java.classLoader
            if (bundle.containsKey("shoppingList")) {
                val shoppingList : ShoppingList?
                if (!Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) && !Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    throw UnsupportedOperationException(ShoppingList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // bundle.get returns whatever was stored under the key, and the cast throws
                    // ClassCastException if that value is not a ShoppingList.
                    shoppingList = bundle.get("shoppingList") as ShoppingList?
                    if (shoppingList == null) {
                        throw IllegalArgumentException("Argument \"shoppingList\" is marked as non-null but was passed a null value.")
                    } else {
                        return DeleteListBottomSheetArgs(shoppingList)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"shoppingList\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
