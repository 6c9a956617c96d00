/*
 * Drives the add-card screen: two input watchers validate the card number and the code, and the
 * add action sends them to the cards interactor, records analytics and then signals the screen to
 * close. Validation results are published through cardIsValid and codeIsValid, which
 * clearAllInputErrors resets to true. A counter of hint openings is shared by the complete and
 * skip analytics events. refreshWatchers replaces both watchers, so anything bound to the old
 * instances must bind again to the new ones.
 */
package ru.sylavan.app.presentation.auth.addcard

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class AddCardViewModel(
    private val cardsInteractor: CardsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val validationInteractor: ValidationInteractor,
    userInteractor: UserInteractor,
    storesInteractor: StoresInteractor,
    private val navigator: AuthNavigator
) : BaseViewModel() {
    override val error: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Holds the add request in flight; a new one starts only when this is null or completed, so
     * repeated taps do not send duplicate requests.
     */
    private var loadingJob: Job? = null
    /**
     * Counts hint openings over this view model's lifetime; it is never reset and is sent as a
     * string.
     */
    private var hintOpenCount: Int = 0

    val closeScreenEvent = SingleLiveEvent<Boolean>()
    val backMessageEvent = SingleLiveEvent<Int>()

    var numberWatcher: LocalInputWatcher = createNumberWatcher()
    var codeWatcher: LocalInputWatcher = createCodeWatcher()

    val cardIsValid = MutableLiveData<Boolean>()
    val codeIsValid = MutableLiveData<Boolean>()

    private fun createCodeWatcher() = LocalInputWatcher().addCriteria(validationInteractor.createIsCardCode())

    private fun createNumberWatcher() = LocalInputWatcher().addCriteria(validationInteractor.createIsCardNumber())

    fun clearAllInputErrors() {
        numberWatcher.isErrorEnabled.value = false
        codeWatcher.isErrorEnabled.value = false

        cardIsValid.value = true
        codeIsValid.value = true
    }

    fun increaseHintOpenCounter() {
        hintOpenCount++
    }

    fun onAddButtonClick(isFromAuth: Boolean) {
        val numberIsValid = numberWatcher.isValid()
        val codeIsValid = codeWatcher.isValid()

        cardIsValid.value = numberIsValid
        this.codeIsValid.value = codeIsValid

        // Both LiveData values are set before this return so the screen shows each field's state
        // even when only one field is invalid.
        if (!numberIsValid || !codeIsValid) return

        // Non-digits are stripped, so "1234 5678" becomes "12345678"; a null value becomes an
        // empty string.
        val cardNumber = numberWatcher.value?.replace("\\D".toRegex(), "") ?: ""
        val code = codeWatcher.value ?: ""

        if (loadingJob == null || loadingJob?.isCompleted == true) {
            // The analytics calls and the close event come after addCard, so they run only if it
            // returns without throwing.
            loadingJob = launchLoadingErrorJob {
                cardsInteractor.addCard(cardNumber, code)
                trackComplete()
                trackBonusCardAdd(isFromAuth)
                closeScreenEvent.value = true
            }
        }
    }

    fun refreshWatchers() {
        numberWatcher = createNumberWatcher()
        codeWatcher = createCodeWatcher()
    }

    private fun trackBonusCardAdd(isFromAuth: Boolean) {
        analyticsInteractor.track(
            if (isFromAuth) "registration_bonus_card_add" else "bonus_card_add",
            mapOf(
                "screen" to EcomScreen.ADD_BONUS_CARD.screenName
            )
        )
    }

    private fun trackComplete() {
        analyticsInteractor.track(
            "AddCard_Complete",
            mapOf(
                "hint_open_count" to hintOpenCount.toString()
            )
        )
    }

    fun trackBonusCardMiss(isFromAuth: Boolean) {
        // The miss event is sent only in the registration flow.
        if (!isFromAuth) return
        analyticsInteractor.track(
            "registration_bonus_card_miss",
            mapOf(
                "screen" to EcomScreen.ADD_BONUS_CARD.screenName
            )
        )
    }


    fun trackScannerOpen() {
        analyticsInteractor.track("AddCard_Scanner_Tap")
    }

    fun trackSkip() {
        analyticsInteractor.track(
            "AddCard_Skip",
            mapOf(
                "hint_open_count" to hintOpenCount.toString()
            )
        )
    }
}
