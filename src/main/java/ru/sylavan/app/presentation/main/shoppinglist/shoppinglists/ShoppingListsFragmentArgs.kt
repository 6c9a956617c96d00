package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Generated code. Do not edit.
 */
data class ShoppingListsFragmentArgs(
  val productId: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShoppingListsFragmentArgs {
      bundle.setClassLoader(ShoppingListsFragmentArgs::class.java.classLoader)
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
      } else {
        __productId = null
      }
      return ShoppingListsFragmentArgs(__productId)
    }
  }
}
