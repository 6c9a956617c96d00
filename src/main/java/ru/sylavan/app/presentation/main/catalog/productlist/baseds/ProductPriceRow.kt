/*
 * Draws an elevated button that expands or collapses some detail section whose visibility is held
 * in a caller-owned MutableState. The caller creates the instance with a container color and that
 * state, then calls it from a composable. Each click writes the negated value back into the state.
 * That write recomposes this button and every other reader of the same state, so the caller's
 * section and this label change together. The icon and label are both read from the current state.
 * True shows the up arrow with the "less details" text, and false shows the down arrow with "more
 * details".
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.PaddingValues
import app.ui.compose.paddedSpacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import watchdog.MeasureLambda
import ru.sylavan.app.R
import app.ui.compose.sizedSpacer
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

/**
 * The expanded state is shared with the caller and not copied, so the section it controls must
 * read the same instance to stay in step with this button.
 */
class ProductPriceRow(
    private val priceStyle: Color,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The click handler flips expanded. The button is enabled, and containerColor comes from
        // priceStyle.
        ElevatedButton(
            onClick = { expanded.value = !expanded.value },
            modifier = Modifier
                .height(AppDimens.buttonHeight)
                .layout(MeasureLambda),
            enabled = true,
            colors = ButtonDefaults.elevatedButtonColors(containerColor = priceStyle),
            elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = AppDimens.buttonElevation),
            contentPadding = PaddingValues(start = AppPaddings.itemGap, end = AppPaddings.buttonEndPadding),
        ) {
            // The arrow points up while expanded and down while collapsed, always in the theme's
            // regular orange whatever priceStyle is.
            Icon(
                painter = painterResource(id = if (expanded.value) R.drawable.ic_arrow_up_orange else R.drawable.ic_arrow_down_orange),
                contentDescription = null,
                tint = AppThemeLocal.AppColorsKey.current.regularOrange,
            )
            paddedSpacer(size = AppPaddings.textGap)
            // The label swaps between two string resources on the same flag, in grey hint
            // typography that is independent of the container color.
            Text(
                text = if (expanded.value) stringResource(R.string.less_details) else stringResource(R.string.more_details),
                color = AppThemeLocal.AppColorsKey.current.regularGrey,
                style = LocalAppTheme.TypographyKey.current.hintC4,
            )
        }
    }
}
