/*
 * Calls screen.AddCardScreenPreview when invoked, so that preview can be passed as a no-argument
 * composable.
 */
package addcard.screen

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

/**
 * Wrapper that calls AddCardScreenPreview.
 */
class AddCardScreenPreviewLambda(
    public val screen: AddCardFragmentDS,
) {
    @Composable
    operator fun invoke() {
        screen.AddCardScreenPreview()
    }
}
