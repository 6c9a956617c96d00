package ru.sylavan.app.presentation.main.filters.model

import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterRange

/**
 * Selected filter entries and ranges together with the optional flags.
 */
data class FiltersState(
    val filter: List<FilterEntry>,
    val range: List<FilterRange>,
    val isFavorite: Boolean? = null,
    val isAlreadyBought: Boolean? = null,
    val isNovelty: Boolean? = null
) {
    companion object {
        /**
         * Id compared with the single item's id in appendStubAndDividers to choose
         * OnlyCategoryStub.
         */
        const val CATEGORY_ID = "MjE0NzQ4MzY0Ng=="
    }
}
