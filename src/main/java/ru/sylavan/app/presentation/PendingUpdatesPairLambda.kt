/*
 * Returns Pair(list, pair.first): the new list goes first, the old first moves second, and the old
 * second is dropped.
 */
package ru.sylavan.app.presentation

import ru.sylavan.app.domain.model.PendingProductUpdate

internal fun pendingUpdatesPair(
  pair: Pair<List<PendingProductUpdate>, List<PendingProductUpdate>>,
  list: List<PendingProductUpdate>,
): Pair<List<PendingProductUpdate>, List<PendingProductUpdate>> =
  Pair(list, pair.first)
