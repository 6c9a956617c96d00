/*
 * Runs an action chosen by kind. Kind 0 hands the View to a HomeActionHandler; any other kind runs
 * the callback first, then clears the captured MutableState<String> to an empty string.
 */
package app.presentation.callbacks

import android.view.View
import app.home.HomeActionHandler
import androidx.compose.runtime.MutableState

internal class ViewCallbackLambda(
    private val kind: Int,
    private val callback: Any,
    private val view: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> (callback as HomeActionHandler).invoke(view as View)
            else -> {
                (callback as Function0<Unit>).invoke()
                (view as MutableState<String>).value = ""
            }
        }
    }
}
