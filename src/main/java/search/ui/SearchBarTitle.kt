/*
 * Draws the title in a column, with the subtitle under it when one is given. Both use the bodyB1
 * style and are cut with an ellipsis at their own line limits; the title is black and the subtitle
 * grey.
 */
package search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose.withTestTag
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The toolbar's title, with the subtitle under it when one is given.
 */
@Composable
internal fun SearchBarTitle(
    label: String,
    testTag: String,
    text: String,
    maxLines: Int,
    subtitle: String?,
    subtitleMaxLines: Int,
) {
    Column {
        // Both texts are tagged with the same label and testTag but under different names, so
        // tests can find either one.
        Text(
            text = text,
            modifier = Modifier.withTestTag("proto_toolbar_title_text", label, testTag),
            color = LocalAppColors.current.regularBlack,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = LocalAppTypography.current.bodyB1,
        )
        // A null subtitle adds no second text, while an empty one still adds an empty line.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.withTestTag("proto_toolbar_subtitle", label, testTag),
                color = LocalAppColors.current.regularGrey,
                maxLines = subtitleMaxLines,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.bodyB1,
            )
        }
    }
}
