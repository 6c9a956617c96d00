package shoppinglist.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme as l1_2
import controls.ActionIconButton
import java.time.LocalDateTime
import app.ui.ListItems
import resources.StringResources
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListNameAndProperties
import ru.sylavan.app.presentation.main.shoppinglist.settings.ds.`ComposableSingletons$ShoppingListSettingsBottomSheetDSKt`
import app.ui.compose.sizedSpacer
import app.theme.AppPaddings

/**
 * Bottom-sheet body for one shopping list. Each instance holds its own callbacks and display
 * values, and the sheet is drawn by calling the instance.
 */
internal class ShoppingListActions(
    private val onAddUserClick: () -> Unit,
    private val userCount: Int,
    private val onLeaveClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val listName: String,
    private val updatedAt: LocalDateTime,
    private val imageRes: Int?,
    private val onCloseClick: () -> Unit,
) {

    /**
     * The order of the rows is fixed: header, add user, leave (only when shared), send as text,
     * delete.
     */
    @Composable
    operator fun invoke() {
        Column {
            // Header: list name and properties with the close button
            Row(
                modifier = Modifier
                    .padding(start = AppPaddings.headerStartPadding, end = AppPaddings.headerSpacing)
                    .padding(vertical = AppPaddings.headerVerticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight of 1 lets the name block take all leftover width, so the spacer and
                // close button keep their size and stay at the end of the row.
                ShoppingListNameAndProperties(
                    Modifier.weight(1.0f),
                    listName,
                    updatedAt,
                    userCount,
                    imageRes,
                )

                // The gap between the name block and the close button reuses the header's end
                // padding value, so both sides of the button are spaced alike.
                Spacers.sizedSpacer(null, AppPaddings.headerSpacing)

                // The button icon comes from the shared singleton lambda rather than a fresh
                // lambda, so the same composable instance is reused on every recomposition.
                ActionIconButton(
                    onCloseClick,
                    content = `ComposableSingletons$ShoppingListSettingsBottomSheetDSKt`.`lambda-1`
                )
            }

            // This row is always shown, whatever the user count.
            ListItems.titledItem(
                modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                iconRes = R.drawable.ic_add_user_new,
                tint = l1_2.b().n,
                title = StringResources.getString(R.string.shopping_list_add_user),
                isLeave = false,
                onClick = onAddUserClick
            )

            // The leave row appears only when the list has at least two users. With 0 or 1 there
            // is no one else to leave the list to. For example, 2 users show it and 1 user hides
            // it.
            if (userCount >= 2) {
                // This is the only row built with isLeave = true.
                ListItems.titledItem(
                    modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                    iconRes = R.drawable.ic_logout,
                    tint = l1_2.b().n,
                    title = StringResources.getString(R.string.shopping_list_leave),
                    isLeave = true,
                    onClick = onLeaveClick
                )
            }
            ListItems.titledItem(
                modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                iconRes = R.drawable.ic_share,
                tint = l1_2.b().n,
                title = StringResources.getString(R.string.shopping_list_send_as_text),
                isLeave = false,
                onClick = onShareClick
            )

            ListItems.titledItem(
                modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                iconRes = R.drawable.ic_delete,
                tint = l1_2.b().n,
                title = StringResources.getString(R.string.delete),
                isLeave = false,
                onClick = onDeleteClick
            )
        }
    }

}
