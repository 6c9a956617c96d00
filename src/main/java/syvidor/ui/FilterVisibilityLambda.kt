package syvidor.ui

import kotlin.jvm.internal.Ref.BooleanRef
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.syvidor.operations.FilterState
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment
import z1.w_2

// Kind 0 shows the applied-filter indicator; any other kind clears the flag once the text is not empty.
class FilterVisibilityLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val state = value as FilterState
            (target as OperationsFragment).binding.filterAppliedIndicator.visibleOrGone(state.isApplied)
            return
        }
        // Only a non-empty text clears the flag; an empty one leaves it unchanged.
        if ((value as w_2).f.a.a.a.length > 0) {
            (target as BooleanRef).element = false
        }
    }
}
