package app.payment

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

/**
 * Параметры для подключения карты
 *
 * @property request запрос на подключение карты
 * @property timerTime время таймера
 * @property fromOtpView запуск с экрана ввода OTP
 * */
data class CreateBindingOtpUseCaseParams(
    val request: CreateBindingOtpRequestBody,
    val timerTime: Long = 45000L,
    val fromOtpView: Boolean,
)
