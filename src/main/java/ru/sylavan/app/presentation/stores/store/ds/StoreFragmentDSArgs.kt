/*
 * Carries the store id between navigation, a Bundle and a SavedStateHandle, always under the key
 * "storeId". Reading from either source falls back to the constructor default when the key is
 * absent. It throws IllegalArgumentException when the key is present with a null value.
 */
package ru.sylavan.app.presentation.stores.store.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreFragmentDSArgs(

    val storeId: String = " ",
) : NavArgs { companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDSArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDSArgs::class.java.getClassLoader())
            val __storeId : String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                // Absent and present-but-null keys are treated differently: only absence falls
                // back to the default.
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __storeId = " "
            }
            return ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDSArgs(
                storeId = __storeId,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
   ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDSArgs {
            val __storeId : String?
            if (savedStateHandle.contains("storeId")) {
                __storeId = savedStateHandle.get<String>("storeId")
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value")
                }
            } else {
                __storeId = " "
            }
            return ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDSArgs(
                storeId = __storeId,
            )
        }
    }

    /**
     * Writes under the same key that fromBundle reads, so toBundle followed by fromBundle gives an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        return result
    }

    /**
     * Round-trips with fromSavedStateHandle in the same way, using the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("storeId", this.storeId)
        return result
    }
}
