/*
 * Forwards each TextItem's text, which may be null, to a downstream String collector.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(val downstream: FlowCollector<String?>) : FlowCollector<TextItem> {
    override suspend fun emit(value: TextItem) {
        downstream.emit(value.text)
    }
}
