/*
 * Drives the charity screen: loading the charity config, donating bonuses to that charity, and
 * refreshing the user's balance. Construction starts the config load, which stores the charity id
 * that each later transfer donates to. Both requests share one activeJob slot, so only one can run
 * at a time. lastRequest records the latest attempt so retryRequest can replay it.
 */
package ru.sylavan.app.presentation.charity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.charity.CharityInteractor
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class CharityViewModel(
    private val validationInteractor: ValidationInteractor,
    private val charityInteractor: CharityInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Tells retryRequest which action to replay.
     */
    sealed class RequestType {
        object Transfer : RequestType()
        object Config : RequestType()
    }

    /**
     * Shared by config loading and transfers; while it is unfinished, any new request of either
     * kind returns without launching.
     */
    private var activeJob: Job? = null

    /**
     * Set before the running-job and validation checks, so a request that was dropped still
     * becomes the one retried.
     */
    private var lastRequest: RequestType? = null

    val balanceLiveData: LiveData<Balance?> = balanceInteractor.getBalanceLiveData()

    val bonusesWatcher = LocalInputWatcher()
    val backMessageEvent = SingleLiveEvent<Int>()
    val closeScreenEvent = SingleLiveEvent<Unit>()

    val charityConfig = MutableLiveData<CharityConfig>()
    val configError = MutableLiveData<Throwable>()

    /**
     * Posts config failures to configError, not the shared error LiveData, and returns true to
     * launchLoadingErrorJob.
     */
    private val configErrorHandler: (Throwable) -> Boolean = {
        configError.postValue(it)
        true
    }

    /**
     * Filled from the loaded config and used as the donation target.
     */
    private var charityId: String = ""

    init {
        loadCharityConfig()
    }

    fun loadCharityConfig() {
        lastRequest = RequestType.Config
        val lastActiveJob = activeJob
        if (lastActiveJob != null && !lastActiveJob.isCompleted) {
            return
        }
        activeJob = launchLoadingErrorJob(exceptionBlock = configErrorHandler) {
            // A null config throws here, so charityId, the balance and charityConfig stay
            // unchanged.
            val config = charityInteractor.getCharityConfig()!!
            charityId = config.id
            // The balance is refreshed before the config is posted, so observers get the config
            // only after the refresh finishes.
            balanceInteractor.fetchBalance()
            charityConfig.postValue(config)
        }
    }

    fun onTransferClick() {
        lastRequest = RequestType.Transfer
        // Invalid input launches nothing, but lastRequest already says Transfer.
        if (!bonusesWatcher.isValid()) {
            return
        }
        val lastActiveJob = activeJob
        if (lastActiveJob != null && !lastActiveJob.isCompleted) {
            return
        }
        activeJob = launchLoadingErrorJob {
            // The watcher passed isValid above, so a value is required here.
            val amount = requireNotNull(bonusesWatcher.value)
            charityInteractor.donate(amount, charityId)
            // The transfer already succeeded; only an auth failure on the balance refresh is reported as an error
            try {
                balanceInteractor.fetchBalance()
                backMessageEvent.postValue(R.string.transfer_bonuses_success_msg)
                closeScreenEvent.call()
            } catch (error: Throwable) {
                // An auth failure goes to the shared error instead of the success message, and the
                // screen stays open.
                if (error.isAuthFail()) {
                    this@CharityViewModel.error.postValue(error)
                    return@launchLoadingErrorJob
                }

                // Any other refresh failure still shows success and closes the screen.
                backMessageEvent.postValue(R.string.transfer_bonuses_success_msg)
                closeScreenEvent.call()
            }
        }
    }

    fun retryRequest() {
        when (lastRequest) {
            RequestType.Config -> loadCharityConfig()
            RequestType.Transfer -> onTransferClick()
            // Cannot occur after construction, because init sets Config.
            null -> Unit
        }
    }

    /**
     * Each call adds another criterion, so calling it twice keeps both minimums.
     */
    fun setupWatcher(minAmount: Int) {
        bonusesWatcher.addCriteria(
            validationInteractor.createIsBonuses(minAmount)
        )
    }

    fun trackCharityTransfer() {
        analyticsInteractor.track(
            eventName = "Charity_Transfer"
        )
    }

    fun trackEvent(event: String) {
        // Unlike trackCharityTransfer, this sends the charity screen name as a parameter.
        val screenName = EcomScreen.CHARITY.screenName
        analyticsInteractor.track(event, mapOf("screen" to screenName))
    }

}
