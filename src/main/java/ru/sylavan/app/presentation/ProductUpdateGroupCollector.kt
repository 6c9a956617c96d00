/*
 * Groups each emitted batch by listId and calls sendProductUpdatesToServer once per list, one
 * after another, in the order each id first appears.
 */
package ru.sylavan.app.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.sylavan.app.domain.model.PendingProductUpdate

internal class ProductUpdateGroupCollector(
  private val viewModel: AppActivityViewModel,
) : FlowCollector<List<PendingProductUpdate>> {
  override suspend fun emit(value: List<PendingProductUpdate>) {
    value.groupBy { it.listId }.forEach { (listId, updates) -> viewModel.sendProductUpdatesToServer(listId, updates) }
  }
}
