/*
 * A no-argument action that reads the state's isChoosedAll flag when invoked and runs onAllChosen
 * when it is true, otherwise onNotAllChosen.
 */
package app.replaceables

import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementUIState

class ChooseAllToggle(
    private val state: ReplaceablesManagementUIState,
    private val onAllChosen: () -> Unit,
    private val onNotAllChosen: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Exactly one of the two callbacks runs on each call.
        if (state.isChoosedAll) {
            onAllChosen()
        } else {
            onNotAllChosen()
        }
    }
}
