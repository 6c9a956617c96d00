/*
 * Binds a view to a callback; invoking this calls callback(view) with no arguments.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View

class DelayedPostInvoker(
    private val callback: (View) -> Unit,
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        callback(view)
    }
}
