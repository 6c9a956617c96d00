/*
 * Writes each boolean it receives into the state, with no other effect.
 */
package solmetec.review

import androidx.compose.runtime.MutableState

class LoadingStateUpdater(private val state: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
