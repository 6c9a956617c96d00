/*
 * Pairs a listener with a view; invoking this no-argument function calls listener(view).
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View

class ViewClickInvoker(
    private val listener: (View) -> Unit,
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        listener(view)
    }
}
