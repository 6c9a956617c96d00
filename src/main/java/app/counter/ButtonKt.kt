package app.counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import app.theme.LocalAppShapes
import app.ui.compose.withIndexedTag
import app.ui.compose.withTestTag
import androidx.compose.foundation.layout.g_2
import app.graphics.b1_2
import c4.r0_2
import d2.f0_2
import d2.g7_2
import d2.q0_2
import d2.w3_2
import n4.h_2
import n4.p_2
import s1.a_2
import s1.c_2
import s1.d_2

@Composable
fun Divider(modifier: Modifier = Modifier, color: Long = AppThemeLocal.AppColorsKey.current.regularWhite) {
    // The divider's padding and thickness always come from AppDimens. Only the color can be chosen
    // by the caller.
    w3_2(
        modifier.k(AppDimens.dividerPadding),
        color = color,
        thickness = AppDimens.dividerThickness
    )
}

@Composable
fun LabeledButton(
    modifier: Modifier = Modifier.c(AppDimens.buttonPadding).i(g_2.a),
    labelRes: Int,
    btnType: ButtonType,
    enabled: Boolean = true,
    id: String = "",
    tag: String = "",
    onClick: () -> Unit
) {
    // The label is resolved from labelRes before it is handed on as plain text.
    SimpleButton(modifier, ag.h_2.f(labelRes), btnType = btnType, enabled = enabled, id = id, onClick = onClick)
}

@Composable
fun SimpleButton(
    modifier: Modifier = Modifier,
    text: String,
    color: b1_2? = null,
    btnType: ButtonType,
    withDivider: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    id: String = "",
    tag: String = "",
    onClick: () -> Unit
) {
    val typography = LocalAppTheme.typography.current
    val colors = AppThemeLocal.AppColorsKey.current

    // The enabled flag picks the whole color scheme. When disabled, btnType and any color override
    // are ignored: the container is always primaryLvl1 and the text is always regularWhite.
    val (txtStyle, primaryColor) = run {
        if (enabled) {
            val textColor: Long = when (btnType) {
                // A non-null color only replaces the text color. The container color still comes
                // from btnType.
                ButtonType.Primary -> color?.a ?: colors.regularWhite
                ButtonType.Secondary -> color?.a ?: colors.regularOrange
                ButtonType.SecondaryGrey -> color?.a ?: colors.regularWhite
                ButtonType.BtnText -> color?.a ?: colors.regularOrange
                ButtonType.BtnBlank -> color?.a ?: colors.regularOrange
            }

            // The container color for each btnType comes from the theme and cannot be overridden
            // by the caller.
            val primaryColor = when (btnType) {
                ButtonType.Primary -> colors.regularOrange
                ButtonType.Secondary -> colors.primaryUltraLightGrey
                ButtonType.SecondaryGrey -> colors.regularGrey
                ButtonType.BtnText -> colors.primaryLvl1
                ButtonType.BtnBlank -> colors.primaryLvl1
            }

            val txtStyle: r0_2 = typography.titleH3.copy(color = textColor)

            txtStyle to primaryColor
        } else {
            val primaryColor = colors.primaryLvl1
            val txtStyle: r0_2 = typography.titleH3.copy(color = colors.regularWhite)

            txtStyle to primaryColor
        }
    }

    // BtnBlank gets zero radius on all four corners. Every other type uses the theme's small
    // shape.
    val buttonShape: a_2 = when(btnType) {
        ButtonType.BtnBlank -> {
            // square corners for blank buttons
            d_2(c_2.a(0), c_2.a(0), c_2.a(0), c_2.a(0))
        }
        else -> {
            LocalAppShapes.current.small
        }
    }

    // The button adds buttonPadding on top of the caller's modifier. It is tagged "GSimpleButton"
    // together with id and tag.
    q0_2(
        modifier = modifier.c(AppDimens.buttonPadding).withIndexedTag(
            "GSimpleButton",
            id,
            tag
        ),
        onClick = onClick,
        shape = buttonShape,
        colors = f0_2.a(
            // container color
            containerColor = primaryColor,
            // content color
            contentColor = colors.regularGrey,
            // disabled container color
            disabledContainerColor = colors.regularGreen
        ),
        enabled = enabled,
        contentPadding = f0_2.c(AppDimens.buttonCorner)
    ) {
        // The btnType name becomes part of the text's test tag. For example, Primary with id "ok"
        // gives "buttonText_Primary_ok".
        val btnTypeText = when(btnType) {
            ButtonType.Primary -> "Primary"
            ButtonType.Secondary -> "Secondary"
            ButtonType.SecondaryGrey -> "SecondaryGrey"
            ButtonType.BtnText -> "BtnText"
            ButtonType.BtnBlank -> "BtnBlank"
        }

        // With withDivider set, a divider is drawn in place of the text. The divider is white on
        // Primary and orange on every other type.
        if (withDivider) {
            Divider(color = if (btnType == ButtonType.Primary) colors.regularWhite else colors.regularOrange)
        }
        else {
            val res = text
            g7_2(
                res,
                style = txtStyle,
                modifier = g_2.a.withTestTag(
                    "buttonText" + "_" + btnTypeText + "_" + id
                ),
                textAlign = h_2.e,
                overflow = p_2.d,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
