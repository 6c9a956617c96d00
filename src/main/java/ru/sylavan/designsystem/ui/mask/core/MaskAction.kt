package ru.sylavan.designsystem.ui.mask.core

/**
 * Actions are applied in order, each consuming or emitting chars from the current input position.
 */
sealed interface MaskAction {
    /** Include this many consecutive input chars in output */
    data class Take(val chars: Int) : MaskAction

    /** Drop this many input chars */
    data class Drop(val chars: Int) : MaskAction

    /** Insert this fixed character into output */
    data class Insert(val fixedChar: MaskChar.FixedChar) : MaskAction

    /** Pass through this many chars unchanged */
    data class Preserve(val chars: Int) : MaskAction
}
