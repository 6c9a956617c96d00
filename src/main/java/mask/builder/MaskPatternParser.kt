package mask.builder

import ru.sylavan.designsystem.ui.mask.core.InvalidMaskError
import ru.sylavan.designsystem.ui.mask.core.MaskChar

/**
 * Walks the pattern once: [ ] mark input groups, { } mark extraction groups, and a backslash makes
 * the next bracket or backslash literal.
 */
internal class MaskPatternParser(private val pattern: String) : (MaskBuildState) -> Unit {
    override fun invoke(context: MaskBuildState) = with(context) {
        for (char in pattern) {
            when (char) {
                '[' -> when {
                    // An escaped bracket is appended as a literal, inside or outside an extraction
                    // group.
                    isEscaped          -> appendChar(char, isInExtraction)
                    // Groups cannot nest and input and extraction groups cannot overlap.
                    isInInput          -> throw InvalidMaskError.UnexpectedCharInInput(char)
                    isInExtraction     -> throw InvalidMaskError.UnexpectedCharInExtraction(char)
                    else               -> setInInput(true)
                }

                ']' -> when {
                    isEscaped          -> appendChar(char, isInExtraction)
                    // A ']' with no open input group is an error; inside an extraction group it is
                    // reported as an unexpected char there.
                    !isInInput         -> when {
                        isInExtraction -> throw InvalidMaskError.UnexpectedCharInExtraction(char)
                        else           -> throw InvalidMaskError.UnexpectedInputClosing()
                    }

                    else               -> setInInput(false)
                }

                '{' -> when {
                    isEscaped          -> appendChar(char, isInExtraction)
                    isInInput          -> throw InvalidMaskError.UnexpectedCharInInput(char)
                    isInExtraction     -> throw InvalidMaskError.UnexpectedCharInExtraction(char)
                    else               -> setInExtraction(true)
                }

                '}' -> when {
                    isEscaped          -> appendChar(char, isInExtraction)
                    isInInput          -> throw InvalidMaskError.UnexpectedCharInInput(char)
                    !isInExtraction    -> throw InvalidMaskError.UnexpectedExtractionClosing()
                    else               -> setInExtraction(false)
                }

                '\\' -> when {
                    // Escaping is not allowed inside an input group.
                    isInInput -> throw InvalidMaskError.UnexpectedCharInInput(char)
                    isEscaped -> appendChar(char, isInExtraction)
                    else      -> escape()
                }

                '0' -> if (isInInput) {
                    // Inside an input group 0/9, A/a and _/- give required or optional digit,
                    // letter and any-char slots; outside they are literals.
                    appendDigit(required = true)
                } else {
                    appendChar(char, isInExtraction)
                }

                '9' -> if (isInInput) {
                    appendDigit(required = false)
                } else {
                    appendChar(char, isInExtraction)
                }

                'A' -> if (isInInput) {
                    appendLetter(required = true)
                } else {
                    appendChar(char, isInExtraction)
                }

                'a' -> if (isInInput) {
                    appendLetter(required = false)
                } else {
                    appendChar(char, isInExtraction)
                }

                '_' -> if (isInInput) {
                    appendAny(required = true)
                } else {
                    appendChar(char, isInExtraction)
                }

                '-' -> if (isInInput) {
                    appendAny(required = false)
                } else {
                    appendChar(char, isInExtraction)
                }

                '…' -> if (isInInput) {
                    // '…' repeats by the kind of the last slot in the group; alone in its
                    // group it takes any character.
                    when (pendingTokens.lastOrNull()) {
                        MaskChar.RequiredDigit,
                        MaskChar.OptionalDigit      -> appendTake()
                        MaskChar.RequiredLetter,
                        MaskChar.OptionalLetter     -> appendPreserve()
                        else                        -> appendDrop()
                    }
                } else {
                    appendChar(char, isInExtraction)
                }

                else -> when {
                    // Only the slot letters and '…' are allowed inside an input group.
                    isInInput -> throw InvalidMaskError.UnexpectedCharInInput(char)
                    else      -> appendChar(char, isInExtraction)
                }
            }
        }
    }
}
