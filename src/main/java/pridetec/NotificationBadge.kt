/*
 * Draws a notification icon with a count badge, and bumps the badge when it appears or its count
 * changes. NotificationIcon turns the count and touch flag into alpha, width and scale modifiers.
 * It hands them to NotificationBadgeLayout, which only stacks the icons and the badge. One
 * Animatable scale drives both the badge bump and the highlighted icon's fade, so the two move
 * together.
 */
package pridetec

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.sylavan.app.R
import theme.AppTheme
import tokens.notificationBadgeIconSize
import tokens.notificationBadgeTextFontSize

/**
 * Counts below 1 hide the badge, and counts above 99 keep the badge but hide its text. isTouched
 * only decides whether the bump runs, not whether the badge is visible.
 */
@Composable
fun NotificationIcon(
    modifier: Modifier,
    isTouched: Boolean,
    numberOfNotifications: Int,
) {
    // Only show the notification badge if the icon is touched and there is at least 1 notification
    val showNotificationBadge = isTouched && numberOfNotifications > 0

    // Scale of the badge; the highlighted icon fades in while the scale is above 1
    val touchedScale = remember { Animatable(1f) }
    // Maps scale 1..1.5 to alpha 0..1: 1f at rest gives 0, 1.25f gives 0.5, and the 1.5f peak
    // gives 1.
    val focusIconAlpha = (touchedScale.value - 1) * 2

    // Hide the text if there are more than 99 notifications and make the badge wider if there are
    // between 10 and 99 notifications (e.g. room for a 2-digit number).
    val badgeTextAlpha =
        if (numberOfNotifications > 99)
            0f
        else
            1f
    // A count of zero or less, negative counts included, gives alpha 0, so the badge keeps its
    // space in the layout but is not seen.
    val badgeAlpha =
        if (numberOfNotifications >= 1)
            1f
        else
            0f
    var badgeTextScaleFactor = 1f
    // The aspect ratio comes from this factor, so the 13dp-high badge is 13dp wide for one digit
    // and about 18.2dp wide for two.
    if (numberOfNotifications in 10..99) {
        badgeTextScaleFactor = 1.4f
    }

    NotificationBadgeLayout(
        modifier = modifier,
        focusIconModifier = Modifier.alpha(focusIconAlpha),
        badgeModifier =
        Modifier
            .alpha(badgeAlpha)
            .height(13.dp)
            .aspectRatio(badgeTextScaleFactor, matchHeightConstraintsFirst = true)
            .graphicsLayer {
                // Scaling in the graphics layer enlarges the badge around its center when it is
                // drawn, without changing its measured size, so nearby content does not shift.
                scaleX = touchedScale.value
                scaleY = touchedScale.value
            },
        badgeTextModifier = Modifier.alpha(badgeTextAlpha),
        badgeText = "$numberOfNotifications",
    )

    // Bump the badge when it is shown or the amount changes
    LaunchedEffect(showNotificationBadge, numberOfNotifications) {
        // The effect restarts whenever either key changes and cancels a bump that is still
        // running. The two animateTo calls run in turn, up to 1.5 and then back to 1.
        if (showNotificationBadge) {
            touchedScale.animateTo(1.5f)
            touchedScale.animateTo(1f)
        }
    }
}

@Composable
fun NotificationBadgeLayout(
    modifier: Modifier,
    focusIconModifier: Modifier,
    badgeModifier: Modifier,
    badgeTextModifier: Modifier,
    badgeText: String,
) {
    // Later children draw on top, so the highlighted icon sits beneath the plain icon, and the
    // badge is drawn last in the bottom-end corner.
    Box(
        modifier = modifier.size(notificationBadgeIconSize),
        contentAlignment = Alignment.Center
    ) {
        // Highlighted icon
        Icon(
            modifier = focusIconModifier
                .align(Alignment.Center)
                .size(notificationBadgeIconSize),
            painter = painterResource(R.drawable.ic_notification_action),
            contentDescription = null,
            tint = AppTheme.colors.icon
        )

        // Show the original icon
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(notificationBadgeIconSize),
            painter = painterResource(R.drawable.ic_notification),
            contentDescription = null,
            tint = AppTheme.colors.icon
        )

        // Badge with the notification amount
        Box(
            modifier = badgeModifier
                .background(
                    color = AppTheme.colors.badgeBackground,
                    shape = RoundedCornerShape(100)
                )
                .align(Alignment.BottomEnd),
            contentAlignment = Alignment.Center
        ) {
            // Turning off includeFontPadding drops the extra font padding so the digits center in
            // the 13dp badge; the test tag lets UI tests find the counter.
            Text(
                modifier = badgeTextModifier
                    .wrapContentSize()
                    .testTag("notification_counter"),
                text = badgeText,
                color = AppTheme.colors.badgeContent,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = notificationBadgeTextFontSize,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily.Monospace,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}
