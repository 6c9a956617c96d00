/*
 * Compose building blocks for the order date-and-time picker: a date card, a section header, an
 * informer banner and a time-slot row. Each item reads colors, shapes and typography from the
 * composition locals and sizes from the app dimension objects, so items look consistent wherever
 * the list places them. TimeSlotItem sorts its three optional info strings into an AdditionalInfo
 * case before drawing. It then uses unicodeToEmoji to turn a "U+XXXX" code into a displayable
 * string. Callers own all state; items only report taps through the lambdas they are given.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.EmojiSupportMatch
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.compose.conditional
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.utils.alpha
import app.theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography
import app.theme.AppPaddings

/**
 * Date card whose look is chosen from two flags: selected sets the border to accent or outline,
 * and enabled sets title color and background. The subtitle stays textSecondary in every state.
 */
@Composable
fun DateSlotItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean,
    onClicked: () -> Unit,
) {
    val colors = LocalAppColors.current
    val borderColor = when (selected) {
        true -> colors.accent
        else -> colors.outline
    }
    val textColor = when (enabled) {
        true -> colors.textPrimary
        else -> colors.textSecondary
    }
    val backgroundColor = when (enabled) {
        true -> colors.background
        else -> colors.backgroundSecondary
    }
    // Modifier order matters: the border is drawn, then the content is clipped to slotShape, so
    // the click ripple and background stay inside the rounded outline.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = AppDimens.borderWidth,
                color = borderColor,
                shape = LocalAppShapes.current.slotShape,
            )
            .clip(LocalAppShapes.current.slotShape)
            .conditional(enabled) {
                // The lambda checks enabled again and is remembered on both keys, so a stale
                // handler cannot fire after the card becomes disabled.
                clickable(
                    onClick = remember(enabled, onClicked) { { if (enabled) onClicked() } },
                )
            }
            .background(color = backgroundColor)
            .padding(
                horizontal = AppPaddings.slotHorizontal,
                vertical = AppPaddings.slotVertical,
            )
    ) {
        Column {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .withTestTag("orderDateTextView"),
                text = title,
                style = LocalAppTypography.current.date,
                color = textColor,
            )
            VerticalSpacer(AppDimens.spacingSmall)
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .withTestTag("weekDayTextView"),
                text = subtitle,
                style = LocalAppTypography.current.caption,
                color = LocalAppColors.current.textSecondary
            )
        }
    }
}

/**
 * Passing any modifier replaces the default one, so a caller that wants the horizontal inset must
 * add it again.
 */
@Composable
fun HeaderItem(
    modifier: Modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
    title: String,
) {
    val typography = LocalAppTypography.current
    Text(
        modifier = modifier
            .padding(vertical = AppDimens.spacingMedium),
        text = title,
        style = typography.header,
        color = LocalAppColors.current.textPrimary,
    )
}

/**
 * Tinted banner with an optional leading image; like HeaderItem, a custom modifier drops the
 * default horizontal padding.
 */
@Composable
fun InformerItem(
    modifier: Modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
    title: String,
    iconCode: String,
) {
    Row(
        modifier = modifier
            .background(
                color = LocalAppColors.current.backgroundSecondary,
                shape = LocalAppShapes.current.informerShape,
            )
            .padding(AppDimens.informerPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the "additional_timeslot" code adds an image and spacer; any other code shows the
        // text alone.
        when (iconCode) {
            "additional_timeslot" -> {
                Image(
                    modifier = Modifier
                        .size(AppDimens.iconSize),
                    painter = painterResource(R.drawable.ic_timeslot_plus_ds),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.size(AppDimens.informerPadding))
            }
        }
        // weight(1f) lets the text take the width left after the image, so long text wraps instead
        // of pushing past the row.
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            style = LocalAppTypography.current.informer,
            color = LocalAppColors.current.textInformer
        )
    }

}

/**
 * Time row with price, optional extra info line and a trailing check or info icon. The outer Box
 * gets no caller modifier; that modifier applies only to the inner row.
 */
