/*
 * Submits each emitted hint list to the hints adapter. An empty list makes the list view invisible
 * while it keeps its layout space.
 */
package app.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

private class HintsListCollector(
    private val hintsContainer: HintsContainer
) : FlowCollector<List<HintModel?>> {
    override suspend fun emit(value: List<HintModel?>) {
        with(hintsContainer) {
            binding.spaySlhRvHintHelper.visibility =
                if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
            hintsAdapter.submitList(value)
        }
    }
}
