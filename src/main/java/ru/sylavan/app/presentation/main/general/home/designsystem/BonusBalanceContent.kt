/*
 * Renders BonusBalance with a fixed sample balance, a fixed update-date label and an empty
 * trailing lambda.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.runtime.Composable

@Composable
fun BonusBalanceContent() {
    BonusBalance(totalBonusBalance = "123,45", lastUpdateDate = "Данные обновлены 01.12.2024 в 12:19") {}
}
