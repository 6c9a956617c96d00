/*
 * Fills the shared story layout with the second page's drawable and strings, and a fixed logo
 * header in the slot. Two identical previews render it inside AppTheme so the layout's theme
 * colours and typography resolve.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import theme.AppTheme

@Composable
@Preview
fun ProgressStoryImage2Preview1() {
	AppTheme(false) {
		ProgressStoryImage2()
	}
}

@Composable
@Preview
fun ProgressStoryImage2Preview2() {
	AppTheme(false) {
		ProgressStoryImage2()
	}
}

/**
 * Second onboarding page; the logo slot holds its logo header.
 */
@Composable
fun ProgressStoryImage2(modifier: Modifier = Modifier) {
	// The header lambda is read from a shared object field, so the same instance is passed on
	// every call.
	ProgressStoryComposable(
		modifier = modifier,
		logoHeader = ComposableSingletonsProgressStoryImage2Kt.lambda_1,
		imageRes = R.drawable.onboarding_2,
		titleRes = R.string.onboarding2_title,
		contentRes = R.string.onboarding2_content
	)
}
