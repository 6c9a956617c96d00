/*
 * Turns a source string and an ordered list of mask actions into three lazily built strings. Each
 * view walks the actions with a running index into the source: Take and Preserve consume
 * characters, Drop skips them, and Insert adds a fixed character without consuming any. The three
 * views differ only in what they keep. The action counts must not run past the source length,
 * because substring throws on an out-of-range end.
 */
package ru.sylavan.designsystem.ui.mask.core

data class MaskFormatResult(
    val sourceValue: String,
    val inputChanges: List<MaskAction>,
    val isComplete: Boolean
) {
    // Taken and preserved source characters together with every inserted fixed character.
    val formattedText: String by lazy(LazyThreadSafetyMode.NONE) {
        buildString {
            // Running source position that only Take, Preserve and Drop advance. For example, a
            // Take of 2, an Insert and a Take of 3 read source indices 0–1 and then 2–4.
            var index = 0
            for (change in inputChanges) {
                when (change) {
                    is MaskAction.Take -> appendChars(sourceValue, index, index + change.chars)
                        .also { index += change.chars }
                    is MaskAction.Preserve -> appendChars(sourceValue, index, index + change.chars)
                        .also { index += change.chars }
                    is MaskAction.Drop -> index += change.chars
                    is MaskAction.Insert -> append(change.fixedChar.char)
                }
            }
        }
    }

    // Taken source characters and only those fixed characters that are marked as extracted.
    val visibleText: String by lazy(LazyThreadSafetyMode.NONE) {
        buildString {
            var index = 0
            for (change in inputChanges) {
                when (change) {
                    is MaskAction.Take -> appendChars(sourceValue, index, index + change.chars)
                        .also { index += change.chars }
                    is MaskAction.Preserve -> index += change.chars
                    is MaskAction.Drop -> index += change.chars
                    is MaskAction.Insert -> if (change.fixedChar.extracted) {
                        append(change.fixedChar.char)
                    }
                }
            }
        }
    }

    // Taken and preserved source characters without any inserted fixed characters.
    val rawText: String by lazy(LazyThreadSafetyMode.NONE) {
        buildString {
            var index = 0
            for (change in inputChanges) {
                when (change) {
                    is MaskAction.Take -> appendChars(sourceValue, index, index + change.chars)
                        .also { index += change.chars }
                    is MaskAction.Preserve -> appendChars(sourceValue, index, index + change.chars)
                        .also { index += change.chars }
                    is MaskAction.Drop -> index += change.chars
                    is MaskAction.Insert -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Copies the half-open range from startIndex up to endIndex, so a count of zero appends
         * nothing.
         */
        private fun StringBuilder.appendChars(source: String, startIndex: Int, endIndex: Int) =
            append(source.substring(startIndex, endIndex))
    }
}
