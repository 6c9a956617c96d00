/*
 * Lists the slot kinds a mask can hold: singletons that pair a required, optional or repeatable
 * trait with a digit, letter or letter-or-digit class, plus fixed literal characters that carry
 * their own char.
 */
package ru.sylavan.designsystem.ui.mask.core

import mask.pattern.Digit
import mask.pattern.Letter
import mask.pattern.LetterOrDigit
import designsystem.mask.Optional
import mask.pattern.Repeatable
import designsystem.mask.Required

sealed interface MaskChar {
    object RequiredDigit : MaskChar, Required, Digit
    object RequiredLetter : MaskChar, Required, Letter
    object RequiredLetterOrDigit : MaskChar, Required, LetterOrDigit
    object OptionalDigit : MaskChar, Optional, Digit
    object OptionalLetter : MaskChar, Optional, Letter
    object OptionalLetterOrDigit : MaskChar, Optional, LetterOrDigit
    object RepeatDigit : MaskChar, Repeatable, Digit
    object RepeatLetter : MaskChar, Repeatable, Letter
    object RepeatLetterOrDigit : MaskChar, Repeatable, LetterOrDigit
    /**
     * The extracted flag decides whether applyMask consumes a found literal or preserves it.
     */
    data class FixedChar(val char: Char, val extracted: Boolean) : MaskChar
}
