/*
 * Holds the arguments of one UnavailableProductScreen call: modifier, three texts, product list
 * and two callbacks. Recomposition can then make the same call again.
 */
package app.welvanex.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.welvanex.bottomsheet.UnavailableProductsBottomSheetDS
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that recomposes the unavailable products screen of
 * [UnavailableProductsBottomSheetDS] with the captured arguments.
 */
class UnavailableProductScreenWrapper(
    private val bottomSheet: UnavailableProductsBottomSheetDS,
    private val backgroundColor: Modifier,
    private val title: String,
    private val subtitle: String,
    private val informerText: String,
    private val iconRes: List<LocalProduct>,
    private val showBottomSheet: () -> Unit,
    private val pointsBalanceLabel: () -> Unit,
    private val shouldPollPointsBalance: Int,
    private val bottomTabs: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Runs the stored call directly. No skip check happens here, so every invocation reaches the
     * screen.
     */
    override fun invoke(composer: Composer, changed: Int) {
        return Unit.also {
            // The argument order must match UnavailableProductScreen's parameters.
            // shouldPollPointsBalance becomes the changed flags with its lowest bit set via
            // updateChangedFlags, and bottomTabs is passed untouched as the final int.
            bottomSheet.UnavailableProductScreen(
                backgroundColor,
                title,
                subtitle,
                informerText,
                iconRes,
                showBottomSheet,
                pointsBalanceLabel,
                composer,
                updateChangedFlags(shouldPollPointsBalance or 0b1),
                bottomTabs
            )
        }
    }
}
