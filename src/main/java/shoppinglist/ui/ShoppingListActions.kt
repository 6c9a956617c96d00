/*
 * Draws the shopping list actions in Compose: a header with the list's name, properties and a
 * close button, then rows for adding a user, leaving, sharing as text and deleting. All data and
 * callbacks come in through the constructor. Invoking the instance renders the column, and each
 * row forwards its click to the matching callback. The leave row appears only when userCount is at
 * least 2.
 */
package shoppinglist.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme
import androidx.compose.material3.IconButton
import java.time.LocalDateTime
import app.ui.titledItem
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListNameAndProperties
import ru.sylavan.app.presentation.main.shoppinglist.settings.ds.lambda1
import app.ui.compose.HorizontalSpacer
import app.theme.AppPaddings

/**
 * Keeps no mutable state. Every composition draws from these fixed fields, so new values need a
 * new instance.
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
     * Because invoke is a composable operator, callers write actions() inside a composable scope.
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
                // weight(1f) gives the name block all the width that the spacer and close button
                // leave, which pushes the button to the row's end.
                ShoppingListNameAndProperties(
                    Modifier.weight(1.0f),
                    listName,
                    updatedAt,
                    userCount,
                    imageRes,
                )

                // Uses the same value as the row's end padding to separate the text from the close
                // button.
                HorizontalSpacer(AppPaddings.headerSpacing)

                // The button's content is the imported lambda1, and its click calls onCloseClick.
                IconButton(
                    onCloseClick,
                    content = lambda1
                )
            }

            // Every row uses the same start padding and orange tint. The rows differ only in icon,
            // title and callback.
            titledItem(
                modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                icon = R.drawable.ic_add_user_new,
                iconTint = AppTheme.colors.regularOrange,
                title = stringResource(R.string.shopping_list_add_user),
                onClick = onAddUserClick
            )

            // For example, userCount 1 hides the leave row and 2 shows it. Zero or negative counts
            // hide it too.
            if (userCount >= 2) {
                titledItem(
                    modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                    icon = R.drawable.ic_logout,
                    iconTint = AppTheme.colors.regularOrange,
                    title = stringResource(R.string.shopping_list_leave),
                    onClick = onLeaveClick
                )
            }
            titledItem(
                modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                icon = R.drawable.ic_share,
                iconTint = AppTheme.colors.regularOrange,
                title = stringResource(R.string.shopping_list_send_as_text),
                onClick = onShareClick
            )

            titledItem(
                modifier = Modifier.padding(start = AppPaddings.itemStartPadding),
                icon = R.drawable.ic_delete,
                iconTint = AppTheme.colors.regularOrange,
                title = stringResource(R.string.delete),
                onClick = onDeleteClick
            )
        }
    }

}
