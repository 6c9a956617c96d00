/*
 * Holds a width, modifier, content and two annotated text parts and, when called, forwards them in
 * that order to BottomSheetLayout.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.AnnotatedString

class TextFieldWrapper(
    val width: Dp,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val firstPart: AnnotatedString,
    val secondPart: AnnotatedString,
) {
    @Composable
    operator fun invoke() {
        BottomSheetLayout(width, modifier, content, firstPart, secondPart)
    }
}
