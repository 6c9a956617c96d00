/*
 * Acts as the decoration content of a text field. Given the inner text field composable, it passes
 * b7_2.b the current text, the captured interaction source and text style, a placeholder, colors
 * from u0_2.c() and padding.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import d2.b7_2
import d2.e7_2
import app.ui.input.u0_2

/**
 * Лямбда для отображения поля ввода сообщения
 */
class ChatInputFieldLambda(
    private val textFieldValue: TextFieldValue,
    private val interactionSource: l1.j_2,
    private val textStyle: s1.g_2,
    private val placeholderText: String
) :
    Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        // Argument order is start, top, end, bottom, so e2.a1_2.b sets both horizontal sides and
        // e7_2.a sets both vertical ones.
        val contentPadding = PaddingValues(e2.a1_2.b, e7_2.a, e2.a1_2.b, e7_2.a)
        val colors = u0_2.c()
        b7_2.b(
            textFieldValue.text,
            innerTextField,
            interactionSource,
            {
                Text(text = placeholderText)
            },
            textStyle,
            colors,
            contentPadding,
            null
        )
    }
}
