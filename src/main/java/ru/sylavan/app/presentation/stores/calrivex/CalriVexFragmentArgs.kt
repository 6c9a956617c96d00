/*
 * Carries the one required storeId navigation argument between a Bundle and a typed object.
 * toBundle and fromBundle use the same "storeId" key, so a round trip gives back an equal
 * instance.
 */
package ru.sylavan.app.presentation.stores.calrivex

import android.os.Bundle
import androidx.navigation.NavArgs

data class CalriVexFragmentArgs(
    val storeId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalriVexFragmentArgs {
            bundle.setClassLoader(CalriVexFragmentArgs::class.java.classLoader)
            val __storeId : String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            return CalriVexFragmentArgs(__storeId)
        }
    }
}
