/*
 * Carries the single required isForResult flag for the pick-address screen to and from a Bundle
 * under the key "isForResult".
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.os.Bundle

import androidx.navigation.NavArgs

data class PickAddressFragmentArgs @JvmOverloads constructor(
    val isForResult: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isForResult", this.isForResult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickAddressFragmentArgs {
            bundle.setClassLoader(PickAddressFragmentArgs::class.java.classLoader)
            val __isForResult: Boolean
            // There is no default value, so a bundle without the key fails with
            // IllegalArgumentException instead of falling back to false.
            if (bundle.containsKey("isForResult")) {
                __isForResult = bundle.getBoolean("isForResult")
            } else {
                throw IllegalArgumentException("Required argument \"isForResult\" is missing and does not have an android:defaultValue")
            }

            return PickAddressFragmentArgs(__isForResult)
        }
    }
}
