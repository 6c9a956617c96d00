/*
 * Packages the bottom sheet's JallaRen screen as a two-parameter function object, fixing its
 * modifier, changing context, cancel flag and both callbacks at construction so that each
 * invocation draws the same screen.
 */
package jallaren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.presentation.peldalia.jallaren.ds.JallaRenBottomSheetDS

class JallaRenRecomposer(
    private val sheet: JallaRenBottomSheetDS,
    private val modifier: Modifier,
    private val changingContext: ChangingContext,
    private val showCancel: Boolean,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // All stored arguments pass through unchanged; the composer and change flags are not
        // forwarded.
        sheet.JallaRenScreen(
            modifier = modifier,
            changingContext = changingContext,
            showCancel = showCancel,
            onCancel = onCancel,
            onContinue = onContinue
        )
    }
}
