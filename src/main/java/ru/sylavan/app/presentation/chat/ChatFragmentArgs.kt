/*
 * Holds the chat screen's two boolean navigation flags and converts them to and from a Bundle
 * under fixed string keys. fromBundle reads the same keys that toBundle writes, so the two
 * round-trip. A missing key comes back as false, which matches the constructor defaults.
 */
package ru.sylavan.app.presentation.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val isFromDeeplink: Boolean = false,
    val isNeedRestartAfter: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_from_deeplink", this.isFromDeeplink)
        result.putBoolean("is_need_restart_after", this.isNeedRestartAfter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the class loader on the bundle before any values are read.
            bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
            // If the key is absent, this falls back to false, the same as the constructor default.
            val __fromDeeplink: Boolean = if (bundle.containsKey("is_from_deeplink")) {
                bundle.getBoolean("is_from_deeplink")
            } else {
                false
            }
            val __isNeedRestartAfter: Boolean = if (bundle.containsKey("is_need_restart_after")) {
                bundle.getBoolean("is_need_restart_after")
            } else {
                false
            }
            return ChatFragmentArgs(__fromDeeplink, __isNeedRestartAfter)
        }
    }
}
