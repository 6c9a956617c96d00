/*
 * Defines the kinds of cell a catalog category row can hold, including empty cells that take up a
 * colspan.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model

import ru.sylavan.app.domain.model.Colspan

sealed interface CategoryRowCell {
    data class EmptyCategoryCell(val colspan: Colspan) : CategoryRowCell
}
