package tokens

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Size of the notification bell; the badge (13dp high) sits at its bottom end. */
val notificationBadgeIconSize = 24.dp

/** Counter text inside the 13dp badge. */
val notificationBadgeTextFontSize = 9.sp
