/*
 * Sends one list's pending product updates to the server and clears them after success; on any
 * failure, passes the error and the list loaded so far to handleListDeleted.
 */
package ru.sylavan.app.presentation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ShoppingList

internal suspend fun AppActivityViewModel.syncProductUpdates(listId: String, updates: List<PendingProductUpdate>) {
  var list: ShoppingList? = null
  try {
    // Returns without syncing if the list is unknown; list stays null.
    list = cartManageHelper.getShoppingListInfo(listId) ?: return
    // Магазин берётся из закешированного контекста; при пустом кеше — 5001.
    val storeId = contextRepository.getCachedContextSnapshot()?.storeId ?: 5001L
    cartManageHelper.syncShoppingList(storeId, list, updates.map { it.productUpdate })
    // Runs only after syncShoppingList returns, so updates from a failed sync stay pending.
    cartManageHelper.clearPendingUpdates(listId)
  } catch (e: Throwable) {
    // NonCancellable lets this cleanup finish even if the coroutine is already cancelled.
    withContext(NonCancellable) { handleListDeleted(e, Ref.ObjectRef<ShoppingList?>().apply { element = list }) }
  }
}
