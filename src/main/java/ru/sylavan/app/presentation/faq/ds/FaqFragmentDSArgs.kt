/*
 * Carries the two navigation arguments of an FAQ screen. It converts them to and from a Bundle or
 * a SavedStateHandle, using the keys "isCategoryDetailed" and "topicItem" in both directions.
 * Writing stores the topic as Parcelable when FaqTopicDomain implements it, and as Serializable
 * otherwise. Reading falls back to false and null for missing keys. It throws when the topic type
 * implements neither interface.
 */
package ru.sylavan.app.presentation.faq.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

data class FaqFragmentDSArgs(
    val isCategoryDetailed: Boolean = false,
    val topicItem: FaqTopicDomain? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCategoryDetailed", isCategoryDetailed)
        // FaqTopicDomain is Parcelable, so this branch is the one taken. If the type implemented
        // neither interface, both branches would be skipped and the topic would simply not be
        // written.
        if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
            result.putParcelable("topicItem", topicItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
            result.putSerializable("topicItem", topicItem as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("isCategoryDetailed", isCategoryDetailed)
        if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
            set("topicItem", topicItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
            set("topicItem", topicItem as Serializable?)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqFragmentDSArgs {
            // The class loader is needed so the Parcelable topic can be unmarshalled with this
            // app's classes when it is read.
            bundle.setClassLoader(FaqFragmentDSArgs::class.java.classLoader)

            fun bundle_getBoolean_or_false(): Boolean {
                bundle.apply {
                    if (containsKey("isCategoryDetailed")) {
                        return bundle.getBoolean("isCategoryDetailed")
                    } else {
                        return false
                    }
                }
            }

            fun bundle_topicItem_getParcelable_or_null(): FaqTopicDomain? {
                bundle.apply {
                    // The interface check runs only when the key is present, so a Bundle without a
                    // topic never throws, whatever the type implements.
                    containsKey("topicItem").let {
                        if (it &&
                            !Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java) &&
                            !Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)
                        ) {
                            throw UnsupportedOperationException(
                                FaqTopicDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // The untyped, deprecated get is cast to FaqTopicDomain. A missing key and
                        // a stored null both give null, and a value of another type would fail the
                        // cast.
                        return if (it) @Suppress("DEPRECATION") (get("topicItem") as FaqTopicDomain?) else null
                    }
                }
            }

            return FaqFragmentDSArgs(
                isCategoryDetailed = bundle_getBoolean_or_false(),
                topicItem = bundle_topicItem_getParcelable_or_null(),
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqFragmentDSArgs {
            fun savedStateHandle_isCategoryDetailed_or_false(): Boolean =
                if (savedStateHandle.contains("isCategoryDetailed")) {
                    // Unlike the Bundle path, a key that is present but holds null throws here
                    // instead of defaulting to false.
                    savedStateHandle.get<Boolean>("isCategoryDetailed")
                        ?: throw IllegalArgumentException("Argument \"isCategoryDetailed\" of type boolean does not support null values")
                } else {
                    false
                }

            fun savedStateHandle_topicItem_or_null(): FaqTopicDomain? =
                if (savedStateHandle.contains("topicItem")) {
                    if (!Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            FaqTopicDomain::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The generic get infers FaqTopicDomain? from the function's return type, so a
                    // stored null comes back as null.
                    savedStateHandle["topicItem"]
                } else {
                    null
                }

            return FaqFragmentDSArgs(
                isCategoryDetailed = savedStateHandle_isCategoryDetailed_or_false(),
                topicItem = savedStateHandle_topicItem_or_null(),
            )
        }
    }
}
