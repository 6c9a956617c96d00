/*
 * Callback that writes a fixed result code into a shared int state, so composables that read that
 * state see the new value when they next recompose.
 */
package app.ui.address

import androidx.compose.runtime.MutableIntState

class ResultDismissAction(
    private val state: MutableIntState,
    private val resultCode: Int,
) : () -> Unit {
    override fun invoke() {
        state.intValue = resultCode
    }
}
