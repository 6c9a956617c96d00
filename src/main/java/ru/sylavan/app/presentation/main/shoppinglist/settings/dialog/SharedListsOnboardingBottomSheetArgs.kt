package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Generated code. Do not edit.
 */
data class SharedListsOnboardingBottomSheetArgs(
  val shoppingListId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("shoppingListId", this.shoppingListId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SharedListsOnboardingBottomSheetArgs {
      bundle.setClassLoader(SharedListsOnboardingBottomSheetArgs::class.java.classLoader)
      val __shoppingListId : String?
      if (bundle.containsKey("shoppingListId")) {
        __shoppingListId = bundle.getString("shoppingListId")
        if (__shoppingListId == null) {
          throw IllegalArgumentException("Argument \"shoppingListId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue")
      }
      return SharedListsOnboardingBottomSheetArgs(__shoppingListId)
    }
  }
}
