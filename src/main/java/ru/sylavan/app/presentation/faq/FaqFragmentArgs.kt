/*
 * Carries the two navigation arguments of the FAQ screen. It converts them to and from a Bundle
 * under the keys "isCategoryDetailed" and "topicItem". fromBundle reverses toBundle, and absent
 * keys fall back to the constructor defaults of false and null.
 */
package ru.sylavan.app.presentation.faq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

data class FaqFragmentArgs(
    val isCategoryDetailed: Boolean = false,
    val topicItem: FaqTopicDomain? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCategoryDetailed", this.isCategoryDetailed)
        // This runtime check picks the Bundle put method that matches how FaqTopicDomain can be
        // stored. Parcelable is tried before Serializable, and a null topicItem is written as a
        // null value under the key.
        if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
            result.putParcelable("topicItem", this.topicItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
            result.putSerializable("topicItem", this.topicItem as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqFragmentArgs {
            // The class loader is set before reading so that a Parcelable topicItem can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(FaqFragmentArgs::class.java.getClassLoader())
            val isCategoryDetailed: Boolean
            if (bundle.containsKey("isCategoryDetailed")) {
                isCategoryDetailed = bundle.getBoolean("isCategoryDetailed")
            } else {
                isCategoryDetailed = false
            }
            val topicItem: FaqTopicDomain?
            if (bundle.containsKey("topicItem")) {
                if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java) || Serializable::class.java.isAssignableFrom(
                        FaqTopicDomain::class.java
                    )
                ) {
                    topicItem = bundle.get("topicItem") as FaqTopicDomain?
                } else {
                    // This is reached only when the key exists but FaqTopicDomain is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(FaqTopicDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                topicItem = null
            }
            return FaqFragmentArgs(isCategoryDetailed, topicItem)
        }
    }
}
