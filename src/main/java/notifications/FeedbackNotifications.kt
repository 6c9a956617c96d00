package notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import theme.AppTheme

/**
 * Notification blocks of the feedback message step (server "infoNotifications").
 */
sealed class NotificationStyle {
    /** Background from a server hex colour such as "ED5757"; an unparsable one falls back to the theme's. */
    data class Colored(val color: String?) : NotificationStyle()
}

@Composable
private fun NotificationStyle.background(): Color = when (this) {
    is NotificationStyle.Colored -> color
        ?.let { runCatching { Color(android.graphics.Color.parseColor("#$it")) }.getOrNull() }
        ?: AppTheme.colors.notificationBackground
}

@Composable
fun AlertNotification(style: NotificationStyle, text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(style.background())
            .padding(AppPaddings.content),
        color = AppTheme.colors.regularWhite,
        style = AppTheme.typography.alertContent
    )
}

@Composable
fun InfoNotification(
    info: NotificationInfo,
    onNavigate: (CommonNavigation) -> Unit,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(NotificationStyle.Colored(info.color).background())
            .padding(AppPaddings.content),
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            info.title?.let { Text(text = it, style = AppTheme.typography.bodyBold) }
            info.text?.let { Text(text = it, style = AppTheme.typography.body) }
            val url = info.url
            if (info.link != null && url != null) {
                Text(
                    text = info.link,
                    modifier = Modifier.clickable { onNavigate(CommonNavigation.HandleUrlOrDeeplink(url)) },
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.body
                )
            }
        }
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}

@Composable
fun InfoText(text: String, color: Color) {
    Text(text = text, color = color, style = AppTheme.typography.bodyB2)
}
