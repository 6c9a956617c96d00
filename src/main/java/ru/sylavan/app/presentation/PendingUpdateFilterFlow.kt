/*
 * Flow that, on each collect, collects the upstream pair flow through a
 * PendingUpdateFilterCollector, so the caller receives lists of added updates instead of pairs.
 */
package ru.sylavan.app.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sylavan.app.domain.model.PendingProductUpdate

internal class PendingUpdateFilterFlow(
  private val pendingUpdatesChanged: Flow<Pair<List<PendingProductUpdate>, List<PendingProductUpdate>>>,
) : Flow<List<PendingProductUpdate>> {
  override suspend fun collect(collector: FlowCollector<List<PendingProductUpdate>>) {
    pendingUpdatesChanged.collect(
      PendingUpdateFilterCollector(collector),
    )
  }
}
