/*
 * TextFieldValue consumer that does nothing, serving as a placeholder text callback.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.text.input.TextFieldValue

internal data object SearchQueryTextConsumerNoOp : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
    }
}
