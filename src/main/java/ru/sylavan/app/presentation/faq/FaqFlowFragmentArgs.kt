/*
 * Carries the FAQ flow's navigation arguments: a nullable FAQ topic and a detail flag that
 * defaults to false. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "topicItem" and "isCategoryDetailed". When writing, a runtime check on the topic type decides
 * whether it is stored as Parcelable or Serializable, and the code throws if it is neither. When
 * reading, a missing flag falls back to false, but the topic key must be present, even though its
 * value may be null.
 */
package ru.sylavan.app.presentation.faq

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

public data class FaqFlowFragmentArgs(
  public val topicItem: FaqTopicDomain?,
  public val isCategoryDetailed: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isCategoryDetailed", this.isCategoryDetailed)
    // The check is on the declared class, not on the value. So a null topic is still written under
    // its key, and fromBundle requires that key to be present.
    if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
      __result.putParcelable("topicItem", this.topicItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
      __result.putSerializable("topicItem", this.topicItem as Serializable?)
    } else {
      throw UnsupportedOperationException(FaqTopicDomain::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("isCategoryDetailed", this.isCategoryDetailed)
    if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
      __result.set("topicItem", this.topicItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
      __result.set("topicItem", this.topicItem as Serializable?)
    } else {
      throw UnsupportedOperationException(FaqTopicDomain::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FaqFlowFragmentArgs {
      // Setting this class loader lets the bundle unparcel the topic, which is one of this app's
      // classes.
      bundle.setClassLoader(FaqFlowFragmentArgs::class.java.classLoader)
      val __isCategoryDetailed : Boolean
      if (bundle.containsKey("isCategoryDetailed")) {
        __isCategoryDetailed = bundle.getBoolean("isCategoryDetailed")
      } else {
        // A missing flag becomes false, the same default the constructor uses.
        __isCategoryDetailed = false
      }
      val __topicItem : FaqTopicDomain?
      if (bundle.containsKey("topicItem")) {
        if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java) ||
            Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
          __topicItem = bundle.get("topicItem") as FaqTopicDomain?
        } else {
          throw UnsupportedOperationException(FaqTopicDomain::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topicItem\" is missing and does not have an android:defaultValue")
      }
      return FaqFlowFragmentArgs(__topicItem, __isCategoryDetailed)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqFlowFragmentArgs {
      val __isCategoryDetailed : Boolean?
      if (savedStateHandle.contains("isCategoryDetailed")) {
        __isCategoryDetailed = savedStateHandle["isCategoryDetailed"]
        // Unlike the primitive Bundle read, the handle can hold null under a key, so a present but
        // null flag is rejected rather than treated as false.
        if (__isCategoryDetailed == null) {
          throw IllegalArgumentException("Argument \"isCategoryDetailed\" of type boolean does not support null values")
        }
      } else {
        __isCategoryDetailed = false
      }
      val __topicItem : FaqTopicDomain?
      if (savedStateHandle.contains("topicItem")) {
        if (Parcelable::class.java.isAssignableFrom(FaqTopicDomain::class.java) ||
            Serializable::class.java.isAssignableFrom(FaqTopicDomain::class.java)) {
          __topicItem = savedStateHandle["topicItem"]
        } else {
          throw UnsupportedOperationException(FaqTopicDomain::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topicItem\" is missing and does not have an android:defaultValue")
      }
      return FaqFlowFragmentArgs(__topicItem, __isCategoryDetailed)
    }
  }
}