@Composable
fun TimeSlotItem(
    modifier: Modifier = Modifier.padding(start = AppDimens.horizontalPadding, end = AppDimens.horizontalPadding),
    time: String,
    price: String,
    selected: Boolean,
    additionalInfoText: String? = null,
    additionalInfoSecond: String? = null,
    additionalInfoThird: String? = null,
    showInfo: Boolean = false,
    enabled: Boolean,
    onClicked: () -> Unit,
    onClickedInfo: () -> Unit,
    showTopDivider: Boolean,
    showBottomDivider: Boolean = true,
) {
    // An emoji is shown only without an icon code; an icon only without an emoji code
    val info: AdditionalInfo = when {
        // Worked cases: text "Extra" with second "U+1F600" and third null gives TextEmoji. Text
        // "Extra" with second null and third "additional_timeslot" gives TextIcon. When both are
        // set, or the third is any other code, the result is TextOnly. A null or blank text gives
        // None.
        additionalInfoText != null && additionalInfoText.isNotBlank() -> {
            if (!additionalInfoSecond.isNullOrBlank() && additionalInfoThird.isNullOrBlank()) {
                AdditionalInfo.TextEmoji(additionalInfoText, additionalInfoSecond)
            }
            else if (additionalInfoSecond.isNullOrBlank() && additionalInfoThird == "additional_timeslot") {
                AdditionalInfo.TextIcon(additionalInfoText, R.drawable.ic_timeslot_plus_ds)
            }
            else {
                AdditionalInfo.TextOnly(additionalInfoText)
            }
        }
        else -> AdditionalInfo.None
    }

    val colors = LocalAppColors.current
    // The icon tint and time color follow enabled, while the info icon always uses accent.
    val iconTint = when (enabled) {
        true -> colors.accent
        else -> colors.textSecondary
    }
    val infoTint = colors.accent
    val timeColor = when (enabled) {
        true -> colors.textPrimary
        else -> colors.textSecondary
    }

    Box(
        modifier = Modifier
            .clickable(
                onClick = remember(showInfo, onClickedInfo, enabled, onClicked) {
                    {
                        // showInfo takes priority over enabled, so even a disabled slot can open
                        // its info. When both are false a tap does nothing.
                        when {
                            showInfo -> onClickedInfo.invoke()
                            enabled -> onClicked.invoke()
                        }
                    }
                },
            )
            .withTestTag("orderTimeConstraintLayout")

    ) {
        // Both dividers are always composed; the show flags go to alpha rather than removing them.
        // Both are inset from the start by slotHorizontal.
        HorizontalDivider(
            modifier = Modifier
                .alpha(showTopDivider)
                .align(Alignment.TopCenter)
                .padding(start = AppPaddings.slotHorizontal),
            color = LocalAppColors.current.outline,
        )
        HorizontalDivider(
            modifier = Modifier
                .alpha(showBottomDivider)
                .align(Alignment.BottomCenter)
                .padding(start = AppPaddings.slotHorizontal),
            color = LocalAppColors.current.outline,
        )
        // The fixed height keeps rows the same size whether or not the extra info line is present.
        Row(
            modifier = modifier.height(AppDimens.timeSlotHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        modifier = Modifier.withTestTag("timeTextView"),
                        text = time,
                        style = LocalAppTypography.current.time,
                        color = timeColor,
                    )
                    Text(
                        modifier = Modifier.withTestTag("priceTextView"),
                        text = price,
                        style = LocalAppTypography.current.caption,
                        color = LocalAppColors.current.textSecondary
                    )
                }
                // This is the same test that produced a non-None info, so the extra info line
                // appears exactly when info is one of the text cases.
                if (!additionalInfoText.isNullOrBlank()) {
                    VerticalSpacer(AppDimens.spacingSmall)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        when (info) {
                            is AdditionalInfo.TextEmoji -> {
                                // The conversion may return an empty string for an unparsable
                                // code; then neither the emoji nor its spacer is drawn, and only
                                // the text shows.
                                val emoji = info.emoji.unicodeToEmoji()
                                if (emoji.isNotBlank()) {
                                    Text(
                                        text = emoji,
                                        style = TextStyle(
                                            platformStyle = PlatformTextStyle(
                                                emojiSupportMatch = EmojiSupportMatch.Default
                                            )
                                        ),
                                    )
                                    HorizontalSpacer(AppDimens.spacingSmall)
                                }
                            }
                            is AdditionalInfo.TextIcon -> {
                                // The icon is sized with horizontalPadding, so changing that
                                // dimension also resizes this icon.
                                Icon(
                                    modifier = Modifier.size(AppDimens.horizontalPadding),
                                    painter = painterResource(id = info.iconRes),
                                    contentDescription = null,
                                    tint = iconTint,
                                )
                                HorizontalSpacer(AppDimens.spacingSmall)
                            }
                            else -> {}
                        }
                        Text(
                            modifier = Modifier,
                            text = additionalInfoText,
                            style = LocalAppTypography.current.caption,
                            color = LocalAppColors.current.textSecondary
                        )
                    }
                }
            }
            // The check mark wins over the info icon, so a selected slot never shows the info
            // button even when showInfo is true.
            if (selected) {
                Icon(
                    modifier = Modifier.clip(CircleShape),
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent,
                )
            } else if (showInfo) {
                // The info icon has its own click target that calls onClickedInfo directly,
                // regardless of selected or enabled.
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = remember(onClickedInfo) { { onClickedInfo.invoke() } }),
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    tint = infoTint,
                )
            }
        }
    }
}

/**
 * Converts a hex code point such as "U+1F600" or "1F600" into a string. It strips the prefix,
 * uppercases the rest and parses it as base 16.
 */
fun String.unicodeToEmoji(): String {
    // Any parse failure, such as non-hex characters or an empty string, is caught and yields "",
    // which callers treat as no emoji.
    try {
        val unicodeChecker = this.removePrefix("U+").uppercase()
        val unicodeValue = Integer.parseInt(unicodeChecker, 16)

        // Code points above the BMP are encoded as a UTF-16 surrogate pair
        if (unicodeValue > 0xFFFF) {
            // Worked example for 0x1F600: the offset is 0xF600. Then 0xF600 shr 10 = 0x3D, giving
            // high 0xD83D, and 0xF600 and 0x3FF = 0x200, giving low 0xDE00.
            val offset = unicodeValue - 0x10000
            val highSurrogate = (offset shr 10) + 0xD800
            val lowSurrogate = (offset and 0x3FF) + 0xDC00

            // The high surrogate must come first; the pair reversed would not form a valid UTF-16
            // character.
            return String(charArrayOf(highSurrogate.toChar(), lowSurrogate.toChar()))
        } else {
            // A code point up to 0xFFFF fits in a single UTF-16 char, so it is converted directly.
            return unicodeValue.toChar().toString()
        }
    } catch (e: Exception) {
        return ""
    }
}
