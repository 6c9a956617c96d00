/*
 * Navigation arguments for the scanner screen, consisting of a single card-number-detection flag.
 * The flag is read from and written to a Bundle or a SavedStateHandle under the key
 * isCardNumberDetection, and it is false whenever the key is absent.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScannerFragmentDSArgs(
    val isCardNumberDetection: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScannerFragmentDSArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ScannerFragmentDSArgs::class.java.classLoader)
            return ScannerFragmentDSArgs(
                isCardNumberDetection = if (bundle.containsKey("isCardNumberDetection"))
                    bundle.getBoolean("isCardNumberDetection") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScannerFragmentDSArgs {
            return ScannerFragmentDSArgs(
                isCardNumberDetection = if (savedStateHandle.contains("isCardNumberDetection")) {
                    // An absent key gives false, but a key that is present with a null value
                    // throws IllegalArgumentException instead.
                    savedStateHandle.get<Boolean>("isCardNumberDetection")
                        ?: throw IllegalArgumentException("Argument \"isCardNumberDetection\" of type boolean does not support null values")
                } else {
                    false
                }
            )
        }
    }

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isCardNumberDetection", isCardNumberDetection)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("isCardNumberDetection", isCardNumberDetection)
    }
}
