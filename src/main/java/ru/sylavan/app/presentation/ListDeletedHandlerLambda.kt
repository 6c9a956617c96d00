/*
 * When an error means a shopping list was deleted, removes the referenced list locally and, if it
 * was the default list, posts it to defaultListDeletedLiveData for observers.
 */
package ru.sylavan.app.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListException
import ru.sylavan.app.domain.model.isListDeletedException

internal suspend fun AppActivityViewModel.handleListDeleted(
  error: Throwable,
  listRef: Ref.ObjectRef<ShoppingList?>,
) {
  // Any other error, including throwables that are not ShoppingListException, is ignored.
  if ((error as? ShoppingListException)?.isListDeletedException() != true) return
  val list = listRef.element ?: return
  cartManageHelper.deleteShoppingList(list, false)
  // postValue is used so this works from any thread.
  if (list.isDefault) (defaultListDeletedLiveData as MutableLiveData<ShoppingList>).postValue(list)
}
