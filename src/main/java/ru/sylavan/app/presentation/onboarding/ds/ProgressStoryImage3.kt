/*
 * Fills the shared story layout with the third page's drawable and strings, and a fixed logo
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
fun ProgressStoryImage3Preview1() {
	AppTheme(false) {
		ProgressStoryImage3()
	}
}

@Composable
@Preview
fun ProgressStoryImage3Preview2() {
	AppTheme(false) {
		ProgressStoryImage3()
	}
}

/**
 * Third onboarding page; the logo slot holds its logo header.
 */
@Composable
fun ProgressStoryImage3(modifier: Modifier = Modifier) {
	// The header lambda is read from a shared object field, so the same instance is passed on
	// every call.
	ProgressStoryComposable(
		modifier = modifier,
		logoHeader = ComposableSingletonsProgressStoryImage3Kt.lambda_1,
		imageRes = R.drawable.onboarding_3,
		titleRes = R.string.onboarding3_title,
		contentRes = R.string.onboarding3_content
	)
}
