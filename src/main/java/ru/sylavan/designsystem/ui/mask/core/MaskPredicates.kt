package ru.sylavan.designsystem.ui.mask.core

import mask.pattern.Digit
import mask.pattern.Letter
import mask.pattern.LetterOrDigit

/** Returns the predicate that input chars must satisfy for this mask character. */
fun MaskChar.toPredicate(): (Char) -> Boolean = when (this) {
    is MaskChar.FixedChar -> { input -> input == char }
    is Digit -> Char::isDigit
    is Letter -> Char::isLetter
    is LetterOrDigit -> Char::isLetterOrDigit
    else -> error("No predicate for $this")
}
