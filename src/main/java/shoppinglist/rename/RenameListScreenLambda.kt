/*
 * Holds the rename sheet's arguments so they can be passed on later as composable content. Each
 * invocation forwards them unchanged, in the same order, to RenameListScreen on the given
 * RenameListBottomSheetDS.
 */
package shoppinglist.rename

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListBottomSheetDS

class RenameListScreenLambda(
    private val screen: RenameListBottomSheetDS,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val name: String,
    private val onNameChange: (String) -> Unit,
    private val showError: Boolean,
    private val buttonText: String
) {
    @Composable
    operator fun invoke() {
        screen.RenameListScreen(modifier, onDismiss, name, onNameChange, showError, buttonText)
    }
}
