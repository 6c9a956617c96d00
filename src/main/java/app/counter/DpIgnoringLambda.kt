package app.counter

import androidx.compose.ui.unit.Dp

/**
 * Default height listener, so callers that never pass one need no null check.
 */
object DpIgnoringLambda : Function1<Dp, Unit>{
    override fun invoke(height: Dp) {
        // Height changes are ignored by default
    }

}
