/*
 * Draws a bonus card: a balance block with an optional expiring-bonuses block tucked under its
 * lower edge, plus a toggle button. A SubcomposeLayout measures both blocks with the same
 * constraints and stacks them so that the second block starts an overlap distance above the first
 * block's bottom. Whether the card is expanded comes from bonusCard.content.isExpanded and is not
 * held here. The button reports clicks through onExpiringBonusesClick, while taps on either block
 * go to onBonusCardClick.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import home.BonusCardSlot
import camera.thenIf
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import app.theme.AppPaddings
import theme.AppTheme

/**
 * A null list and an empty list are treated alike: no expiring block is composed, no toggle button
 * is shown, and the card is as tall as the balance block.
 */
@Composable
fun BonusCard(
    modifier: Modifier = Modifier,
    bonusCard: MainPageContentModel.BonusCard,
    onExpiringBonusesClick: () -> Unit,
    onBonusCardClick: () -> Unit,
) {
    val expiringBonuses = bonusCard.content.expiringBonuses
    // How far the expiring bonuses block is pulled up under the balance block, in pixels
    val expiringBonusesOverlap = with(LocalDensity.current) {
        (AppPaddings.extraLarge + AppPaddings.medium).toPx().toInt()
    }
    Box(
        modifier = modifier
            .padding(bottom = AppPaddings.medium)
            .fillMaxWidth(),
    ) {
        // SubcomposeLayout composes and measures each slot during the measure pass, so the final
        // height can depend on both measured heights; both slots get the incoming constraints
        // unchanged.
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth(),
        ) { constraints ->
            val bonusBalancePlaceable =
                subcompose(BonusCardSlot.BonusBalance) {
                    // The first() call assumes that BonusBalance emits at least one layout node;
                    // if it emitted none, this line would throw.
                    BonusBalance(
                        totalBonusBalance = bonusCard.content.totalBonusBalance,
                        lastUpdateDate = "",
                        onClick = onBonusCardClick,
                    )
                }.map { it.measure(constraints) }.first()

            // When the list is null or empty nothing is emitted, so the measured list is empty and
            // lastOrNull yields null, which the height and placement code treats as an absent
            // block.
            val expiringBonusesPlaceable =
                subcompose(BonusCardSlot.ExpiringBonuses) {
                    // Компонент виден только когда есть истекающие бонусы
                    if (!expiringBonuses.isNullOrEmpty()) {
                        // The zero-height modifier is passed to thenIf with !isExpanded.
                        // animateContentSize comes first so that size changes from toggling are
                        // animated.
                        ExpiringBonuses(
                            modifier = Modifier
                                .animateContentSize()
                                .thenIf(!bonusCard.content.isExpanded) { height(0.dp) }
                                .padding(horizontal = AppPaddings.extraLarge)
                                .padding(top = AppPaddings.medium, bottom = AppPaddings.large)
                                .fillMaxWidth()
                                .clickable { onBonusCardClick() },
                            expiringBonuses = bonusCard.content.expiringBonuses,
                        )
                    }
                }.map { it.measure(constraints) }.lastOrNull()

            val bonusBalanceHeight = bonusBalancePlaceable.height
            // The overlap is subtracted because that part of the block lies under the balance
            // block and adds no height. For example, a 300 px balance block, a 200 px expiring
            // block and a 60 px overlap give 140, so the total height is 440.
            val expiringBonusesHeight =
                expiringBonusesPlaceable?.let { it.height - expiringBonusesOverlap } ?: 0
            val totalHeight = bonusBalanceHeight + expiringBonusesHeight
            layout(
                width = constraints.maxWidth,
                height = totalHeight,
            ) {
                // This block is placed before the balance block so that the balance block is drawn
                // on top where they overlap; in the example above it starts at y = 240.
                expiringBonusesPlaceable?.placeRelative(0, bonusBalanceHeight - expiringBonusesOverlap)
                bonusBalancePlaceable.placeRelative(0, 0)
            }
        }
        // This uses the same condition as the expiring slot, so the button appears only together
        // with that block. It is declared after the layout so it draws above it, at the Box's
        // bottom center.
        if (!expiringBonuses.isNullOrEmpty()) {
            BonusesButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                expanded = bonusCard.content.isExpanded,
                onClick = {
                    onExpiringBonusesClick()
                },
            )
        }
    }
}

@Preview
@Composable
private fun BonusCardPreview() {
    // The three previews show a collapsed card with two expiring entries, the same card expanded,
    // and a card with an empty list that shows only the balance block and no button.
    val firstCard = MainPageContentModel.BonusCard(
        contentType = "",
        heading = "",
        content = MainPageContentModel.BonusCardContent(
            totalBonusBalance = "123,45",
            expiringBonuses = persistentListOf(
                MainPageContentModel.ExpiringBonuses(
                    date = "сгорят 01.01.2026",
                    amount = "55.66",
                    condition = "Акционные бонусы до\u00A030% от\u00A0стоимости покупки. Списание только в гипермаркете",
                ),
                MainPageContentModel.ExpiringBonuses(
                    date = "сгорят 01.01.2026",
                    amount = "55.66",
                    condition = "Акционные бонусы до\u00A030% от\u00A0стоимости покупки. Списание только в гипермаркете",
                ),
            ),
            isExpanded = false,
        ),
        0,
        0,
    )
    val secondCard = MainPageContentModel.BonusCard(
        contentType = "",
        heading = "",
        content = MainPageContentModel.BonusCardContent(
            totalBonusBalance = "123,45",
            expiringBonuses = persistentListOf(
                MainPageContentModel.ExpiringBonuses(
                    date = "сгорят 01.01.2026",
                    amount = "55.66",
                    condition = "Акционные бонусы до\u00A030% от\u00A0стоимости покупки. Списание только в гипермаркете",
                ),
                MainPageContentModel.ExpiringBonuses(
                    date = "сгорят 01.01.2026",
                    amount = "55.66",
                    condition = "Акционные бонусы до\u00A030% от\u00A0стоимости покупки. Списание только в гипермаркете",
                ),
            ),
            isExpanded = true,
        ),
        0,
        0,
    )
    val thirdCard = MainPageContentModel.BonusCard(
        contentType = "",
        heading = "",
        content = MainPageContentModel.BonusCardContent(
            totalBonusBalance = "123,45",
            expiringBonuses = persistentListOf(),
            isExpanded = true,
        ),
        0,
        0,
    )
    AppTheme(false) {
        Column {
            BonusCard(bonusCard = firstCard, onExpiringBonusesClick = {}, onBonusCardClick = {})
            BonusCard(bonusCard = secondCard, onExpiringBonusesClick = {}, onBonusCardClick = {})
            BonusCard(bonusCard = thirdCard, onExpiringBonusesClick = {}, onBonusCardClick = {})
        }
    }
}
