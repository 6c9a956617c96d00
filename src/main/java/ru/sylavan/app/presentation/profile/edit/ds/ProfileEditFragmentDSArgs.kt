/*
 * Carries the single isFromAuth navigation flag for the profile edit screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "isFromAuth". Both readers fall back to false
 * when the key is absent, so an empty Bundle yields the default.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ProfileEditFragmentDSArgs(
    public val isFromAuth: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // This is the same key that fromBundle and fromSavedStateHandle read, so a round trip keeps
    // the value.
    result.putBoolean("isFromAuth", this.isFromAuth)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromAuth", this.isFromAuth)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileEditFragmentDSArgs {
      bundle.setClassLoader(ProfileEditFragmentDSArgs::class.java.classLoader)
      val __isFromAuth : Boolean
      if (bundle.containsKey("isFromAuth")) {
        __isFromAuth = bundle.getBoolean("isFromAuth")
      } else {
        __isFromAuth = false
      }
      return ProfileEditFragmentDSArgs(__isFromAuth)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileEditFragmentDSArgs {
      val __isFromAuth : Boolean?
      if (savedStateHandle.contains("isFromAuth")) {
        __isFromAuth = savedStateHandle["isFromAuth"]
        // A key that is present with a null value is rejected rather than defaulted, unlike a
        // missing key.
        if (__isFromAuth == null) {
          throw IllegalArgumentException("Argument \"isFromAuth\" of type boolean does not support null values")
        }
      } else {
        __isFromAuth = false
      }
      return ProfileEditFragmentDSArgs(__isFromAuth)
    }
  }
}
