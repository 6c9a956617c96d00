/*
 * Draws a rounded, elevated card that lists expiring bonus entries from the domain model. Each
 * entry becomes a row with a flame emoji, the amount and an inline bonus icon on the left. The row
 * shows the date on the right, and the gap between them is filled with dots. A condition line
 * under the row appears only when the condition has text. The row uses SubcomposeLayout because
 * the dot count depends on the space left after measuring the amount and the date, so the dots are
 * composed in a second step.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppTextSizes
import theme.AppTheme
import app.theme.LocalAppTheme

/**
 * The default modifier carries the content-size animation, paddings and full width. Passing any
 * modifier replaces that whole chain rather than adding to it. An empty list still draws the card
 * with only its inner padding.
 */
@Composable
fun ExpiringBonuses(
    modifier: Modifier = Modifier
        .animateContentSize()
        .padding(horizontal = AppPaddings.contentHorizontal)
        .padding(bottom = AppPaddings.contentHorizontal)
        .fillMaxWidth(),
    expiringBonuses: ImmutableList<MainPageContentModel.ExpiringBonuses>,
    elevation: Dp = AppDimens.cardElevation,
) {

    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        colors = CardDefaults.elevatedCardColors().copy(containerColor = AppColorsKey.current.regularGrey),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation)
    ) {
        Column(
            modifier = Modifier.padding(
                start = AppPaddings.contentHorizontal,
                end = AppPaddings.contentHorizontal,
                top = AppPaddings.contentTop,
                bottom = AppPaddings.contentBottom
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Entries are drawn in list order, and each condition line sits directly under its
                // own row.
                expiringBonuses.forEach { bonuses ->
                    ExpiringBonusesRow(
                        modifier = Modifier.padding(
                            top = AppPaddings.rowTop
                        ),
                        bonuses = bonuses
                    )
                    // A null, empty or whitespace-only condition adds no line at all.
                    if (!bonuses.condition.isNullOrBlank()) {
                        val startPadding = AppPaddings.contentTop + AppPaddings.conditionIndent
                        Text(
                            text = bonuses.condition ?: "",
                            modifier = Modifier.padding(
                                start = startPadding,
                            ),
                            color = AppColorsKey.current.buttonDarkGrey,
                            style = LocalAppTheme.current.hintC3
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the sample data from ExpiringBonusesContent inside AppTheme, called with false.
 */
@Composable
fun ExpiringBonusesPreview() {
    AppTheme(false) {
        ExpiringBonusesContent()
    }
}

@Composable
private fun ExpiringBonusesRow(
    modifier: Modifier = Modifier,
    bonuses: MainPageContentModel.ExpiringBonuses,
) {
    // Placeholder id "inlineImageId" must match the key in inlineContent below; "[bonus]" is the
    // alternate text used where the inline content cannot be shown.
    val amountText = buildAnnotatedString {
        append("🔥 ")
        append(bonuses.amount)
        appendInlineContent("inlineImageId", "[bonus]")
    }
    val iconSize = AppTextSizes.inlineIcon
    // The icon gets a square placeholder of the inline icon size, centred vertically on the text
    // line.
    val inlineContent = mapOf(
        "inlineImageId" to InlineTextContent(
            Placeholder(
                width = iconSize,
                height = iconSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            ExpiringBonusesIconContent()
        }
    )
    val dateStyle = LocalAppTheme.current.hintC3
    val dotsStyle = LocalAppTheme.current.hintC3.copy(color = AppColorsKey.current.buttonDarkGrey)
    val amount: @Composable () -> Unit = {
        Text(text = amountText, inlineContent = inlineContent)
    }
    val date: @Composable () -> Unit = {
        Text(text = bonuses.date.orEmpty(), style = dateStyle)
    }
    val textMeasurer = rememberTextMeasurer()
    // One dot is measured in the same style as the dot text, so the count below matches what is
    // actually rendered.
    val dotWidth = textMeasurer.measure(AnnotatedString("."), style = dotsStyle).size.width
    // The count is the number of whole dots that fit, for example 100 px of space with 7 px dots
    // gives 14 dots (98 px). A zero dot width yields no dots instead of dividing by zero, and
    // maxLines = 1 keeps them on one line.
    val dots: @Composable (Int) -> Unit = { availableWidth ->
        val count = if (dotWidth > 0) availableWidth / dotWidth else 0
        Text(text = ".".repeat(count), style = dotsStyle, maxLines = 1)
    }

    // Amount on the left, date on the right, the gap between them filled with dots
    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Amount and date are measured first with loose constraints, so each takes its natural
        // size up to the row's max width.
        val amountPlaceable = subcompose("amount", amount).first().measure(looseConstraints)
        val datePlaceable = subcompose("date", date).first().measure(looseConstraints)
        // With a bounded width, the row fills it. With an unbounded width, the row is just amount
        // plus date, which leaves zero space for dots.
        val width = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            amountPlaceable.width + datePlaceable.width
        }
        // Example: width 300, amount 120 and date 100 give 80 px of dots. If amount and date
        // already exceed the width, the dot space is clamped to 0.
        val dotsWidth = (width - amountPlaceable.width - datePlaceable.width).coerceAtLeast(0)
        // The dots are subcomposed only now, because their count needs dotsWidth. Capping maxWidth
        // keeps the dot text within that gap.
        val dotsPlaceable = subcompose("dots") { dots(dotsWidth) }.first()
            .measure(looseConstraints.copy(maxWidth = dotsWidth))
        // The tallest child sets the row height, and all three are placed at y = 0, so they are
        // top-aligned.
        val height = maxOf(amountPlaceable.height, datePlaceable.height, dotsPlaceable.height)
        layout(width, height) {
            amountPlaceable.place(0, 0)
            dotsPlaceable.place(amountPlaceable.width, 0)
            // The date is pinned to the right edge of the row, independent of how wide the amount
            // is.
            datePlaceable.place(width - datePlaceable.width, 0)
        }
    }
}
