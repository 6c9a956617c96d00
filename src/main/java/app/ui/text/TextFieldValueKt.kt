package app.ui.text

import androidx.compose.ui.text.input.TextFieldValue

/** A field value holding only the text, with the default selection and no composition. */
fun textFieldValueOf(text: String): TextFieldValue = TextFieldValue(text)
