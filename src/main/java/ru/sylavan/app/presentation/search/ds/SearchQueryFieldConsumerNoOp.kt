/*
 * Consumer for search field values that discards each incoming TextFieldValue.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.text.input.TextFieldValue

internal data object SearchQueryFieldConsumerNoOp : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
    }
}
