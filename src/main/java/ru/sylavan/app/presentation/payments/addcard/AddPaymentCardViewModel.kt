/*
 * The view model checks four card form fields, and when all pass it pre-creates a card order and
 * fetches a key, then emits the raw card data with that key on a one-shot event. The observer
 * later hands an EncryptedCardToken to sendEncryptedCardDataToBff, which posts the returned ACS
 * URL for a web view. The orderId written by precreatePaymentCard is shared state:
 * sendEncryptedCardDataToBff and saveCard read it, so they are meant to run only after a
 * successful onBtnAddClick. saveCardChecked is set independently through updateSaveCardStatus and
 * is read when the encrypted request is built.
 */
package ru.sylavan.app.presentation.payments.addcard

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.util.CrashReporter

import cardencryption.CardParams

import cardencryption.EncryptedCardToken

import java.util.regex.Pattern

import ru.sylavan.app.R
import ru.sylavan.app.data.datasource.api.EncriptedCardRequest
import ru.sylavan.app.data.datasource.api.PreCreateCardRequest
import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.SingleLiveEvent

class AddPaymentCardViewModel(
    private val paymentInteractor: PaymentInteractor,
    private val orderFlowViewModel: OrderFlowViewModel,
    private val crashReporterProvider: CrashReporter
) : BaseViewModel() {

    /**
     * Each validation LiveData holds (isValid, string resource id); on success the id is
     * card_data_empty_error, so observers always receive a non-null id.
     */
    private val _dateValidationMLiveData =
        MutableLiveData<Pair<Boolean, Int?>>()
    val dateValidationLiveData: LiveData<Pair<Boolean, Int?>> get() = _dateValidationMLiveData

    private val _cvvValidationMLiveData =
        MutableLiveData<Pair<Boolean, Int?>>()
    val cvvValidationLiveData: LiveData<Pair<Boolean, Int?>> get() = _cvvValidationMLiveData

    private val _fioValidationMLiveData =
        MutableLiveData<Pair<Boolean, Int?>>()
    val fioValidationLiveData: LiveData<Pair<Boolean, Int?>> get() = _fioValidationMLiveData

    private val _cardNumberValidationMLiveData =
        MutableLiveData<Pair<Boolean, Int?>>()
    val cardNumberValidationLiveData: LiveData<Pair<Boolean, Int?>> get() = _cardNumberValidationMLiveData

    /**
     * Carries the plain card number, CVV, date and name together with the fetched key, and is
     * delivered once per post.
     */
    private val _cardParamEncryptionMLiveEvent = SingleLiveEvent<CardParams>()
    val cardParamEncryptionLiveEvent: SingleLiveEvent<CardParams> get() = _cardParamEncryptionMLiveEvent

    private val _openWebViewMLiveEvent = SingleLiveEvent<String>()
    val openWebViewLiveData: SingleLiveEvent<String> get() = _openWebViewMLiveEvent

    private val _onCloseFragmentMLiveEvent = SingleLiveEvent<Unit>()
    val onCloseFragmentLiveData: SingleLiveEvent<Unit> get() = _onCloseFragmentMLiveEvent

    /**
     * Sent as saveCardData in the encrypted request, so its value at send time is what counts.
     */
    private var saveCardChecked = false

    /**
     * Stays empty until precreatePaymentCard succeeds; saveCard shows an error while it is blank.
     */
    private var orderId = ""

    fun onBtnAddClick(
        cardNumber: String,
        expirationDate: String,
        cvv: String,
        fio: String
    ) {
        // Every validator is evaluated before the && check, so each field's LiveData is updated
        // and all invalid fields show their messages at once, not only the first failing one.
        val cardNumberValidation = processCardNumberValidation(cardNumber)
        val dateValidation = processDateValidation(expirationDate)
        val cvvValidation = processCVVValidation(cvv)
        val fioValidation = processFIOValidation(fio)

        if (cardNumberValidation && dateValidation && cvvValidation && fioValidation) {
            // Pre-creation runs before the key lookup so orderId is stored before CardParams are
            // posted; an exception thrown by either call ends the block before anything is posted.
            launchLoadingErrorJob(
                block = {
                    precreatePaymentCard()
                    val sberKey = getSberKeys()
                    _cardParamEncryptionMLiveEvent.postValue(
                        CardParams(cardNumber, cvv, expirationDate, fio, sberKey)
                    )
                }
            )
        }
    }

    internal suspend fun getSberKeys(): String {
        // Uses only the first key's keyValue; a null key list, an empty list or a null keyValue
        // all lead to the error path.
        val sberKey = paymentInteractor.getSberPay().keys?.firstOrNull()?.keyValue
        if (sberKey == null) {
            showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
            val exception = Exception("getSberKeys SberKey must not be null")
            crashReporterProvider.logException(exception)
            throw exception
        }
        return sberKey
    }

    internal suspend fun precreatePaymentCard(): String {
        // Reads the current value from the shared order flow view model, so it is null if payment
        // methods have not been loaded there yet.
        val sberId = orderFlowViewModel.paymentMethodsLiveData.value?.sberId
        if (sberId == null) {
            showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
            val exception = Exception("precreatePaymentCard paymentSystemId must not be null")
            crashReporterProvider.logException(exception)
            throw exception
        }
        val response = paymentInteractor.preCreateCard(
            PreCreateCardRequest(
                paymentSystemId = sberId,
                returnLink = RETURN_LINK
            )
        )
        // A blank orderId such as "  " is rejected the same way as a missing one.
        if (response.orderId == null || response.orderId.isBlank()) {
            showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
            throw Exception(Exception("orderId  must not be null"))
        }
        // Kept for the later encrypted-data and save-card requests.
        orderId = response.orderId
        return response.orderId
    }

    fun processCVVValidation(
        cvv: String
    ): Boolean {
        val cvvValidationPair = when {
            cvv.isBlank() -> Pair(false, R.string.card_cvv_is_empty)
            // Accepts exactly three digits: "123" passes, while "12", "1234" and "12a" all get
            // card_cvv_is_validation.
            !TextUtils.isDigitsOnly(cvv) || cvv.length != 3 -> Pair(
                false,
                R.string.card_cvv_is_validation
            )
            else -> Pair(true, R.string.card_data_empty_error)
        }
        _cvvValidationMLiveData.value = cvvValidationPair
        return cvvValidationPair.first
    }

    fun processCardNumberValidation(
        trimedCardNumber: String
    ): Boolean {
        val cardNumberValidationPair = when {
            trimedCardNumber.isBlank() -> Pair(false, R.string.card_number_is_empty)
            // Accepts 12 to 19 digits inclusive; a 16-digit number passes, an 11-digit one fails,
            // and any space or dash fails the digits-only check.
            !TextUtils.isDigitsOnly(trimedCardNumber) || trimedCardNumber.length < 12
                    || trimedCardNumber.length > 19 -> Pair(
                false,
                R.string.card_number_validation
            )
            else -> Pair(true, R.string.card_data_empty_error)
        }
        _cardNumberValidationMLiveData.value = cardNumberValidationPair
        return cardNumberValidationPair.first
    }

    fun processDateValidation(date: String): Boolean {
        // Starts as a format failure, and every failing branch below sets the same pair, so only
        // the fully valid path changes the outcome.
        var dateValidationPair = Pair(false, R.string.card_data_validation)
        when {
            date.isBlank() -> {
                dateValidationPair = Pair(false, R.string.card_data_is_empty)
            }
            else -> {
                // Requiring exactly one slash guarantees that split yields two parts, e.g. "07/27"
                // gives month "07" and year "27".
                val slashesCount = date.count { it == '/' }
                if (slashesCount == 1) {
                    val splitStrings = date.split('/')
                    val monthString = splitStrings[0]
                    val yearString = splitStrings[1]
                    if (TextUtils.isDigitsOnly(yearString)) {
                        // An empty or too long year is treated as invalid
                        val year = yearString.toIntOrNull() ?: 0
                        // The year must be 1..99, so "05/00" fails, while "05/027" passes because
                        // "027" parses to 27.
                        if (year > 0 && year < 100) {
                            if (TextUtils.isDigitsOnly(monthString)) {
                                // isDigitsOnly is true for an empty string, so input like "/25"
                                // reaches toInt on "" and the thrown exception is caught as a
                                // format failure.
                                try {
                                    val month = monthString.toInt()
                                    // The month must be 1..12, so "13/25" fails; only ranges are
                                    // checked, not whether the date has passed.
                                    if (month > 0 && month < 13) {
                                        dateValidationPair =
                                            Pair(true, R.string.card_data_empty_error)
                                    } else {
                                        dateValidationPair =
                                            Pair(false, R.string.card_data_validation)
                                    }
                                } catch (ex: Exception) {
                                    dateValidationPair = Pair(false, R.string.card_data_validation)
                                }
                            } else {
                                dateValidationPair = Pair(false, R.string.card_data_validation)
                            }
                        } else {
                            dateValidationPair = Pair(false, R.string.card_data_validation)
                        }
                    } else {
                        dateValidationPair = Pair(false, R.string.card_data_validation)
                    }
                } else {
                    dateValidationPair = Pair(false, R.string.card_data_validation)
                }
            }
        }
        _dateValidationMLiveData.value = dateValidationPair

        return dateValidationPair.first
    }

    fun processFIOValidation(fio: String): Boolean {
        // Starts as valid; only a blank name or a Cyrillic match changes it.
        var fioPair = Pair(true, R.string.card_data_empty_error)
        when {
            fio.isBlank() -> {
                fioPair = Pair(false, R.string.card_name_is_empty)
            }
            else -> {
                // The pattern is applied to the whole name rather than to ch, so every pass gives
                // the same answer and the first pass decides: a match breaks out, no match leaves
                // the name valid.
                for (ch in fio) {
                    // Cardholder name must not contain Cyrillic letters
                    if (Pattern.matches(
                            ".*\\p{InCyrillic}.*",
                            fio
                        )
                    ) {
                        fioPair = Pair(false, R.string.card_name_validation)
                        break
                    }
                }
            }
        }

        _fioValidationMLiveData.value = fioPair
        return fioPair.first
    }

    fun saveCard() {
        // Needs the orderId stored by an earlier precreatePaymentCard.
        if (!orderId.isBlank()) {
            launchLoadingErrorJob(
                block = {
                    try {
                        val saveCardResult = paymentInteractor.saveCard(orderId)
                        // Comparing with true makes a null status count as a failure.
                        if (saveCardResult.status == true) {
                            _onCloseFragmentMLiveEvent.postValue(Unit)
                        } else {
                            crashReporterProvider.logException(Exception("AddPaymentCardViewModel paymentInteractor.saveCard status false"))
                            showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
                        }

                    } catch (ex: Exception) {
                        crashReporterProvider.logException(ex, "AddPaymentCardViewModel saveCard")
                        showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
                    }
                }
            )
        } else {
            showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
        }
    }

    fun sendEncryptedCardDataToBff(tokenResult: EncryptedCardToken?, cardHolder: String) {
        launchLoadingErrorJob(block = {
            val token = tokenResult?.value
            if (token != null && !token.isNullOrBlank()) {
                // Combines the token with the orderId from pre-creation and the current save-card
                // choice.
                val encryptedRequest = EncriptedCardRequest(
                    cryptogram = token,
                    saveCardData = saveCardChecked,
                    orderId = orderId,
                    cardHolder = cardHolder
                )
                val encryptedCardResponse = paymentInteractor.sendEncryptedData(encryptedRequest)
                val ascUrl = encryptedCardResponse.acsUrl
                // A non-blank ACS URL is posted so the observer can open it; a null or blank one
                // is logged and reported as a card error.
                if (!ascUrl.isNullOrBlank()) {
                    _openWebViewMLiveEvent.postValue(encryptedCardResponse.acsUrl)
                } else {
                    showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
                    crashReporterProvider.logException(
                        Exception(
                            "sendEncryptedCardDataToBff ascUrl must not be null or blank"
                        )
                    )
                }
            } else {
                showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
                crashReporterProvider.logException(
                    Exception("sendCardDataToBff tokenResult must not be null")
                )
            }
        })
    }


    fun updateSaveCardStatus(checked: Boolean) {
        saveCardChecked = checked
    }

    companion object {
        /**
         * Sent as returnLink in the pre-create request.
         */
        const val RETURN_LINK = "https://www.store.example/mobileapp/bankCardAdded"
    }
}
