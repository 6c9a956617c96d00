/*
 * Supplies a composable lambda that stacks StubItem for the Empty, NonCategory and OnlyCategory
 * StubConfig values in a Column, with an AppPaddings.spacing gap between them.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer

internal object StubItemLambda {

    val instance: @Composable () -> Unit = {
        Column {
            StubItem(config = StubConfig.Empty)
            paddedSpacer(size = AppPaddings.spacing)
            StubItem(config = StubConfig.NonCategory)
            paddedSpacer(size = AppPaddings.spacing)
            StubItem(config = StubConfig.OnlyCategory)
        }
    }

}
