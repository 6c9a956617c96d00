/*
 * Renders the seventh onboarding story and two design-time previews of it. Both previews wrap the
 * story in AppTheme(false) inside a black Box that is 200 dp tall. They differ only in preview
 * device, and the second uses the tablet profile.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.sylavan.app.R
import theme.AppTheme

/**
 * Shows the seventh onboarding story by passing its picture, title and body text to
 * ProgressStoryComposable, with its logo header as the second argument.
 */
@Composable
fun ProgressStoryImage7(
    modifier: Modifier = Modifier,
) {
    ProgressStoryComposable(
        modifier = modifier,
        logoHeader = ComposableSingletonsProgressStoryImage7Kt.lambda_1,
        imageRes = R.drawable.onboarding_7,
        titleRes = R.string.onboarding7_title,
        contentRes = R.string.onboarding7_content,
    )
}

/**
 * Preview on the default device, where the fixed 200 dp height shows the story in a short box.
 */
@Preview
@Composable
fun ProgressStoryImage7Preview1() {
    AppTheme(false) {
        Box(modifier = Modifier
            .background(Color.Black)
            .height(200.dp)){
            ProgressStoryImage7()
        }
    }
}

/**
 * The same content as the first preview, rendered on the tablet device profile to check the wider
 * layout.
 */
@Preview(device = Devices.TABLET)
@Composable
fun ProgressStoryImage7Preview2() {
    AppTheme(false) {
        Box(modifier = Modifier
            .background(Color.Black)
            .height(200.dp)){
            ProgressStoryImage7()
        }
    }
}
