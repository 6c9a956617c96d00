/*
 * Holds a screen object, a modifier and a dismiss callback. When invoked during composition, it
 * renders the screen's BrightnessOnboardingBottomSheetScreen and passes onDismiss through
 * unchanged.
 */
package card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.card.ds.BrightnessOnboardingBottomSheetDS

class BrightnessOnboardingSheetContent(
    private val screen: BrightnessOnboardingBottomSheetDS,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit

)  {
    @Composable
    operator fun invoke()  {
        screen.BrightnessOnboardingBottomSheetScreen(
            modifier = modifier,
            onDismiss = onDismiss
        )
    }
}
