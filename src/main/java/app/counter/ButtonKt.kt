/*
 * Draws themed Material 3 buttons and a horizontal divider. LabeledButton resolves a string
 * resource and hands it to SimpleButton, which picks the text color, container color and shape
 * from the ButtonType and the enabled flag. Colors, typography and shapes come from composition
 * locals, so these composables must run inside a composition that provides the app theme.
 * SimpleButton puts test tags on both the button and its label.
 */
package app.counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import theme.LocalAppShapes
import app.ui.compose.withIndexedTag
import app.ui.compose.withTestTag
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The theme padding is appended after the caller's modifier, and the thickness is fixed by
 * AppDimens, so callers can vary only the modifier and the color.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = AppThemeLocal.AppColorsKey.current.regularWhite) {
    HorizontalDivider(
        modifier.padding(AppDimens.dividerPadding),
        color = color,
        thickness = AppDimens.dividerThickness
    )
}

/**
 * With the default modifier, buttonPadding is applied here and again inside SimpleButton.
 */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier.padding(AppDimens.buttonPadding).then(Modifier),
    labelRes: Int,
    btnType: ButtonType,
    enabled: Boolean = true,
    id: String = "",
    tag: String = "",
    onClick: () -> Unit
) {
    // stringResource resolves labelRes for the current configuration. The enabled flag, id and
    // onClick pass through unchanged, and SimpleButton's own defaults fill the remaining
    // parameters.
    SimpleButton(modifier, stringResource(labelRes), type = btnType, enabled = enabled, id = id, onClick = onClick)
}

@Composable
fun SimpleButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color? = null,
    type: ButtonType,
    withDivider: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    id: String = "",
    tag: String = "",
    onClick: () -> Unit
) {
    // Both values are read from composition locals, so a theme change recomposes the button with
    // the new colors and text style.
    val typography = LocalAppTheme.typography.current
    val colors = AppThemeLocal.AppColorsKey.current

    // The enabled flag picks the whole color scheme. When disabled, type and any color override
    // are ignored: the container is always primaryLvl1 and the text is always regularWhite.
    val (txtStyle, primaryColor) = run {
        if (enabled) {
            val textColor: Color = when (type) {
                // A non-null color only replaces the text color. The container color still comes
                // from type.
                ButtonType.Primary -> color ?: colors.regularWhite
                ButtonType.Secondary -> color ?: colors.regularOrange
                ButtonType.SecondaryGrey -> color ?: colors.regularWhite
                ButtonType.BtnText -> color ?: colors.regularOrange
                ButtonType.BtnBlank -> color ?: colors.regularOrange
            }

            // The container color for each type comes from the theme and cannot be overridden
            // by the caller.
            val primaryColor = when (type) {
                ButtonType.Primary -> colors.regularOrange
                ButtonType.Secondary -> colors.primaryUltraLightGrey
                ButtonType.SecondaryGrey -> colors.regularGrey
                ButtonType.BtnText -> colors.primaryLvl1
                ButtonType.BtnBlank -> colors.primaryLvl1
            }

            val txtStyle: TextStyle = typography.titleH3.copy(color = textColor)

            txtStyle to primaryColor
        } else {
            val primaryColor = colors.primaryLvl1
            val txtStyle: TextStyle = typography.titleH3.copy(color = colors.regularWhite)

            txtStyle to primaryColor
        }
    }

    // Every type except BtnBlank uses the theme's smallButtons shape.
    val buttonShape: Shape = when(type) {
        ButtonType.BtnBlank -> {
            // square corners for blank buttons
            RoundedCornerShape(CornerSize(0), CornerSize(0), CornerSize(0), CornerSize(0))
        }
        else -> {
            LocalAppShapes.current.smallButtons
        }
    }

    // Padding and the indexed test tag built from "GSimpleButton", id and tag follow the caller's
    // modifier. disabledContainerColor equals the chosen container color, so a disabled button
    // shows primaryLvl1 instead of Material's default disabled container. contentPadding uses
    // AppDimens.buttonCorner on all four sides.
    Button(
        modifier = modifier.padding(AppDimens.buttonPadding).withIndexedTag(
            "GSimpleButton",
            id,
            tag
        ),
        onClick = onClick,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            // container color
            containerColor = primaryColor,
            // content color
            contentColor = colors.regularGrey,
            // disabled container color
            disabledContainerColor = primaryColor
        ),
        enabled = enabled,
        contentPadding = PaddingValues(AppDimens.buttonCorner)
    ) {
        // The type name becomes part of the text's test tag. For example, Primary with id "ok"
        // gives "buttonText_Primary_ok".
        val btnTypeText = when(type) {
            ButtonType.Primary -> "Primary"
            ButtonType.Secondary -> "Secondary"
            ButtonType.SecondaryGrey -> "SecondaryGrey"
            ButtonType.BtnText -> "BtnText"
            ButtonType.BtnBlank -> "BtnBlank"
        }

        // When withDivider is set, the label text is not drawn at all. The button shows only a
        // divider, white for Primary and orange for every other type.
        if (withDivider) {
            Divider(color = if (type == ButtonType.Primary) colors.regularWhite else colors.regularOrange)
        }
        else {
            // The label is forced onto one line because softWrap is off and maxLines is 1, so long
            // text ends in an ellipsis. Since txtStyle carries an explicit color, it takes
            // precedence over the regularGrey content color that the button provides.
            Text(
                text,
                style = txtStyle,
                modifier = Modifier.withTestTag(
                    "buttonText" + "_" + btnTypeText + "_" + id
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
