package sorting

import ru.sylavan.app.presentation.model.CatalogSortOptions

// Sort option handler that does nothing.
internal object SortOptionNoOp : (CatalogSortOptions) -> Unit {
    /**
     * Ignores the selection, so picking an option has no effect.
     */
    override fun invoke(option: CatalogSortOptions) {}
}
