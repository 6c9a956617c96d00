package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Accepts text and highlight colour but changes nothing.
 */
internal object SearchTextChangeNoOpLambda : (TextFieldValue, Color) -> Unit {
	override fun invoke(p1: TextFieldValue, p2: Color) {
	}
}
