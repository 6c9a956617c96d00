/*
 * Supplies a composable lambda that renders Toolbar with the right button visible and both click
 * handlers doing nothing.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.runtime.Composable

internal object FiltersMainToolbarLambda1 {

    val instance: @Composable () -> Unit = @Composable {
        Toolbar(
            onLeftButtonCLick = {},
            isRightButtonVisible = true,
            onRightButtonClick = {},
        )
    }

}
