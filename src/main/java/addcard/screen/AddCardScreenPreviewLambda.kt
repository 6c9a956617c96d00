package addcard.screen

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

/**
 * Wrapper that calls AddCardScreenPreview; `$changed` is stored but never used.
 */
class AddCardScreenPreviewLambda(
    public val screen: AddCardFragmentDS,
    public val `$changed`: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.AddCardScreenPreview()
    }
}
