/*
 * Draws one notification inside an animated visibility scope: an info banner, then a medium
 * vertical spacer, stacked in a column. The arrow appears only when a url or link is present. The
 * click and close handlers are remembered against the values they capture, so they are rebuilt
 * only when those values change.
 */
package app.feedback.contacts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.infobanner.InfoBanner
import app.theme.AppDimens
import theme.LocalAppColors
import app.ui.compose.VerticalSpacer
import app.ui.compose.parseColorOrDefault
import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.NotificationIconLambda

public final class NotificationAnimatedContent(
    val info: NotificationInfo,
    val onNavigate: Function1<CommonNavigation, Unit>,
    changedFlags: Int,
    val visibleState: MutableState<Boolean>,
    val onIndexChange: Function1<Int, Unit>,
    defaultFlags: Int
) {
    @Composable
    public fun AnimatedVisibilityScope.Content() {
        Column {
            val colors = LocalAppColors.current
            // The background colour comes from info.color, with the theme's notification
            // background passed alongside as the default.
            val bgColor = parseColorOrDefault(colors.notificationBackground, this@NotificationAnimatedContent.info.color)
            // A null title or text becomes an empty string, so the banner never receives null
            // text.
            val title = this@NotificationAnimatedContent.info.title ?: ""
            val text = this@NotificationAnimatedContent.info.text ?: ""
            // The action is shown when the notification carries a url or a link
            val hasAction = !this@NotificationAnimatedContent.info.url.isNullOrBlank() ||
                !this@NotificationAnimatedContent.info.link.isNullOrBlank()
            val content = NotificationIconLambda(this@NotificationAnimatedContent.info)
            // Keyed on info and onNavigate, so a new link handler is built only when one of them
            // changes.
            val onActionClick = remember(this@NotificationAnimatedContent.info, this@NotificationAnimatedContent.onNavigate) {
                OpenNotificationLink(this@NotificationAnimatedContent.info, this@NotificationAnimatedContent.onNavigate)
            }
            // Rebuilt only when the visible state, the index callback or the info changes; all
            // three are handed to the dismiss action.
            val onDismiss = remember(
                this@NotificationAnimatedContent.visibleState,
                this@NotificationAnimatedContent.onIndexChange,
                this@NotificationAnimatedContent.info
            ) {
                NotificationDismissAction(
                    this@NotificationAnimatedContent.onIndexChange,
                    this@NotificationAnimatedContent.info,
                    this@NotificationAnimatedContent.visibleState
                )
            }

            // The banner is always clickable and only the arrow depends on hasAction. For example,
            // with a null url and a blank link the arrow is hidden, yet a tap still calls
            // onActionClick.
            InfoBanner(
                backgroundColor = bgColor,
                title = title,
                contentText = text,
                isClickable = true,
                iconContent = { content() },
                showArrow = hasAction,
                onClick = onActionClick,
                onCloseClick = onDismiss
            )
            VerticalSpacer(height = AppDimens.medium)
        }
    }
}
