/*
 * Wraps a call to the settings sheet's ShoppingListSettingsScreen composable in an object. Every
 * argument is captured at construction, so the screen can be drawn later by invoking the object
 * from a composable scope.
 */
package shoppinglist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.sylavan.app.presentation.main.shoppinglist.settings.ds.ShoppingListSettingsBottomSheetDS

internal class ShoppingListSettingsScreenLambda(
    private val bottomSheet: ShoppingListSettingsBottomSheetDS,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val title: String,
    private val itemCount: Int,
    private val iconRes: Int?,
    private val updatedAt: LocalDateTime,
    private val onEditClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAddUserClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match ShoppingListSettingsScreen's
        // parameters. Swapping two of the four callbacks would still compile but would mix up the
        // actions.
        bottomSheet.ShoppingListSettingsScreen(
            modifier,
            enabled,
            title,
            itemCount,
            iconRes,
            updatedAt,
            onEditClick,
            onDismiss,
            onAddUserClick,
            onShareClick,
            onDeleteClick
        )
    }
}
