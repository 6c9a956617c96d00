package payments.savecard

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoBottomSheetDS

/**
 * Показывает экран [SaveCardInfoBottomSheetDS] с модификатором по умолчанию и пустыми обработчиками.
 */
class SaveCardInfoPreviewLambda(
    private val screen: SaveCardInfoBottomSheetDS
) {
    /**
     * The modifier is omitted, so the screen's own default applies; both handlers ignore clicks.
     */
    @Composable
    operator fun invoke() = screen.SaveCardInfoScreen(
        onConfirm = NoOpActionLambda,
        onCancel = NoOpCallbackLambda
    )
}
