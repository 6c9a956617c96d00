/*
 * Renders the merge sheet's header item: a subtitle, a description and a total line with the
 * product quantity and formatted basket price, separated by spacers from AppDimens and all drawn
 * in one theme color.
 */
package app.velrerex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.ui.compose.paddedSpacer
import theme.AppTheme
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.BasketUiState
import ru.sylavan.app.util.NumbersFormatter
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun LazyItemScope.VelreRexTotalItem(
    state: BasketUiState,
    screen: VelreRexBottomSheetDS,
) {
    with(screen) {
        // With no basket solution the total line is an empty string; the price text alone becomes
        // empty if its chain yields null.
        val total: String = state.basketSolution?.run {
            // The cost is rounded to two decimals and divided by 100, so a cost of 12345 becomes
            // 123.45 before NumbersFormatter formats it into the currency pattern read from the
            // screen's resources.
            val totalPrice = BigDecimal.valueOf(tariffingBasketCost)
                .setScale(2, RoundingMode.HALF_UP)
                ?.divide(BigDecimal(100.0.toString()))
                ?.let {
                    resources.getString(
                        R.string.price_with_currency_pattern,
                        NumbersFormatter.formatPrice(it.toDouble())
                    )
                } ?: ""
            // quantity and quantityText are turned into strings and passed with the price as the
            // three arguments of the total pattern.
            stringResource(R.string.basket_combination_total_value, "$quantity", "$quantityText", totalPrice)
        } ?: ""
        paddedSpacer(height = AppDimens.headerSpacing)
        d2.b(
            text = stringResource(R.string.basket_combination_subtitle),
            color = AppTheme.b().i,
            style = AppTheme.d().b
        )
        paddedSpacer(height = AppDimens.sectionSpacing)
        d2.b(
            text = stringResource(R.string.basket_combination_description),
            color = AppTheme.b().i,
            style = AppTheme.d().e
        )
        d2.b(
            text = total,
            color = AppTheme.b().i,
            style = AppTheme.d().e
        )
        paddedSpacer(height = AppDimens.sectionSpacing)
    }
}
