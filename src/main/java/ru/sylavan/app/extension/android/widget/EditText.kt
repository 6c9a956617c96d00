/*
 * Sets the text with dots turned into commas and the cursor at its end, while the watcher is
 * detached.
 */
package ru.sylavan.app.extension.android.widget

import android.text.TextWatcher
import android.widget.EditText

fun EditText.setTextWithoutNotifyWatcher(text: String, watcher: TextWatcher) {
    removeTextChangedListener(watcher)
    setText(text.replace(".", ","))
    setSelection(length())
    addTextChangedListener(watcher)
}
