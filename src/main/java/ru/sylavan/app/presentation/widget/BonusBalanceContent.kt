/*
 * Draws the bonus balance card from the item in cardView.itemState, giving it the total balance, a
 * last-update label and a click handler. Calling the instance like a function emits the
 * composable, and nothing appears while the item is null.
 */
package ru.sylavan.app.presentation.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import ru.sylavan.app.extension.toDateStringWithPattern
import ru.sylavan.app.extension.toTimeStringWithPattern
import ru.sylavan.app.presentation.main.general.home.designsystem.BonusBalance

class BonusBalanceContent(
    private val cardView: CachedBonusCardView
) {

    @Composable
    operator fun invoke() {
        cardView.itemState.value?.run {
            // Date and time are formatted separately with fixed patterns, and both are null when
            // lastUpdated is null. The click lambda reads cardClickListener only when tapped, so a
            // listener set after composition still runs and a null one does nothing.
            BonusBalance(
                modifier = Modifier.padding(top = AppPaddings.paddingTop),
                totalBonusBalance = totalBonusBalance,
                lastUpdateDate = cardView.getLastUpdatedPresentation(
                    date = lastUpdated?.toDateStringWithPattern(
                        pattern = "dd.MM.yyyy"
                    ),
                    time = lastUpdated?.toTimeStringWithPattern(
                        pattern = "HH:mm"
                    )
                ),
                onClick = {
                    cardView.cardClickListener?.invoke()
                }
            )
        }
    }
}
