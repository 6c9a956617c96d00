/*
 * Adapts a ProductActionLambda to a zero-argument callback that passes it the view captured at
 * construction.
 */
package app.presentation.callbacks

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewClickActionLambda(val handler: ProductActionLambda, val view: View) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.invoke(view)
    }
}
