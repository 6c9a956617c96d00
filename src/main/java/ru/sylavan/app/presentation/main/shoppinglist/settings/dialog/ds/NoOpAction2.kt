/*
 * A shared zero-argument callback that does nothing, for slots that need some () -> Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
