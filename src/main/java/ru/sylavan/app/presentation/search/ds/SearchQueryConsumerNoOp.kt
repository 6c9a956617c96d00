/*
 * Text-field value consumer that ignores every value passed to it.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.text.input.TextFieldValue

internal data object SearchQueryConsumerNoOp : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
    }
}
