/*
 * Renders AddCardScreen with fixed preview values. Every callback is a no-op object, side effects
 * are an empty flow and there is no screen error. The form is disabled and loading, shows no
 * description, and carries a fixed invalid-input field error.
 */
package addcard.screen

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

class AddCardPreviewContent(
    public val screen: AddCardFragmentDS,
) {
    @Composable
    operator fun invoke() {
        screen.AddCardScreen(
            onClose = NoOpAction,
            onNavigation = IgnoreNavigation,
            sideEffects = emptyFlow(),
            showDescription = false,
            screenError = null,
            onSkip = NoOpSkipAction,
            fieldError = AppError.MessageError.InvalidInputError("awfok"),
            enabled = false,
            onAdd = IgnoreStringPairAction,
            onCodeHintClick = NoOpCardNumberAction,
            onNumberAction = NoOpCvvAction,
            onInputClick = IgnoreStringAction,
            isLoading = true,
        )
    }
}
