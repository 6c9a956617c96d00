/*
 * Carries the single required navigation argument storeId and converts it to and from a Bundle or
 * a SavedStateHandle under the key "storeId". Both factory methods reject a missing key or a null
 * value with IllegalArgumentException, so every instance they build holds a non-null id.
 */
package ru.sylavan.app.presentation.stores.calrivex.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CalriVexFragmentDSArgs(val storeId: String) : NavArgs {
    /**
     * Writes under the same "storeId" key that fromBundle reads, so toBundle followed by
     * fromBundle returns an equal instance.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("storeId", storeId) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("storeId", storeId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalriVexFragmentDSArgs {
            // Setting this class's loader before any read lets the bundle unparcel its contents
            // with the app's classes.
            bundle.classLoader = CalriVexFragmentDSArgs::class.java.classLoader
            val __storeId: String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                // A key that is present but maps to null gets its own message, distinct from the
                // one for a missing key.
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            return CalriVexFragmentDSArgs(__storeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalriVexFragmentDSArgs {
            val __storeId: String?
            if (savedStateHandle.contains("storeId")) {
                // The indexed read returns null both for an absent key and for a stored null,
                // which is why the contains check runs first.
                __storeId = savedStateHandle["storeId"]
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            return CalriVexFragmentDSArgs(__storeId)
        }
    }
}
