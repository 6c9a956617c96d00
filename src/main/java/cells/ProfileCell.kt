/*
 * Lays out one tappable profile row: an optional start icon, a text column with the title and an
 * optional subtitle, and an optional end icon, spaced by the regular padding. The caller supplies
 * the click handler, the test tags and the drawable ids. Each null icon or subtitle is left out,
 * so the row holds only the parts given.
 */
package cells

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppPaddings
import app.ui.compose.withTestTag
import theme.AppTheme

/**
 * Clickable profile row: a start icon, a title with an optional subtitle under it, and an end
 * icon; each part carries its own test tag.
 */
@Composable
fun ProfileCell(
    modifier: Modifier = Modifier,
    title: String,
    titleMaxLines: Int = Int.MAX_VALUE,
    titleTestTag: String = "",
    subtitle: String? = null,
    subtitleTestTag: String = "",
    @DrawableRes startIcon: Int? = null,
    startIconTestTag: String = "",
    @DrawableRes endIcon: Int? = null,
    endIconTestTag: String = "",
    titleStyle: TextStyle = AppTheme.typography.bodyB1,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the whole padded row is the touch target. No end padding
    // is set, so the end icon sits at the row's end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = AppPaddings.regular, top = AppPaddings.small, bottom = AppPaddings.small),
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null start icon drops both the image and its spacedBy gap, so the text starts right
        // after the start padding.
        startIcon?.let {
            // A null content description leaves the icon unannounced by accessibility services.
            Image(painterResource(it), null, Modifier.withTestTag(startIconTestTag))
        }
        // weight(1f) gives the column all width left after the icons, which keeps the end icon at
        // the row's end even with a short title.
        Column(modifier = Modifier.weight(1f)) {
            // With the default Int.MAX_VALUE the title wraps freely; a limit such as 1 cuts it
            // with an ellipsis.
            Text(
                text = title,
                style = titleStyle,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.withTestTag(titleTestTag),
            )
            subtitle?.let {
                // The subtitle always uses the hint typography and dark grey, whatever titleStyle
                // is passed.
                Text(
                    text = it,
                    style = AppTheme.typography.hintC3,
                    color = AppTheme.colors.regularDarkGrey,
                    modifier = Modifier.withTestTag(subtitleTestTag),
                )
            }
        }
        endIcon?.let {
            Image(painterResource(it), null, Modifier.withTestTag(endIconTestTag))
        }
    }
}
