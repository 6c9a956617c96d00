/*
 * Turns each kind of UniversalEvent into one shared column layout, InfoColumn. The kinds differ
 * only in how the icon slot is built. FullscreenEvent uses EventIcon at the decor circle size,
 * with the grey circle when asked. MiniFullscreenEvent uses EventIcon at the smaller image size
 * and never draws the circle. FullscreenEventWithContent passes its own composable straight in as
 * the icon. Dismissed skips the column and shows only a spinner.
 */
package app.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Draws a [UniversalEvent] as a centred stub: icon (on a grey circle when asked), title, subtitle
 * and up to two buttons; [UniversalEvent.Dismissed] shows the loading indicator.
 */
@Composable
fun InfoItem(
    modifier: Modifier = Modifier,
    event: UniversalEvent,
) {
    when (event) {
        // The box takes the whole area given by modifier, so the spinner sits in the middle of the
        // screen space rather than at its top-left corner.
        UniversalEvent.Dismissed -> Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = AppTheme.colors.regularOrange)
        }

        is UniversalEvent.FullscreenEvent -> InfoColumn(
            modifier = modifier,
            icon = event.icon?.let { { EventIcon(it, event.needGreyRoundBg, AppDimens.decorCircleSize) } },
            title = event.title,
            subtitle = event.subtitle,
            primaryBtnTitle = event.primaryBtnTitle,
            primaryBtnTag = event.primaryBtnTag,
            onPrimaryBtnClick = event.onPrimaryBtnClick,
            secondaryBtnTitle = event.secondaryBtnTitle,
            onSecondaryBtnClick = event.onSecondaryBtnClick,
        )

        is UniversalEvent.MiniFullscreenEvent -> InfoColumn(
            modifier = modifier,
            icon = event.icon?.let { { EventIcon(it, false, AppDimens.imageSize) } },
            title = event.title,
            subtitle = event.subtitle,
            primaryBtnTitle = event.primaryBtnTitle,
            primaryBtnTag = event.primaryBtnTag,
            onPrimaryBtnClick = event.onPrimaryBtnClick,
            secondaryBtnTitle = event.secondaryBtnTitle,
            onSecondaryBtnClick = event.onSecondaryBtnClick,
        )

        is UniversalEvent.FullscreenEventWithContent -> InfoColumn(
            modifier = modifier,
            icon = event.content,
            title = event.title,
            subtitle = event.subtitle,
            primaryBtnTitle = event.primaryBtnTitle,
            primaryBtnTag = event.primaryBtnTag,
            onPrimaryBtnClick = event.onPrimaryBtnClick,
            secondaryBtnTitle = event.secondaryBtnTitle,
            onSecondaryBtnClick = event.onSecondaryBtnClick,
        )
    }
}

/**
 * The box fixes the icon's footprint at size, so the grey circle, when drawn, has that diameter,
 * and the drawable is centred inside it.
 */
@Composable
private fun EventIcon(icon: Int, needGreyRoundBg: Boolean, size: Dp) {
    // The background comes before size in the chain, so the circle covers the full sized box
    // behind the drawable.
    val background = if (needGreyRoundBg) {
        Modifier.background(AppTheme.colors.primaryUltraLightGrey, CircleShape)
    } else {
        // Without the grey background the box is plain, so only the drawable shows.
        Modifier
    }
    Box(modifier = background.size(size), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(id = icon), contentDescription = null)
    }
}

/**
 * Each text or button block puts its own spacer inside its if. Space therefore appears only when
 * the block itself is shown. For example, with a blank title and a present subtitle, the subtitle
 * sits titleGap below the icon, not stubTitleTop plus titleGap.
 */
@Composable
private fun InfoColumn(
    modifier: Modifier,
    icon: (@Composable () -> Unit)?,
    title: String?,
    subtitle: String?,
    primaryBtnTitle: String?,
    primaryBtnTag: String?,
    onPrimaryBtnClick: (() -> Unit)?,
    secondaryBtnTitle: String?,
    onSecondaryBtnClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null icon draws nothing, so the title's spacer becomes the column's first element.
        icon?.invoke()
        // Null and blank both hide the title; the check also smart-casts title to a non-null
        // String for Text.
        if (!title.isNullOrBlank()) {
            Spacer(Modifier.height(AppPaddings.stubTitleTop))
            Text(
                text = title,
                style = AppTheme.typography.titleH2,
                color = AppTheme.colors.primaryBlack,
                textAlign = TextAlign.Center,
            )
        }
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(AppPaddings.titleGap))
            Text(
                text = subtitle,
                style = AppTheme.typography.bodyB2,
                color = AppTheme.colors.regularGrey,
                textAlign = TextAlign.Center,
            )
        }
        // A null primaryBtnTag becomes an empty tag. A null onPrimaryBtnClick still shows the
        // button, but tapping it does nothing.
        if (!primaryBtnTitle.isNullOrBlank()) {
            Spacer(Modifier.height(AppPaddings.big))
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                text = primaryBtnTitle,
                type = ButtonType.Primary,
                tag = primaryBtnTag.orEmpty(),
                onClick = { onPrimaryBtnClick?.invoke() },
            )
        }
        // No spacer comes before this button, so it sits right under the primary button, or under
        // the last shown text. It gets no tag, and a null click handler makes it do nothing.
        if (!secondaryBtnTitle.isNullOrBlank()) {
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                text = secondaryBtnTitle,
                type = ButtonType.Secondary,
                onClick = { onSecondaryBtnClick?.invoke() },
            )
        }
    }
}
