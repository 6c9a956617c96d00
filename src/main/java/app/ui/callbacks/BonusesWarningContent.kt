/*
 * Stores the arguments of the bonuses warning screen so it can be drawn again by invoking this
 * object, and invoke forwards every stored value unchanged to the bottom sheet's
 * BonusesWarningScreen.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningBottomSheetDS

/**
 * Повторно отрисовывает экран предупреждения [BonusesWarningBottomSheetDS] с сохранёнными аргументами.
 */
class BonusesWarningContent(
    private val bottomSheet: BonusesWarningBottomSheetDS,
    private val modifier: Modifier,
    private val showWarning: Boolean,
    private val title: AnnotatedString,
    private val message: AnnotatedString,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Has to run inside a composition, because the target screen is itself composable.
        bottomSheet.BonusesWarningScreen(
            modifier = modifier,
            showWarning = showWarning,
            title = title,
            message = message,
            onConfirm = onConfirm,
        )
    }
}
