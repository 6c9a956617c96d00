/*
 * A shared one-string callback that ignores its argument, for slots that need some (String) ->
 * Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(name: String) {
    }
}
