/*
 * Renders the fourth onboarding page by handing a header lambda, a drawable and title and content
 * string resources to ProgressStoryComposable, which does all the layout; two previews show it
 * inside AppTheme(false) on two screen sizes.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import theme.AppTheme

@Composable
fun ProgressStoryImage4(
    modifier: Modifier = Modifier,
) {

    // Only these arguments differ from the sixth page, so layout changes belong in the shared
    // composable.
    ProgressStoryComposable(
        modifier = modifier,
        logoHeader = `ComposableSingletons$ProgressStoryImage4Kt`.lambda_1,
        imageRes = R.drawable.onboarding_4,
        titleRes = R.string.onboarding4_title,
        contentRes = R.string.onboarding4_content,
    )
}

@Preview(device = Devices.PIXEL_5)
@Composable
fun ProgressStoryImage4Preview1() { AppTheme(false) { ProgressStoryImage4() } }

@Preview(device = "spec:width=360dp,height=640dp,dpi=420")
@Composable
fun ProgressStoryImage4Preview2() { AppTheme(false) { ProgressStoryImage4() } }
