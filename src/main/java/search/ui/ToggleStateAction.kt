/*
 * A tap action that flips a boolean state and marks the inline constraint set as dirty, so that
 * its constraints are rebuilt for the new state.
 */
package search.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

internal class ToggleStateAction(
    val toggleState: MutableState<Boolean>,
    val constraintRef: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        toggleState.value = !toggleState.value
        constraintRef.knownDirty = true
    }
}
