/*
 * Draws a counter control as two stacked layers: a row of two equal-width buttons forming a pill
 * with rounded outer corners, and over it a second row with a minus icon, the given text and a
 * plus icon. Each enabled lambda is read twice, once for its button's enabled state and once for
 * its icon's tint, so the same value drives both clickability and colour. Clicks reach the caller
 * only through onClickDecrease and onClickIncrease; the icons and text carry no click handlers.
 */
package app.counter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.compose.withTestTag
import theme.AppTheme
import ru.sylavan.app.R

/**
 * By default decrease is disabled and increase is enabled, so a caller that passes only the two
 * click handlers gets a control that can only go up.
 */
@Composable
fun render(
    text: String,
    modifier: Modifier = Modifier,
    decreaseEnabled: () -> Boolean = { false },
    increaseEnabled: () -> Boolean = { true },
    onClickIncrease: () -> Unit,
    onClickDecrease: () -> Unit,
) {
    // Destructures a Pair only to bind the title text style and the shared button background in
    // one statement.
    val (
        textStyle,
        backgroundColor,
    ) = AppTheme.typography.titleH3 to AppTheme.colors.primaryUltraLightGrey
    // The icons use this tint when their side is enabled, and the medium grey below when it is
    // not.
    val iconColor = AppTheme.colors.regularGrey
    val disabledIconColor = AppTheme.colors.primaryMediumGrey

    Surface(
        shape = AppTheme.shapes.smallButtons,
    ) {
        Box {
            // The two buttons form the clickable background; icons and text are drawn over them.
            Row(
                modifier =
                    Modifier
                        .height(AppDimens.counterHeight)
                        .fillMaxWidth(),
            ) {
                // The decrease half has only its left corners rounded. Its weight of 1f matches
                // the increase half, so each takes half the row. The empty content lambda leaves
                // all drawing to the overlay row. When disabled, its background switches to the
                // theme's disabledContainer colour.
                Button(
                    onClick = onClickDecrease,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(AppDimens.counterHeight)
                            .weight(1f),
                    enabled = decreaseEnabled(),
                    shape =
                        RoundedCornerShape(
                            topStart = AppDimens.cornerRadius,
                            bottomStart = AppDimens.cornerRadius,
                        ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = AppDimens.buttonElevation),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = backgroundColor,
                            disabledContainerColor = AppThemeLocal.current.disabledContainer,
                        ),
                ) {}
                // Unlike the decrease half, its disabled background equals the enabled one, so
                // when increase is disabled only the plus icon's tint shows it.
                Button(
                    onClick = onClickIncrease,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(AppDimens.counterHeight)
                            .weight(1f),
                    enabled = increaseEnabled(),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = AppDimens.buttonElevation),
                    shape =
                        RoundedCornerShape(
                            topEnd = AppDimens.cornerRadius,
                            bottomEnd = AppDimens.cornerRadius,
                        ),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = backgroundColor,
                            disabledContainerColor = backgroundColor,
                        ),
                ) {}
            }

            // This row has the same height as the button row, so vertical centring places the
            // icons and text in the middle of the buttons.
            Row(
                modifier =
                    Modifier
                        .height(AppDimens.counterHeight)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The two weighted boxes split the width left after the text and spacers equally.
                // That keeps the text centred, and CenterEnd pushes the minus icon against the
                // text.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    val minusTint = if (decreaseEnabled()) iconColor else disabledIconColor
                    Icon(
                        painter = painterResource(R.drawable.ic_minus_small_ds),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = minusTint,
                    )
                }

                // The spacers keep each icon itemSpacing away from the text on both sides.
                Spacer(modifier = Modifier.width(AppPaddings.itemSpacing))
                // The test tag "buttonText" lets UI tests find the displayed value.
                Text(
                    text = text,
                    modifier = Modifier.withTestTag("buttonText"),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
                Spacer(modifier = Modifier.width(AppPaddings.itemSpacing))

                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // CenterStart holds the plus icon against the text, mirroring the minus icon.
                    Icon(
                        painter = painterResource(R.drawable.ic_plus_small_ds),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = if (increaseEnabled()) iconColor else disabledIconColor,
                    )
                }
            }
        }
    }
}
