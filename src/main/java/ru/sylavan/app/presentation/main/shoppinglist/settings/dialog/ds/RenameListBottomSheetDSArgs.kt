/*
 * Carries an optional ShoppingList as the rename-list bottom sheet's navigation argument. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the single key
 * "shoppingList". Writers use Parcelable storage first and fall back to Serializable, chosen by a
 * runtime check on the ShoppingList class. Readers run the same check before casting the stored
 * value back. A missing key reads back as null, so an args object with no list round-trips to an
 * equal object.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.ShoppingList

/**
 * The list is nullable with a null default, so the sheet can be opened with no argument at all.
 */
data class RenameListBottomSheetDSArgs(
    val shoppingList: ShoppingList? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable wins when ShoppingList implements both interfaces. If it implements neither,
        // nothing is written and the bundle stays empty, which fromBundle then reads as a null
        // list.
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            __result.putParcelable("shoppingList", this.shoppingList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            __result.putSerializable("shoppingList", this.shoppingList as Serializable?)
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            __result.set("shoppingList", this.shoppingList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
            __result.set("shoppingList", this.shoppingList as Serializable?)
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenameListBottomSheetDSArgs {
            // Setting the class loader to this app's loader lets a parcelled ShoppingList be
            // rebuilt when the value is read.
            bundle.setClassLoader(RenameListBottomSheetDSArgs::class.java.classLoader)
            val __shoppingList : ShoppingList?
            if (bundle.containsKey("shoppingList")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    __shoppingList = bundle.get("shoppingList") as ShoppingList?
                } else {
                    // Reached only when the key is present but ShoppingList is neither Parcelable
                    // nor Serializable, so a stored value could not be read back as that type.
                    throw UnsupportedOperationException(ShoppingList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __shoppingList = null
            }
            return RenameListBottomSheetDSArgs(__shoppingList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RenameListBottomSheetDSArgs {
            val __shoppingList : ShoppingList?
            if (savedStateHandle.contains("shoppingList")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    __shoppingList = savedStateHandle.get<ShoppingList?>("shoppingList")
                } else {
                    throw UnsupportedOperationException(ShoppingList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __shoppingList = null
            }
            return RenameListBottomSheetDSArgs(__shoppingList)
        }
    }
}
