/*
 * Holds the optional productId argument and converts it to and from a Bundle or a SavedStateHandle
 * under the "productId" key. A null productId is written as is, and a source without the key reads
 * back as null.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ShoppingListsFragmentDSArgs(
  public val productId: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["productId"] = this.productId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShoppingListsFragmentDSArgs {
      // Sets this class's loader on the bundle before any value is read.
      bundle.setClassLoader(ShoppingListsFragmentDSArgs::class.java.classLoader)
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
      } else {
        __productId = null
      }
      return ShoppingListsFragmentDSArgs(__productId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShoppingListsFragmentDSArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
      } else {
        __productId = null
      }
      return ShoppingListsFragmentDSArgs(__productId)
    }
  }
}
