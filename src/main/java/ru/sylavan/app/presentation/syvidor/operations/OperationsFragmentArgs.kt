/*
 * Carries one boolean navigation argument under the key "isFromBk" and converts it to and from a
 * Bundle or a SavedStateHandle. Each reader treats a missing key as false, so a value written by
 * toBundle or toSavedStateHandle comes back unchanged.
 */
package ru.sylavan.app.presentation.syvidor.operations

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class OperationsFragmentArgs(
    val isFromBk: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Writes the same key that fromBundle looks up, so fromBundle(args.toBundle()) returns an
        // equal object.
        bundle.putBoolean("isFromBk", this.isFromBk)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["isFromBk"] = this.isFromBk
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperationsFragmentArgs {
            // Prepares the bundle's class loader and reports whether the key is present
            bundle.setClassLoader(OperationsFragmentArgs::class.java.classLoader)
            val isFromBk = if (bundle.containsKey("isFromBk")) {
                bundle.getBoolean("isFromBk")
            } else {
                // A missing key yields false, which matches the constructor default.
                false
            }
            return OperationsFragmentArgs(isFromBk)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OperationsFragmentArgs {
            val isFromBk: Boolean?
            if (savedStateHandle.contains("isFromBk")) {
                isFromBk = savedStateHandle.get<Boolean>("isFromBk")
                // A key that is present but holds null is rejected here rather than defaulted,
                // unlike a missing key.
                if (isFromBk == null) {
                    throw IllegalArgumentException("Argument \"isFromBk\" of type boolean does not support null values")
                }
            } else {
                isFromBk = false
            }
            return OperationsFragmentArgs(isFromBk)
        }
    }
}
