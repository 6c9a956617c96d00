/*
 * Renders the message list bottom sheet with select-all, mark-read and delete all enabled. It sits
 * top-start in a box with a rectangular primaryLvl1 background and the theme's content padding.
 * All three action callbacks do nothing.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import ru.sylavan.app.R

@Composable
fun MessageListBottomSheetContent() {
    val colors = AppThemeLocal.AppColorsKey.current
    Box(
        modifier =
            Modifier
                .background(color = colors.primaryLvl1, shape = RectangleShape)
                .padding(AppPaddings.contentPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // The select-all label is resolved from resources at composition, and the check-on icon is
        // fixed.
        MessageListBottomSheet(
            parameters =
                MessageListBottomSheetParameters(
                    selectAllTitle = stringResource(R.string.bottom_sheet_select_all),
                    selectAllIcon = R.drawable.ic_check_on,
                    isMarkReadEnabled = true,
                    isDeleteEnabled = true,
                ),
            frSelectAll = {},
            frMark = {},
            frDelete = {},
        )
    }
}
