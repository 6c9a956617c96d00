/*
 * Carries the scanner's one navigation argument, a card-number-detection flag, to and from a
 * Bundle under "isCardNumberDetection". toBundle and fromBundle share that key, so they must
 * change together.
 */
package ru.sylavan.app.presentation.scanner.main

import android.os.Bundle

import androidx.navigation.NavArgs

data class ScannerFragmentArgs(
    val isCardNumberDetection: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCardNumberDetection", this.isCardNumberDetection)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScannerFragmentArgs {
            bundle.setClassLoader(ScannerFragmentArgs::class.java.classLoader)
            val __isCardNumberDetection: Boolean
            // A missing key yields false, matching the constructor default, so an empty Bundle
            // gives ScannerFragmentArgs(false).
            if (bundle.containsKey("isCardNumberDetection")) {
                __isCardNumberDetection = bundle.getBoolean("isCardNumberDetection")
            } else {
                __isCardNumberDetection = false
            }
            return ScannerFragmentArgs(__isCardNumberDetection)
        }
    }
}
