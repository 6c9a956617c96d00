package app.filters.ui

import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS

/**
 * kind picks the cast of target: 0 a FiltersMainFragmentDS, anything else a nullable callback.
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
            else -> {
                (target as (() -> Unit)?)?.invoke()
                return Unit
            }
        }
    }
}
