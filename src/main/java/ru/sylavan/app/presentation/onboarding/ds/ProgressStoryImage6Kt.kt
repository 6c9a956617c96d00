/*
 * Renders the sixth onboarding page by handing a header lambda, a drawable and title and content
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
fun ProgressStoryImage6(
    modifier: Modifier = Modifier,
) {

    // Only these arguments differ from the fourth page, so layout changes belong in the shared
    // composable.
    ProgressStoryComposable(
        modifier = modifier,
        logoHeader = `ComposableSingletons$ProgressStoryImage6Kt`.lambda_1,
        imageRes = R.drawable.onboarding_6,
        titleRes = R.string.onboarding6_title,
        contentRes = R.string.onboarding6_content,
    )
}

@Preview(device = Devices.PIXEL_5)
@Composable
fun ProgressStoryImage6Preview1() { AppTheme(false) { ProgressStoryImage6() } }

@Preview(device = "spec:width=360dp,height=640dp,dpi=420")
@Composable
fun ProgressStoryImage6Preview2() { AppTheme(false) { ProgressStoryImage6() } }
