/*
 * Carries two boolean navigation arguments for a chat screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same two string keys. The to* methods write both keys
 * every time, while the from* factories treat a missing key as false, so an empty container yields
 * the default instance. Round-tripping through either container gives back an equal value.
 */
package ru.sylavan.app.presentation.chat.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatFragmentDSArgs(
    val isFromDeeplink: Boolean = false,
    val isNeedRestartAfter: Boolean = false
) : NavArgs {
    /**
     * Both keys are always written, so fromBundle on the result never falls back to a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_from_deeplink", this.isFromDeeplink)
        result.putBoolean("is_need_restart_after", this.isNeedRestartAfter)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_from_deeplink", this.isFromDeeplink)
        result.set("is_need_restart_after", this.isNeedRestartAfter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentDSArgs {
            // Sets the class loader the Bundle uses when it unparcels its contents, before any key
            // is read.
            bundle.setClassLoader(ChatFragmentDSArgs::class.java.classLoader)
            val isFromDeeplink: Boolean
            // An absent key gives false through the else branch.
            if (bundle.containsKey("is_from_deeplink")) {
                isFromDeeplink = bundle.getBoolean("is_from_deeplink")
            } else {
                isFromDeeplink = false
            }
            val isNeedRestartAfter: Boolean
            if (bundle.containsKey("is_need_restart_after")) {
                isNeedRestartAfter = bundle.getBoolean("is_need_restart_after")
            } else {
                isNeedRestartAfter = false
            }
            return ChatFragmentDSArgs(
                isFromDeeplink,
                isNeedRestartAfter
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentDSArgs {
            val isFromDeeplink: Boolean
            // Unlike the Bundle path, a key that is present but holds null throws here instead of
            // defaulting, while a missing key still gives false. A stored value that is not a
            // Boolean makes the cast throw ClassCastException.
            if (savedStateHandle.contains("is_from_deeplink")) {
                val isFromDeeplinkBoolean = savedStateHandle.get<Any?>("is_from_deeplink") as Boolean?
                if (isFromDeeplinkBoolean == null) {
                    throw IllegalArgumentException("Argument \"is_from_deeplink\" of type boolean does not support null values")
                }
                isFromDeeplink = isFromDeeplinkBoolean
            } else {
                isFromDeeplink = false
            }
            val isNeedRestartAfter: Boolean
            // The same present-but-null rule applies to the second key.
            if (savedStateHandle.contains("is_need_restart_after")) {
                val isNeedRestartAfterBoolean =
                    savedStateHandle.get<Any?>("is_need_restart_after") as Boolean?
                if (isNeedRestartAfterBoolean == null) {
                    throw IllegalArgumentException("Argument \"is_need_restart_after\" of type boolean does not support null values")
                }
                isNeedRestartAfter = isNeedRestartAfterBoolean
            } else {
                isNeedRestartAfter = false
            }
            return ChatFragmentDSArgs(
                isFromDeeplink,
                isNeedRestartAfter
            )
        }
    }
}
