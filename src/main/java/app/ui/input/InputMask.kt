/*
 * Mask patterns as a sealed hierarchy; PhoneMask's private constructor allows only its companion
 * instance.
 */
package app.ui.input

/**
 * Input masks for form fields
 */
sealed class InputMask(val mask: String) {
    class PhoneMask private constructor(mask: String) : InputMask(mask) {
        companion object {
            val phoneMask = PhoneMask("+7 ### ###-##-##")
        }
    }
}
