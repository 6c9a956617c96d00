/*
 * Carries the section id, page id and deeplink flag of the static pages screen. It converts them
 * to and from a Bundle or a SavedStateHandle under the keys section_id, page_id and
 * is_from_deeplink. Both writers always put all three keys, so writing and then reading back
 * yields equal values. Both readers fall back to 0, 0 and false for any absent key.
 */
package ru.sylavan.app.presentation.staticpages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults apply to any argument not passed, so StaticPagesFragmentArgs(pageId = 5) has sectionId
 * 0 and isFromDeeplink false.
 */
public data class StaticPagesFragmentArgs(
    val sectionId: Int = 0,
    val pageId: Int = 0,
    val isFromDeeplink: Boolean = false
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("section_id", this.sectionId)
        result.putInt("page_id", this.pageId)
        result.putBoolean("is_from_deeplink", this.isFromDeeplink)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("section_id", sectionId)
        result.set("page_id", pageId)
        result.set("is_from_deeplink", isFromDeeplink)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StaticPagesFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read from it.
            bundle.setClassLoader(StaticPagesFragmentArgs::class.java.classLoader)
            // Example: a bundle holding only page_id = 5 yields sectionId 0, pageId 5 and
            // isFromDeeplink false.
            val __sectionId : Int
            if (bundle.containsKey("section_id")) {
                __sectionId = bundle.getInt("section_id")
            } else {
                __sectionId = 0
            }
            val __pageId : Int
            if (bundle.containsKey("page_id")) {
                __pageId = bundle.getInt("page_id")
            } else {
                __pageId = 0
            }
            val __isFromDeeplink : Boolean
            if (bundle.containsKey("is_from_deeplink")) {
                __isFromDeeplink = bundle.getBoolean("is_from_deeplink")
            } else {
                __isFromDeeplink = false
            }
            return StaticPagesFragmentArgs(__sectionId, __pageId, __isFromDeeplink)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StaticPagesFragmentArgs {
            // Unlike fromBundle, a key that is present but holds null is rejected with
            // IllegalArgumentException rather than replaced by the default; only an absent key
            // gets 0 or false.
            val __sectionId : Int?
            if (savedStateHandle.contains("section_id")) {
                __sectionId = savedStateHandle.get("section_id")
                if (__sectionId == null) {
                    throw IllegalArgumentException("Argument \"section_id\" of type integer does not support null values")
                }
            } else {
                __sectionId = 0
            }
            val __pageId : Int?
            if (savedStateHandle.contains("page_id")) {
                __pageId = savedStateHandle.get("page_id")
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"page_id\" of type integer does not support null values")
                }
            } else {
                __pageId = 0
            }
            val __isFromDeeplink : Boolean?
            if (savedStateHandle.contains("is_from_deeplink")) {
                __isFromDeeplink = savedStateHandle.get("is_from_deeplink")
                if (__isFromDeeplink == null) {
                    throw IllegalArgumentException("Argument \"is_from_deeplink\" of type boolean does not support null values")
                }
            } else {
                __isFromDeeplink = false
            }
            return StaticPagesFragmentArgs(__sectionId, __pageId, __isFromDeeplink)
        }
    }
}
