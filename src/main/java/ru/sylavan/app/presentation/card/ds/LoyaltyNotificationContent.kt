/*
 * Shows the loyalty program banner with fixed title and text, followed by bottom spacing, in a
 * column.
 */
package ru.sylavan.app.presentation.card.ds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.infobanner.InfoBanner
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import theme.AppTheme
import app.theme.AppPaddings

@Composable
fun LoyaltyNotificationContent(onClick: () -> Unit) {
    Column {
        // Both the banner tap and the close tap call the same onClick, so the caller cannot tell
        // them apart; the icon slot is passed empty.
        InfoBanner(
            backgroundColor = AppTheme.colors.secondaryLightCyan,
            title = stringResource(R.string.loyalty_program_notification_title),
            contentText = stringResource(R.string.loyalty_program_notification_content),
            iconContent = {},
            onClick = { onClick() },
            onCloseClick = { onClick() },
        )
        // Keeps a fixed gap below the banner from whatever follows it.
        Spacer(modifier = Modifier.height(AppPaddings.bannerBottom))
    }
}
