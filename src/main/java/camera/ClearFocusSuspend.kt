/*
 * Serves as the suspend block given to pointerInput, so that a ClearFocusAction can run on touch.
 */
package camera

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.ClearFocusAction

/** Runs the action on the first down event of every gesture. */
class ClearFocusSuspend(
    val action: ClearFocusAction
): suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // awaitEachGesture loops until the pointer input coroutine is cancelled, and waits for all
        // pointers to lift before it starts the next gesture.
        scope.awaitEachGesture {
            awaitFirstDown()
            action.invoke()
        }
    }
}
