/*
 * Draws the ic_bonus_balance_sign drawable with no content description; ExpiringBonuses uses it as
 * the inline icon after each amount.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

@Composable
fun ExpiringBonusesIconContent() {
    Image(
        painter = painterResource(id = R.drawable.ic_bonus_balance_sign),
        contentDescription = null
    )
}
