/*
 * Takes each (added, removed) pair of pending updates and emits only items from the added list
 * downstream.
 */
package ru.sylavan.app.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.sylavan.app.domain.model.PendingProductUpdate

internal class PendingUpdateFilterCollector(
  private val downstream: FlowCollector<List<PendingProductUpdate>>,
) : FlowCollector<Pair<List<PendingProductUpdate>, List<PendingProductUpdate>>> {
  override suspend fun emit(value: Pair<List<PendingProductUpdate>, List<PendingProductUpdate>>) {
    val (added, removed) = value
    // For example, added [A in list 1] and removed [B in list 2] gives listIds [1, 2], and [A] is
    // emitted.
    val listIds = (added + removed).map { it.listId }.distinct()
    downstream.emit(
      added.filter { it.listId in listIds },
    )
  }
}
