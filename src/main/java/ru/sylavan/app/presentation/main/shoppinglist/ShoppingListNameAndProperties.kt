/*
 * Renders a shopping list's header. The first row shows the name and an optional item count. The
 * second row shows the last-updated date and time and an optional shared-members icon and count.
 * Each display string is worked out first, with null meaning its element is left out, and the
 * layout only checks for those nulls. A preview shows the header with both optional parts visible.
 */
package ru.sylavan.app.presentation.main.shoppinglist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.theme.AppDimens
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.HorizontalSpacer
import ru.sylavan.app.R
import ru.sylavan.app.util.GlobusDateFormatter
import java.time.LocalDateTime

@Composable
fun ShoppingListNameAndProperties(
    modifier: Modifier = Modifier,
    name: String,
    dateChanged: LocalDateTime,
    memberCount: Int,
    itemCount: Int?,
) {
    // A list counts as shared only with two or more members. For example, 131 gives "131", while 1
    // or 0 gives null and hides both the icon and the number.
    val sharedByMultipleText: String? = if (memberCount >= 2) {
        memberCount.toString()
    } else {
        null
    }

    // A null or zero count hides the counter. For example, 13 shows "13" and 0 shows nothing.
    val itemCountText: String? = if (itemCount != null && itemCount > 0) {
        itemCount.toString()
    } else {
        null
    }

    // orEmpty turns a null date part into an empty string, so the time is still shown in the
    // format string.
    val datePart = GlobusDateFormatter.formatDateOptionalYear(dateChanged).orEmpty()
    val lastUpdatedText: String = stringResource(
        R.string.shopping_list_last_updated,
        datePart,
        GlobusDateFormatter.formatTime(dateChanged),
    )

    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight with fill set to false lets a long name shrink and be cut to one line with
            // an ellipsis. This leaves room for the count without stretching a short name across
            // the row.
            Text(
                text = name,
                modifier = Modifier.weight(1f, fill = false),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title,
            )

            if (itemCountText != null) {
                HorizontalSpacer(width = AppDimens.itemSpacing)
                // Wrap-content width and visible overflow keep the count whole while the name
                // gives up the space.
                Text(
                    text = itemCountText,
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    style = AppTheme.typography.title,
                )
            }
        }

        // The users icon row is taller, so the extra gap is only needed without it
        if (sharedByMultipleText == null) {
            VerticalSpacer(height = AppDimens.rowSpacing)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = lastUpdatedText,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )

            // The icon has no content description, so the number after it is the only text this
            // part gives.
            if (sharedByMultipleText != null) {
                HorizontalSpacer(width = AppDimens.itemSpacing)
                Icon(
                    painter = painterResource(R.drawable.ic_multi_users),
                    contentDescription = null,
                    modifier = Modifier,
                    tint = AppTheme.colors.textSecondary,
                )
                Text(
                    text = sharedByMultipleText,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}

@Preview
@Composable
fun ShoppingListNameAndPropertiesPreview() {
    AppTheme(darkTheme = false) {
        // The very long name tests the ellipsis. The member and item counts are above their
        // limits, so both optional parts appear.
        ShoppingListNameAndProperties(
            name = "OAFWKOAFKW OAFWKOAFKW OAFWKOAFKW OAFWKOAFKW OAFWKOAFKW OAFWKOAFKW",
            dateChanged = LocalDateTime.now(),
            memberCount = 131,
            itemCount = 13,
        )
    }
}
