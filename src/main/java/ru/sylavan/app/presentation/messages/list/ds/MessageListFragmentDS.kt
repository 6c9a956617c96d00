package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview entry point with no content, so it renders nothing.
 */
@Preview
@Composable
private fun MessageListFragmentDSPreview() {
}
