/*
 * Each append operation maps its arguments to one MaskChar and hands it to addToken, so addToken
 * is the single point where a subclass can see tokens as they arrive.
 */
package ru.sylavan.designsystem.ui.mask.core

import mask.operations.MaskBuildOperations

/** Records each parsed element as a [MaskChar] token, in pattern order. */
abstract class MaskBuildBase : MaskBuildOperations {

    /**
     * Filled in call order and never cleared here, so one instance holds one pattern's tokens.
     */
    val tokens = mutableListOf<MaskChar>()

    open fun addToken(token: MaskChar) {
        tokens += token
    }

    override fun appendChar(char: Char, extracted: Boolean) = addToken(MaskChar.FixedChar(char, extracted))

    override fun appendDigit(required: Boolean) =
        addToken(if (required) MaskChar.RequiredDigit else MaskChar.OptionalDigit)

    override fun appendLetter(required: Boolean) =
        addToken(if (required) MaskChar.RequiredLetter else MaskChar.OptionalLetter)

    override fun appendAny(required: Boolean) =
        addToken(if (required) MaskChar.RequiredLetterOrDigit else MaskChar.OptionalLetterOrDigit)

    override fun appendTake() = addToken(MaskChar.RepeatDigit)

    override fun appendPreserve() = addToken(MaskChar.RepeatLetter)

    override fun appendDrop() = addToken(MaskChar.RepeatLetterOrDigit)
}
