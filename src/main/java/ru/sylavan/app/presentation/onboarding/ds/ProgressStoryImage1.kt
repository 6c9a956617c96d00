/*
 * Fills the shared story layout with the first page's drawable and strings, and a fixed logo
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
fun ProgressStoryImage1Preview1() {
	AppTheme(false) {
		ProgressStoryImage1()
	}
}

@Composable
@Preview
fun ProgressStoryImage1Preview2() {
	AppTheme(false) {
		ProgressStoryImage1()
	}
}

/**
 * First onboarding page; the logo slot holds its logo header.
 */
@Composable
fun ProgressStoryImage1(modifier: Modifier = Modifier) {
	// The header lambda is read from a shared object field, so the same instance is passed on
	// every call.
	ProgressStoryComposable(
		modifier = modifier,
		logoHeader = ComposableSingletonsProgressStoryImage1Kt.lambda_1,
		imageRes = R.drawable.onboarding_1,
		titleRes = R.string.onboarding1_title,
		contentRes = R.string.onboarding1_content
	)
}
