/*
 * Carries the flow's one navigation argument, isFromRateDialog, and converts it to and from a
 * Bundle or SavedStateHandle under that same key. When the key is absent, both readers return
 * false.
 */
package ru.sylavan.app.presentation.feedback.flow.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedbackFlowFragmentDSArgs(val isFromRateDialog: Boolean = false) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromRateDialog", this.isFromRateDialog)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isFromRateDialog"] = this.isFromRateDialog
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFlowFragmentDSArgs {
            // The class loader is set on the Bundle before it is read.
            bundle.setClassLoader(FeedbackFlowFragmentDSArgs::class.java.classLoader)
            val __isFromRateDialog: Boolean
            // An absent key falls back to false rather than throwing.
            if (bundle.containsKey("isFromRateDialog")) {
                __isFromRateDialog = bundle.getBoolean("isFromRateDialog")
            } else {
                __isFromRateDialog = false
            }
            return FeedbackFlowFragmentDSArgs(__isFromRateDialog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbackFlowFragmentDSArgs {
            val __isFromRateDialog : Boolean?
            if (savedStateHandle.contains("isFromRateDialog")) {
                __isFromRateDialog = savedStateHandle["isFromRateDialog"]
                // Here a key that is present but holds null throws, whereas an absent key yields
                // false.
                if (__isFromRateDialog == null) {
                    throw IllegalArgumentException("Argument \"isFromRateDialog\" of type boolean does not support null values")
                }
            } else {
                __isFromRateDialog = false
            }
            return FeedbackFlowFragmentDSArgs(__isFromRateDialog)
        }
    }
}
