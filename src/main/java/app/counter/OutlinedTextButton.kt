/*
 * Draws a full-width, fixed-height outlined button with a label, an optional image and a trailing
 * chevron. The style picks the label string, the default text style and the default border colour.
 * enabled and backgroundColor then settle the border colour. The container always uses the theme
 * surface, so backgroundColor only tints the border.
 */
package app.counter

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppPaddings
import theme.LocalAppColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.platform.testTag
import theme.AppTheme
import ru.sylavan.app.R

/**
 * Only style and onClick have no default. With everything else left out, the label is empty and
 * only the chevron follows it.
 */
@Composable
internal fun OutlinedTextButton(
    modifier: Modifier = Modifier,
    style: ButtonType,
    backgroundColor: Color? = null,
    textStyle: TextStyle? = null,
    text1: String = "",
    enabled: Boolean = true,
    text2: String = "",
    maxLines: Int = 1,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit,

    ) {
    // BtnText shows text1; every other style shows text2, so the other string is ignored even when
    // set.
    val text = when (style) {
        ButtonType.BtnText -> {
            text1
        }
        else -> {
            text2
        }
    }
    // An explicit textStyle wins for every style; otherwise BtnText recolours the primary style with
    // primaryButton.
    val textStyleValue = textStyle ?: when (style) {
        // For example, BtnText with no textStyle yields primaryTextStyle recoloured to
        // primaryButton, while Secondary keeps primaryTextStyle unchanged.
        ButtonType.BtnText -> AppTheme.typography.primaryTextStyle.copy(color = AppTheme.colors.primaryButton)
        else -> AppTheme.typography.primaryTextStyle
    }
    // Only the border reflects the enabled state; the button itself stays clickable.
    val finalBackground = if (enabled) {
        // When enabled, an explicit backgroundColor wins for every style. Otherwise Secondary
        // gives secondaryButton and every other style, BtnText included, gives primaryButton.
        backgroundColor ?: when (style) {
            ButtonType.Secondary -> AppTheme.colors.secondaryButton
            else -> AppTheme.colors.primaryButton
        }
    } else {
        // A disabled button gets a gray border even when backgroundColor is passed.
        Color.Gray
    }

    // The caller's modifier comes first, then the fixed height and full width are appended.
    // contentColor stays primaryButton whatever the style.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(AppPaddings.buttonHeight)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.primaryButton,
        ),
        contentPadding = PaddingValues(horizontal = AppPaddings.buttonHorizontalPadding),
        border = BorderStroke(AppPaddings.borderWidth, finalBackground),
        shape = AppTheme.shapes.button,
        elevation = ButtonDefaults.buttonElevation(AppPaddings.buttonElevation),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1F) gives the label all width left after the icons, so a long label is
            // ellipsized at maxLines rather than pushing the icons out. The buttonText tag lets
            // tests find it.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1F)
                    .testTag("buttonText"),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = textStyleValue,
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                if (iconRes != null) {
                    Image(
                        painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .width(AppPaddings.iconSize)
                            .wrapContentHeight(),
                    )
                }

                // The chevron is drawn on every call, with or without iconRes.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(AppPaddings.iconSize),
                    tint = LocalAppColors.current.primaryButton
                )
            }
        }
    }
}
