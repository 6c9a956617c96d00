/*
 * Draws a full-width header row with a fixed leading gap, a title that takes the free width, and a
 * trailing icon button whose taps go straight to the caller's onClick.
 */
package ru.sylavan.app.presentation.profile.review.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun ProfileHeaderItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the start edge gets an explicit gap; the trailing side's spacing comes from the
        // IconButton itself.
        Spacer(modifier = Modifier.width(AppDimens.padding))

        // A weight of 1f gives the title all the width left after the spacer and button. A long
        // title therefore wraps or clips rather than pushing the icon out. It also leaves
        // SpaceBetween no free space to distribute.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = LocalAppTheme.current.titleH2
        )

        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = AppThemeLocal.current.regularGrey
            )
        }
    }
}
