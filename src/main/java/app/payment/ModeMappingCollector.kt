/*
 * FlowCollector adapter that maps each ModeEvent to a ScreenMode and emits it to the delegate.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

internal class ModeMappingCollector(
    private val delegate: FlowCollector<ScreenMode?>, private val mapper: ModeMapper
) : FlowCollector<ModeEvent?> {
    override suspend fun emit(value: ModeEvent?) {
        // A null event throws NullPointerException before the mapper runs.
        delegate.emit(mapper.map(value!!))
    }
}
