/*
 * Holds every argument of a text field. When invoked with a Composer, it passes them all to
 * KeyboardTextFieldContent.content, so the field can be drawn again from the stored values.
 */
package app.ui.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import d2.v6_2
import h2.p2_2
import i4.x0_2
import t1.c2_2
import t1.d2_2

class TextFieldComposableLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val text: String,
    private val label: String,
    private val placeholder: String,
    private val minLines: Int,
    private val maxLines: Int,
    private val textStyle: d2_2,
    private val keyboardOptions: v6_2,
    private val interactionSource: c2_2,
    private val singleLine: Boolean,
    private val visualTransformation: x0_2,
    private val onValueChange: Function1<String, Unit>,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int): Unit {
        // The Int argument is unused. The first flag word goes through p2_2.i with its lowest bit
        // set, while changed1 is passed unmodified.
        val changed1 = p2_2.i(changed or 1)
        KeyboardTextFieldContent.content(
            modifier, enabled, text, label, placeholder, minLines, maxLines,
            textStyle, keyboardOptions, interactionSource, singleLine, visualTransformation,
            onValueChange, onClick, composer, changed1, this.changed1
        )
        return Unit
    }
}
