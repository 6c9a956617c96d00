/*
 * Holds the five navigation arguments of the store-selection screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write
 * every field. fromBundle and fromSavedStateHandle read them back and set any missing boolean flag
 * to false. The selectedStoreId key must exist in either source, but its value may be null, so a
 * round trip through either pair keeps all five values.
 */
package ru.sylavan.app.presentation.auth.selectstore

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * selectedStoreId has no default, so callers must pass it, even if only as null. The four flags
 * default to false.
 */
data class SelectStoreFragmentArgs(
  public val selectedStoreId: String?,
  public val isFromAuth: Boolean = false,
  public val isForResult: Boolean = false,
  public val isFromOnBoarding: Boolean = false,
  public val isForPvz: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromAuth", this.isFromAuth)
    result.putBoolean("isForResult", this.isForResult)
    result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
    result.putBoolean("isForPvz", this.isForPvz)
    // A null id is still written under its key, so fromBundle finds the key and accepts the null
    // value instead of throwing.
    result.putString("selectedStoreId", this.selectedStoreId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromAuth", this.isFromAuth)
    result.set("isForResult", this.isForResult)
    result.set("isFromOnBoarding", this.isFromOnBoarding)
    result.set("isForPvz", this.isForPvz)
    result.set("selectedStoreId", this.selectedStoreId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectStoreFragmentArgs {
      bundle.setClassLoader(SelectStoreFragmentArgs::class.java.classLoader)
      val __isFromAuth : Boolean
      // A flag is read only when its key exists, and an absent key gives false to match the
      // constructor default. For example, a Bundle holding only selectedStoreId yields all four
      // flags false.
      if (bundle.containsKey("isFromAuth")) {
        __isFromAuth = bundle.getBoolean("isFromAuth")
      } else {
        __isFromAuth = false
      }
      val __isForResult : Boolean
      if (bundle.containsKey("isForResult")) {
        __isForResult = bundle.getBoolean("isForResult")
      } else {
        __isForResult = false
      }
      val __isFromOnBoarding : Boolean
      if (bundle.containsKey("isFromOnBoarding")) {
        __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
      } else {
        __isFromOnBoarding = false
      }
      val __isForPvz : Boolean
      if (bundle.containsKey("isForPvz")) {
        __isForPvz = bundle.getBoolean("isForPvz")
      } else {
        __isForPvz = false
      }
      // The check is on the key's presence, not its value. A Bundle with selectedStoreId mapped to
      // null passes and gives a null id, while a Bundle without that key throws.
      if (!bundle.containsKey("selectedStoreId")) {
        throw IllegalArgumentException("Required argument \"selectedStoreId\" is missing and does not have an android:defaultValue")
      }
      val __selectedStoreId : String?
      __selectedStoreId = bundle.getString("selectedStoreId")
      return SelectStoreFragmentArgs(__selectedStoreId, __isFromAuth, __isForResult,
          __isFromOnBoarding, __isForPvz)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectStoreFragmentArgs {
      val __isFromAuth : Boolean?
      if (savedStateHandle.contains("isFromAuth")) {
        __isFromAuth = savedStateHandle["isFromAuth"]
        // A SavedStateHandle can hold an explicit null under a flag key, and that null is rejected
        // here rather than read as false, because the field is a non-null Boolean.
        if (__isFromAuth == null) {
          throw IllegalArgumentException("Argument \"isFromAuth\" of type boolean does not support null values")
        }
      } else {
        __isFromAuth = false
      }
      val __isForResult : Boolean?
      if (savedStateHandle.contains("isForResult")) {
        __isForResult = savedStateHandle["isForResult"]
        if (__isForResult == null) {
          throw IllegalArgumentException("Argument \"isForResult\" of type boolean does not support null values")
        }
      } else {
        __isForResult = false
      }
      val __isFromOnBoarding : Boolean?
      if (savedStateHandle.contains("isFromOnBoarding")) {
        __isFromOnBoarding = savedStateHandle["isFromOnBoarding"]
        if (__isFromOnBoarding == null) {
          throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
        }
      } else {
        __isFromOnBoarding = false
      }
      val __isForPvz : Boolean?
      if (savedStateHandle.contains("isForPvz")) {
        __isForPvz = savedStateHandle["isForPvz"]
        if (__isForPvz == null) {
          throw IllegalArgumentException("Argument \"isForPvz\" of type boolean does not support null values")
        }
      } else {
        __isForPvz = false
      }
      // The rule matches fromBundle: the key must exist, but a stored null is accepted for the
      // nullable id.
      if (!savedStateHandle.contains("selectedStoreId")) {
        throw IllegalArgumentException("Required argument \"selectedStoreId\" is missing and does not have an android:defaultValue")
      }
      val __selectedStoreId : String?
      __selectedStoreId = savedStateHandle["selectedStoreId"]
      return SelectStoreFragmentArgs(__selectedStoreId, __isFromAuth, __isForResult,
          __isFromOnBoarding, __isForPvz)
    }
  }
}
