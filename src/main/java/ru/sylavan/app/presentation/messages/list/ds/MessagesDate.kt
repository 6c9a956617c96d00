/*
 * Draws a date header in the message list. GlobusDateFormatter formats the item's date, also given
 * the localized today and yesterday strings. The result appears as a full-width text band on the
 * secondary background, with a divider below it.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import theme.AppTheme

import app.theme.AppPaddings

import ru.sylavan.app.R
import ru.sylavan.app.util.GlobusDateFormatter

@Composable
fun MessagesDate(
    modifier: Modifier = Modifier,
    item: MessageListItem.Date
) {
    // The caller's modifier is widened to full width and applied only to the column. The text and
    // the divider each build their own fresh modifiers.
    val modifier: Modifier = modifier.fillMaxWidth()
    // Both labels are read from resources on each composition and handed to the formatter. The
    // formatter decides whether either one replaces the plain date.
    val formattedDate: String = GlobusDateFormatter.formatChatDateHeader(
        item.date,
        stringResource(R.string.today),
        stringResource(R.string.yesterday),
    )

    Column(
        modifier = modifier
    ) {
        val dateStyle = AppTheme.typography.date

        val contentColor = AppTheme.colors.textSecondary

        // Background comes before padding, so the colour also fills the padded area. No end
        // padding is set.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.backgroundSecondary)
                .padding(
                    start = AppPaddings.headerPadding,
                    top = AppPaddings.headerPadding,
                    bottom = AppPaddings.headerBottomPadding
                ),
            text = formattedDate,
            color = contentColor,
            style = dateStyle
        )

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider
        )
    }
}
