/*
 * Holds one full set of AddCardScreen arguments and passes them unchanged to screen.AddCardScreen
 * each time it is invoked. Because every value is fixed at construction, an instance can be used
 * where a no-argument composable is expected. AddCardPreviewContent makes the same call with
 * preview constants instead of fields.
 */
package addcard.screen

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

/**
 * Composable wrapper that forwards its fields to AddCardScreen.
 */
class AddCardScreenLambda(
    public val screen: AddCardFragmentDS,
    public val onClose: () -> Unit,
    public val onNavigation: (CommonNavigation) -> Unit,
    public val sideEffects: Flow<CommonSideEffect>,
    public val showDescription: Boolean,
    public val screenError: AppError?,
    public val onSkip: () -> Unit,
    public val fieldError: AppError.MessageError?,
    public val enabled: Boolean,
    public val onAdd: (String, String) -> Unit,
    public val onCodeHintClick: () -> Unit,
    public val onNumberAction: () -> Unit,
    public val onInputClick: (String) -> Unit,
    public val isLoading: Boolean,
) {
    /**
     * All fields are vals, so recomposing this call repeats the same arguments; showing new state
     * needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // This wrapper holds no state of its own.
        screen.AddCardScreen(
            onClose = onClose,
            onNavigation = onNavigation,
            sideEffects = sideEffects,
            showDescription = showDescription,
            screenError = screenError,
            onSkip = onSkip,
            fieldError = fieldError,
            enabled = enabled,
            onAdd = onAdd,
            onCodeHintClick = onCodeHintClick,
            onNumberAction = onNumberAction,
            onInputClick = onInputClick,
            isLoading = isLoading,
        )
    }
}
