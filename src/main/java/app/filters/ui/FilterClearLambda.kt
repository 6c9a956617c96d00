package app.filters.ui

import i4.n_2
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS

/**
 * kind picks the cast of target: 0 a FiltersMainFragmentDS, 1 an array, anything else a nullable
 * callback.
 */
class FilterClearLambda(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as FiltersMainFragmentDS
                // Clears filters first, then tracks the clear event.
                fragment.viewModel.onClearFiltersClick()
                fragment.viewModel.trackFilterClear()
                return Unit
            }
            1 -> return n_2.a(target as Array<Any?>)
            else -> {
                (target as (() -> Unit)?)?.invoke()
                return Unit
            }
        }
    }
}
