/*
 * Handles each edit of the name field: it stores the new text in nameState and resets errorState
 * to false, so the empty-name error set by RenameOrCreateListAction clears as soon as the user
 * types.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import androidx.compose.runtime.MutableState

internal class NameInputChangedAction(
    private val nameState: MutableState<String>,
    private val errorState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(name: String) {
        nameState.value = name
        errorState.value = false
    }
}
