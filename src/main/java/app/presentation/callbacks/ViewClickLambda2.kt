/*
 * Adapts a HomeSwitchLambda that takes a View into a zero-argument function by binding the
 * captured view.
 */
package app.presentation.callbacks

import android.view.View
import app.home.HomeSwitchLambda

/** Invokes [HomeSwitchLambda] with the captured view. */
internal class ViewClickLambda2(
    private val callback: HomeSwitchLambda,
    private val view: View,
) : Function0<Unit> {

    override fun invoke() {
        callback.invoke(view)
    }
}
