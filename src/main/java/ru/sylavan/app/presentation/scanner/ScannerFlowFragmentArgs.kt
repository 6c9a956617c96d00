/*
 * Typed wrapper for the flow's single boolean argument, stored under the key
 * "isCardNumberDetection". toBundle and toSavedStateHandle write it out, and fromBundle and
 * fromSavedStateHandle read it back. Both readers fall back to false when the key is absent. The
 * SavedStateHandle reader also throws IllegalArgumentException if the key holds null.
 */
package ru.sylavan.app.presentation.scanner

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScannerFlowFragmentArgs(
    val isCardNumberDetection: Boolean = false,
) : NavArgs {
    @Suppress("unused")
    @JvmOverloads
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCardNumberDetection", this.isCardNumberDetection)
        return result
    }

    @Suppress("unused")
    @JvmOverloads
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isCardNumberDetection"] = this.isCardNumberDetection
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): ScannerFlowFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ScannerFlowFragmentArgs::class.java.classLoader)
            val __cardNumberDetection: Boolean
            // An absent key yields the declared default of false, matching the constructor
            // default.
            if (bundle.containsKey("isCardNumberDetection")) {
                __cardNumberDetection = bundle.getBoolean("isCardNumberDetection")
            } else {
                __cardNumberDetection = false
            }
            return ScannerFlowFragmentArgs(
                __cardNumberDetection,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScannerFlowFragmentArgs {
            val _cardNumberDetection: Boolean?
            if (savedStateHandle.contains("isCardNumberDetection")) {
                _cardNumberDetection = savedStateHandle["isCardNumberDetection"]
                // A SavedStateHandle can hold an explicit null under the key, but the boolean
                // field cannot take one, so that case is rejected.
                if (_cardNumberDetection == null) {
                    throw IllegalArgumentException("Argument \"isCardNumberDetection\" of type boolean does not support null values")
                }
            } else {
                // A missing key is treated the same way as in fromBundle.
                _cardNumberDetection = false
            }
            return ScannerFlowFragmentArgs(
                _cardNumberDetection,
            )
        }
    }
}
