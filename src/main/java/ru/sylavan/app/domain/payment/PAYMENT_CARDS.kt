/*
 * Picks the drawable for a card brand from the first digit of a card number.
 */
package ru.sylavan.app.domain.payment

import ru.sylavan.app.R

enum class PAYMENT_CARDS(val firstNumber: Int, val image: Int) {
    MIR(2, R.drawable.ic_mir),
    VISA(4, R.drawable.ic_visa),
    MASTERCARD(5, R.drawable.ic_mastercard),
    MAESTRO(3, R.drawable.ic_maestro);

    companion object {
        /**
         * Digits other than 2, 3, 4 and 5 give null. For example, 4 gives VISA.image and 6 gives
         * null. The digits are distinct, so the branch order never changes the result.
         */
        fun getImageByFirstCardNumber(firstNumber: Int): Int? {
            return when (firstNumber) {
                VISA.firstNumber -> VISA.image
                MASTERCARD.firstNumber -> MASTERCARD.image
                MIR.firstNumber -> MIR.image
                MAESTRO.firstNumber -> MAESTRO.image
                else -> null
            }
        }
    }
}
