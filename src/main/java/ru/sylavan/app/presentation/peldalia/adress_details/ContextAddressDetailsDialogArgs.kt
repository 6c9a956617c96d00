/*
 * Holds the dialog's two navigation flags and converts them to and from a Bundle or a
 * SavedStateHandle. Both use the keys "showOnlyRecycler" and "isNeedSetAddress". A key that is
 * absent reads as false, matching the constructor defaults. So toBundle followed by fromBundle
 * returns equal args, and the SavedStateHandle pair behaves the same way.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both flags default to false, so an empty Bundle gives the same args as the no-argument
 * constructor.
 */
data class ContextAddressDetailsDialogArgs(
    val showOnlyRecycler: Boolean = false,
    val isNeedSetAddress: Boolean = false
) : NavArgs {
    /**
     * Writes both flags every time, so fromBundle later finds both keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showOnlyRecycler", this.showOnlyRecycler)
        result.putBoolean("isNeedSetAddress", this.isNeedSetAddress)
        return result
    }

    /**
     * Stores boxed Booleans, which fromSavedStateHandle reads back with get.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["showOnlyRecycler"] = this.showOnlyRecycler
        result["isNeedSetAddress"] = this.isNeedSetAddress
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContextAddressDetailsDialogArgs {
            // The class loader is set before any read from a Bundle that may have been
            // unparcelled.
            bundle.setClassLoader(ContextAddressDetailsDialogArgs::class.java.classLoader)
            return ContextAddressDetailsDialogArgs(
                if (bundle.containsKey("showOnlyRecycler")) {
                    bundle.getBoolean("showOnlyRecycler")
                } else {
                    false
                },
                if (bundle.containsKey("isNeedSetAddress")) {
                    bundle.getBoolean("isNeedSetAddress")
                } else {
                    false
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContextAddressDetailsDialogArgs {
            return ContextAddressDetailsDialogArgs(
                if (savedStateHandle.contains("showOnlyRecycler")) {
                    // A key that is present but holds null is rejected with
                    // IllegalArgumentException instead of being read as false.
                    savedStateHandle.get<Boolean>("showOnlyRecycler") ?: throw IllegalArgumentException("Argument \"showOnlyRecycler\" of type boolean does not support null values")
                } else {
                    false
                },
                if (savedStateHandle.contains("isNeedSetAddress")) {
                    savedStateHandle.get<Boolean>("isNeedSetAddress") ?: throw IllegalArgumentException("Argument \"isNeedSetAddress\" of type boolean does not support null values")
                } else {
                    false
                }
            )
        }
    }
}
