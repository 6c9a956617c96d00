/*
 * Renders a placeholder block from a StubConfig: an image, a title and a subtitle stacked in a
 * centered column on the secondary background. The config's three resource IDs are resolved during
 * composition through painterResource and stringResource, so switching the config variant swaps
 * all three at once. The preview at the end shows the Empty variant in the light theme.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun StubItem(
    modifier: Modifier = Modifier,
    config: StubConfig,
) {
    // The box fills the width and anchors the column at the top center, so the stub starts at the
    // top of the box rather than its vertical middle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundSecondary),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(horizontal = AppPaddings.content),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative with a null contentDescription, so only the two texts carry
            // meaning for accessibility.
            Image(
                painter = painterResource(id = config.getImageResId()),
                contentDescription = null,
                modifier = Modifier.padding(top = AppPaddings.stubImageTop)
            )
            // Both texts fill the width, so TextAlign.Center centers every wrapped line and not
            // just the text block as a whole.
            Text(
                text = stringResource(id = config.getTitleResId()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppPaddings.stubTitleTop),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            // The subtitle's gap above it reuses the content padding, and its color and style set
            // it apart from the title.
            Text(
                text = stringResource(id = config.getSubtitleResId()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppPaddings.content),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun StubItemPreview() {
    AppTheme(darkTheme = false) {
        StubItem(
            config = StubConfig.Empty
        )
    }
}
