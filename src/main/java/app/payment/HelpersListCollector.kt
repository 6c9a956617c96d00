/*
 * Pushes each list emitted by a flow into the holder's helpers adapter.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для обработки результатов
 */
class HelpersListCollector(
    private val holder: ViewModelHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked, so a null or non-list value throws here.
        holder.helpersAdapter.setItems(value as List<Any?>)
    }
}
