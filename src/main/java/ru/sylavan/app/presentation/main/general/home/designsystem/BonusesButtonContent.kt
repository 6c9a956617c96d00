/*
 * Renders BonusesButton with expanded set to true and an empty trailing lambda.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.runtime.Composable

@Composable
fun BonusesButtonContent() {
    BonusesButton(
        expanded = true
    ) {

    }
}
