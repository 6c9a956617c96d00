package app.payment

/**
 * Событие нажатия кнопки «Продолжить» с введённым номером телефона
 */
data class ContinueButtonClickedEvent(val phoneNumber: String) : BindingBase() {
    /**
     * The text keeps the "On" prefix, so log lines differ from the class name.
     */
    override fun toString(): String = "OnContinueButtonClickedEvent(phoneNumber=$phoneNumber)"
}
