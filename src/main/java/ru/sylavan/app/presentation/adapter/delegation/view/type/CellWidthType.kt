package ru.sylavan.app.presentation.adapter.delegation.view.type

/**
 * Type of grid layout cell
 * @param [density]: A factor which specifies the column layout width
 */
enum class CellWidthType(val density: Float) {

    /**
     * A density of 2 fits two cells per row.
     */
    HALF_SCREEN_GRID_CELL(2f),
    /**
     * A density of 2.5 fits two and a half cells per row, so the third cell is partly visible.
     */
    TAPE_CELL(2.5f)
}
