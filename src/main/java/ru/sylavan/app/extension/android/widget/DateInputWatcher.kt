/*
 * Keeps an EditText shaped by the mask "__.__.____". On each change it strips dots, underscores
 * and slashes, refills the mask with what remains, writes the result back, moves the cursor and
 * posts the text to the optional validator. beforeTextChanged records the cursor and its
 * neighbouring characters, and onTextChanged uses them to handle backspacing over a dot.
 */
package ru.sylavan.app.extension.android.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ru.sylavan.app.util.LocalInputWatcher

class DateInputWatcher(
    private val editText: EditText,
    private val dateValidator: LocalInputWatcher? = null
) : TextWatcher {
    /**
     * Text the watcher last wrote. Text equal to it is skipped, which stops the watcher's own
     * setText from being processed again.
     */
    private var lastText: String = ""
    private var previousChar: Char? = null
    private var nextChar: Char? = null
    private var selectionEnd: Int = 0
    companion object {
        const val DATE_FIELD_MASC = "__.__.____"
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        selectionEnd = editText.selectionEnd
        // Character before the cursor and the one after the next, taken before the edit; getOrNull
        // gives null past either end.
        previousChar = s.getOrNull(selectionEnd - 1)
        nextChar = s.getOrNull(selectionEnd + 1)
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s.toString() != lastText) {
            if (s.toString().isEmpty()) {
                lastText = s.toString()
                editText.setText(s.toString())
            } else {
                // Backspacing a dot also removes the digit before it. Example: "12.3_.____" with
                // the cursor at 3 becomes s "123_.____"; lastPart "1" and currentPart "3_.____"
                // give "13", so the 2 goes too.
                val phone = if (previousChar == '.' && s.length < lastText.length) {
                    val lastPart = s.toString().substring(0, selectionEnd - 2)
                    val currentPart = s.toString().substring(selectionEnd - 1, s.length)
                    (lastPart+currentPart).replace("[._/]".toRegex(), "")
                } else {
                    s.toString().replace("[._/]".toRegex(), "")
                }
                // Fill the mask placeholders with the entered digits one by one
                var processedString = DATE_FIELD_MASC
                // The mask has eight placeholders, and characters beyond them find no '_' and are
                // dropped.
                for (char in phone) {
                    val indexAt = processedString.indexOf('_')
                    if (indexAt >= 0) {
                        processedString = processedString.replaceRange(indexAt, indexAt + 1, char.toString())
                    }
                }
                var newSelectionEnd: Int
                if (editText.isFocused) {
                    // A first character puts the cursor at 1. Text shorter than the mask is a
                    // deletion, which steps back one place, or two after a dot. Otherwise the
                    // cursor steps forward one place, or two when a dot follows.
                    newSelectionEnd = when {
                        s.length == 1 -> s.length
                        s.length < processedString.length && editText.isFocused -> {
                            when (previousChar) {
                                '.' -> selectionEnd - 2
                                else -> {
                                    if (selectionEnd == 0) selectionEnd
                                    else selectionEnd - 1
                                }
                            }
                        }
                        else -> {
                            when (nextChar) {
                                '.' -> selectionEnd + 2
                                else -> {
                                    if (selectionEnd == processedString.length) selectionEnd
                                    else selectionEnd + 1
                                }
                            }
                        }
                    }
                } else { newSelectionEnd = 0 }
                processedString.also { lastText = it }
                editText.setText(processedString)
                editText.setSelection(newSelectionEnd)
                // postValue lets observers receive the text later on the main thread.
                dateValidator?.valueLiveData?.postValue(processedString)
            }
        }
    }

    override fun afterTextChanged(editable: Editable){

    }
}
