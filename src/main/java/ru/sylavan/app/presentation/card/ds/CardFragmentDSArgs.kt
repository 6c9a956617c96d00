/*
 * Carries two boolean navigation arguments for the card screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "isOpenedFromDeeplink" and "isHardUpdateMode". Each
 * reader falls back to false for a missing key, matching the constructor defaults. The
 * SavedStateHandle reader also throws IllegalArgumentException when a key is present but holds
 * null.
 */
package ru.sylavan.app.presentation.card.ds

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardFragmentDSArgs(
  val isOpenedFromDeeplink: Boolean = false,
  val isHardUpdateMode: Boolean = false
) : NavArgs {
  /**
   * Both keys are always written, so fromBundle never uses its false fallback for a bundle made
   * here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isOpenedFromDeeplink", this.isOpenedFromDeeplink)
    result.putBoolean("isHardUpdateMode", this.isHardUpdateMode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isOpenedFromDeeplink", this.isOpenedFromDeeplink)
    result.set("isHardUpdateMode", this.isHardUpdateMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardFragmentDSArgs {
      // Sets the class loader before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(CardFragmentDSArgs::class.java.classLoader)
      val __isOpenedFromDeeplink : Boolean
      if (bundle.containsKey("isOpenedFromDeeplink")) {
          __isOpenedFromDeeplink = bundle.getBoolean("isOpenedFromDeeplink")
      } else {
          __isOpenedFromDeeplink = false
      }
      val __isHardUpdateMode : Boolean
      if (bundle.containsKey("isHardUpdateMode")) {
          __isHardUpdateMode = bundle.getBoolean("isHardUpdateMode")
      } else {
          __isHardUpdateMode = false
      }
      return CardFragmentDSArgs(__isOpenedFromDeeplink, __isHardUpdateMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardFragmentDSArgs {
      val __isOpenedFromDeeplink : Boolean?
      if (savedStateHandle.contains("isOpenedFromDeeplink")) {
          // contains is true even for a stored null, so this null check separates an explicit null
          // from an absent key.
          __isOpenedFromDeeplink = savedStateHandle.get<Boolean?>("isOpenedFromDeeplink")
          if (__isOpenedFromDeeplink == null) {
              throw IllegalArgumentException("Argument \"isOpenedFromDeeplink\" of type boolean does not support null values")
          }
      } else {
          __isOpenedFromDeeplink = false
      }
      val __isHardUpdateMode : Boolean?
      if (savedStateHandle.contains("isHardUpdateMode")) {
          __isHardUpdateMode = savedStateHandle.get<Boolean?>("isHardUpdateMode")
          if (__isHardUpdateMode == null) {
              throw IllegalArgumentException("Argument \"isHardUpdateMode\" of type boolean does not support null values")
          }
      } else {
          __isHardUpdateMode = false
      }
      return CardFragmentDSArgs(__isOpenedFromDeeplink, __isHardUpdateMode)
    }
  }
}
