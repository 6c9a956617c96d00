package theme

import androidx.compose.ui.unit.sp

/** Size of the unread marker placed inline in front of a message's time. */
val unreadIconWidth = 8.sp
val unreadIconHeight = 8.sp
