/*
 * Draws an agreement row: an optional checkbox next to HTML text whose links pass their URL back
 * to the caller. The text takes its style and color from the app theme's typography and colors.
 * Each element gets a test tag built from a base name plus the shared index and suffix.
 */
package ru.sylavan.app.designsystem.wevview

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.compose.withIndexedTag
import androidx.compose.material3.Checkbox

@Composable
fun AgreementsView(
    modifier: Modifier = Modifier,
    text: String,
    onUrlClick: (String) -> Unit,
    showCheckbox:Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    tagIndex: String = "",
    tagSuffix: String = ""
) {
    Row(
        modifier = modifier.withIndexedTag("agreements", tagIndex, tagSuffix),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the checkbox is hidden, the checked value and its callback are ignored.
        if(showCheckbox) {
            Checkbox(
                modifier = Modifier.withIndexedTag("agreements_checkbox", tagIndex, tagSuffix),
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }

        val t = LocalAppTypography.current
        val c = LocalAppColors.current
        // Weight 1 gives the text all the width left beside the checkbox, so long text wraps
        // instead of pushing the checkbox aside.
        HtmlTextComposeDS(
            modifier = Modifier.weight(1f),
            html = text,
            textStyle = t.hintC3,
            color = c.regularGrey,
            textAlign = TextAlign.Start,
            onClick = onUrlClick
        )
    }
}

@Preview
@Composable
fun AgreementsViewPreview() {
    AppTheme(darkTheme = false) {
        AgreementsView(
            text = "aiwjfiawjfiwafjiwafjwiafji",
            checked = true,
            onCheckedChange = {},
            onUrlClick = {}
        )
    }
}
