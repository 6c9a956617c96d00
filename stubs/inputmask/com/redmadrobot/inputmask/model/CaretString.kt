// Stand-in for input-mask-android (com.redmadrobot:input-mask-android), which no registry serves:
// a text with the caret position in it.
package com.redmadrobot.inputmask.model

data class CaretString(
    val string: String,
    val caretPosition: Int
)
