/*
 * Carries the shopping list that the leave-list sheet acts on and serializes it into a Bundle
 * under "shoppingList" for navigation. The argument is required, so reading it back fails loudly
 * in three cases. A class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException, and a missing key or a null value throws
 * IllegalArgumentException. The write and read paths must use the same key string and the same
 * interface check, or fromBundle cannot recover what toBundle wrote.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.domain.model.ShoppingList

data class LeaveListBottomSheetArgs(
        val shoppingList : ShoppingList
) : NavArgs {
    fun toBundle() : Bundle {
        val bundle = Bundle()
        // The check runs on the declared class, so the choice between Parcelable and Serializable
        // is the same for every instance.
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
        fun fromBundle(bundle : Bundle) : LeaveListBottomSheetArgs {
            // Setting the class loader before any read lets the Bundle resolve app classes during
            // unparceling.
            bundle.classLoader = LeaveListBottomSheetArgs::class.java.classLoader
            if (bundle.containsKey("shoppingList")) {
                val shoppingList : ShoppingList?
                if (!Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) && !Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    throw UnsupportedOperationException(ShoppingList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but maps to null passes containsKey and is rejected
                    // only by the null check that follows.
                    shoppingList = bundle.get("shoppingList") as ShoppingList?
                    if (shoppingList == null) {
                        throw IllegalArgumentException("Argument \"shoppingList\" is marked as non-null but was passed a null value.")
                    } else {
                        return LeaveListBottomSheetArgs(shoppingList)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"shoppingList\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
