/*
 * Two list building blocks, each a full-width row with large horizontal padding and vertically
 * centred content: a section header, and a tappable row with its text between two icons. Both take
 * fonts and colours from AppTheme, so they follow the theme they are composed in.
 */
package widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Section title with an optional action text on the right; the action is clickable only when
 * onClick is given.
 */
@Composable
fun SectionHeader(
    title: String,
    actionText: String?,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppPaddings.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the action text leaves, pushing the action to
        // the right end; a long title wraps instead of covering it.
        Text(text = title, modifier = Modifier.weight(1f), style = AppTheme.typography.title)
        if (actionText != null) {
            // With actionText but no onClick the text is still drawn in the primary colour, only
            // not clickable; a null actionText draws nothing, even when onClick is given.
            Text(
                text = actionText,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                color = AppTheme.colors.primary,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * One row of a list: start icon, text and end icon; the whole row is the click target.
 */
@Composable
fun ActionListItem(
    @DrawableRes startIcon: Int,
    startIconTint: Color,
    @DrawableRes endIcon: Int,
    endIconTint: Color,
    text: String,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area is part of the touch target; with
    // isEnabled false the row is drawn the same but ignores taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(horizontal = AppPaddings.large, vertical = AppPaddings.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Null content descriptions leave both icons out of accessibility, so only the text is
        // read out.
        Icon(painterResource(startIcon), contentDescription = null, tint = startIconTint)
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppPaddings.medium),
            style = AppTheme.typography.body
        )
        Icon(painterResource(endIcon), contentDescription = null, tint = endIconTint)
    }
}
