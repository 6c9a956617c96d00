/*
 * Carries the flow's single navigation argument, whether it was opened from the rate dialog.
 * toBundle writes the flag under "isFromRateDialog", and fromBundle reads it back from that key.
 */
package ru.sylavan.app.presentation.feedback.flow

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackFlowFragmentArgs(
    val isFromRateDialog: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.run {
            putBoolean("isFromRateDialog", this@FeedbackFlowFragmentArgs.isFromRateDialog)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFlowFragmentArgs {
            val __fromRateDialog : Boolean
            bundle.setClassLoader(FeedbackFlowFragmentArgs::class.java.classLoader)
            // A bundle without the key yields false, the same as the constructor default.
            if (bundle.containsKey("isFromRateDialog")) {
                __fromRateDialog = bundle.getBoolean("isFromRateDialog")
            } else {
                __fromRateDialog = false
            }
            return FeedbackFlowFragmentArgs(__fromRateDialog)
        }
    }
}
