/*
 * Carries the store id argument for the store screen in a Bundle under the key "storeId". A
 * missing key falls back to the constructor's default. An explicit null value makes fromBundle
 * throw IllegalArgumentException.
 */
package ru.sylavan.app.presentation.stores.store

import android.os.Bundle

import androidx.navigation.NavArgs

data class StoreFragmentArgs(
        val storeId: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreFragmentArgs {
            bundle.setClassLoader(StoreFragmentArgs::class.java.classLoader)
            val __storeId : String
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId") ?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
            } else {
                __storeId = " "
            }
            return StoreFragmentArgs(__storeId)
        }
    }
}
