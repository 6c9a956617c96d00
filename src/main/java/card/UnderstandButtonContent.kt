/*
 * Renders a primary SimpleButton labelled with the understand string resource, and tapping it
 * calls onDismiss. It must be invoked from a composable context.
 */
package card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import ru.sylavan.app.R

class UnderstandButtonContent(
    private val onDismiss: () -> Unit

)  {
    @Composable
    operator fun invoke()  {
        SimpleButton(text = stringResource(R.string.understand), type = ButtonType.Primary, onClick = onDismiss)
    }
}
