/*
 * Renders a single-line title that takes the remaining row width, with an optional subtitle text
 * button after it. The weight argument picks the title style and color from the theme locals: BOLD
 * gives titleH2 in primaryBlack, and any other value gives bodyB2 in regularGrey.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.compose.withTestTag

/**
 * Default row height. A caller that passes its own modifier also drops this height and the
 * horizontal padding from the default.
 */
private val spacing = AppDimens.infoHeight

/**
 * Строка с заголовком и необязательной текстовой кнопкой справа.
 */
@Composable
fun TitleButton(
    modifier: Modifier = Modifier.fillMaxWidth().height(spacing).padding(start = AppPaddings.horizontal, end = AppPaddings.horizontal),
    title: String,
    subtitle: String?,
    weight: TextWeight = TextWeight.BOLD,
    onClick: (() -> Unit)? = null
) {
    val style = when (weight) {
        TextWeight.BOLD -> LocalAppTypography.current.titleH2
        else -> LocalAppTypography.current.bodyB2
    }
    val color = when (weight) {
        TextWeight.BOLD -> LocalAppColors.current.primaryBlack
        else -> LocalAppColors.current.regularGrey
    }
    // Centring vertically keeps the title and the button aligned when their text styles differ in
    // height.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) measures the title after the button, so a long title ellipsizes on its one
        // line instead of pushing the button out of the row.
        Text(
            modifier = Modifier
                .withTestTag("textViewTitle")
                .weight(1f),
            text = title,
            style = style,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A null subtitle hides the button entirely, even when onClick is supplied.
        subtitle?.let {
            // The click wrapper accepts a null onClick, so a subtitle without a handler shows a
            // button that does nothing when tapped.
            TextButton(
                onClick = { onClick?.invoke() },
            ) {
                Text(
                    text = it,
                    style = LocalAppTypography.current.bodyB2,
                    color = LocalAppColors.current.regularOrange,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
