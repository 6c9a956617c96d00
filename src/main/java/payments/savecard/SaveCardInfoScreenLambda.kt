/*
 * Holds a screen plus the modifier and callbacks to draw it with, so each invocation redraws
 * SaveCardInfoScreen with the same captured values.
 */
package payments.savecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoBottomSheetDS

/**
 * Перерисовывает экран [SaveCardInfoBottomSheetDS] с сохранёнными аргументами.
 */
class SaveCardInfoScreenLambda(
    private val screen: SaveCardInfoBottomSheetDS,
    private val modifier: Modifier,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    /**
     * Named arguments keep this call correct even if the screen's parameter order changes.
     */
    @Composable
    operator fun invoke() = screen.SaveCardInfoScreen(
        modifier = modifier,
        onConfirm = onConfirm,
        onCancel = onCancel
    )
}
