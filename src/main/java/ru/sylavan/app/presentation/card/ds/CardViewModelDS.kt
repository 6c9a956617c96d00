package ru.sylavan.app.presentation.card.ds

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.model.card.CardDt
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.AppActivityViewModel

class CardViewModelDS(
    private val isHardUpdateMode: Boolean,
    private val balanceInteractor: BalanceInteractor,
    private val cardsInteractor: CardsInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    configInteractor: ConfigInteractor,

    private val appViewModel: AppActivityViewModel,
    private val configRepository: ConfigRepository,
) : BaseComposeViewModelDS() {

    val _balanceLiveData = MutableLiveData<BonusesRealTimeInfo>()
    val balanceLiveData: LiveData<BonusesRealTimeInfo> = _balanceLiveData

    private val mutableAutoBrightnessEnableLiveData = MutableLiveData(false)
    fun getAutoBrightnessEnableLiveData(): MutableLiveData<Boolean> = mutableAutoBrightnessEnableLiveData

    fun isAutoBrightnessEnabled(): Boolean = mutableAutoBrightnessEnableLiveData.value ?: false


    private val mutableShowOnboardingEvent = MutableLiveData<Event<Boolean>>()
    val showOnboardingEvent: LiveData<Event<Boolean>>
        get() = mutableShowOnboardingEvent

    private val mutableCardLiveData = MutableLiveData<CardDt?>()
    val cardLiveData: LiveData<CardDt?> = mutableCardLiveData

    private val loyaltyProgramNotificationVisible =
        mutableStateOf(configRepository.isLoyaltyProgramNotificationVisible())

    init {
        // observeForever is not tied to a lifecycle, so this observer stays attached to the
        // interactor's LiveData after the view model is cleared.
        balanceInteractor.getBalanceLiveData()
            .observeForever { balance ->
                if (balance == null) return@observeForever
                // A balance without a timestamp cannot be ordered against the current one, so it
                // is ignored.
                val updateTime = balance.lastUpdated ?: return@observeForever
                // Cached balance only replaces the shown value when strictly newer, so a stale
                // cache emission never overwrites a fresher online fetch.
                if (_balanceLiveData.value?.lastUpdated == null || _balanceLiveData.value!!.lastUpdated!! < updateTime) {
                    // Cached data is marked offline and carries no expiring bonuses; only a
                    // network fetch fills those.
                    _balanceLiveData.value = BonusesRealTimeInfo(
                        totalBonusBalance = balance.totalBonusBalance,
                        expiringBonuses = null,
                        lastUpdated = updateTime,
                        isRealTime = false,
                    )
                }
            }

        // The onboarding flag is persisted right after posting, so the event fires at most once
        // per install even if the screen is never shown.
        if (!configRepository.getBrightnessOnboardingShown()) {
            mutableShowOnboardingEvent.postValue(Event(true))
            configRepository.setBrightnessOnboardingShown(true)
        }
    }

    /**
     * Full-screen error only while no balance has arrived from either the cache or the network.
     */
    override val isFullscreenError: () -> Boolean = {
        _balanceLiveData.value == null
    }

    override fun onRefreshClick() {
        fetchCardAndBalance()

    }

    fun isLoyaltyProgramNotificationVisible(): Boolean = loyaltyProgramNotificationVisible.value

    fun hideLoyaltyProgramNotification() {
        configRepository.setLoyaltyProgramNotificationVisibility(isVisible = false)
        loyaltyProgramNotificationVisible.value = false
    }


    fun onAutoBrightnessSwitchChanged(enabled: Boolean) {
        mutableAutoBrightnessEnableLiveData.postValue(enabled)
    }

    fun trackBrightnessClick(isEnabled: Boolean, screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "bonus_bright",
                "button_name" to "Яркость",
                "interaction_type" to if (isEnabled) "switch_on" else "switch_off",
            ),
            screenId = screen,
        )

    }

    fun trackAddBonusCardClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "save_bonus_card",
                "button_name" to "Сохранить бонусную карту",
            ),
            screenId = screen,
        )
    }

    fun trackBonusProgramClick(screen: EcomScreen, listName: String, listId: String) {
        analyticsInteractor.track(
            "list_item_click",
            mapOf(
                "list_name" to listName,
                "list_id" to listId,
            ),
            screenId = screen,
        )

    }

    fun trackHistoryOpen() {
        analyticsInteractor.track(
            "History_Open_FromVirtualCard",
        )
    }

    private var fetchJob: Job? = null

    fun fetchCardAndBalance() {
        // Stops the activity-level card fetch so it does not race with this screen's own load.
        appViewModel.stopFetchingCard()
        // Cancelling the previous job keeps repeated refresh taps from producing overlapping
        // writes.
        fetchJob?.cancel()
        fetchJob = launchLoadingErrorJob {
            launch {
                val localCard = cardsInteractor.getLocalCard()
                // Local card is posted first so the screen fills before the network answers.
                if (localCard != null) mutableCardLiveData.postValue(localCard)
                // In hard update mode nothing is fetched from the network, for the card or the
                // balance.
                if (isHardUpdateMode.not()) {
                    try {
                        val card = cardsInteractor.fetchCard()
                        // Only posts when the fetched card differs from the local one, avoiding a
                        // redundant emission.
                        if (card != null && card != localCard) mutableCardLiveData.postValue(card)
                    } catch (e: Exception) {
                    }
                }
            }
            if (isHardUpdateMode.not())
                try {
                    val (balance, expiringBonuses) = balanceInteractor.fetchCurrentAndExpiringBalance()
                    // Timestamped with the current time, so the cache observer afterwards only
                    // accepts balances newer than this fetch.
                    _balanceLiveData.value = BonusesRealTimeInfo(
                        totalBonusBalance = balance.totalBonusBalance,
                        expiringBonuses = expiringBonuses,
                        lastUpdated = OffsetDateTime.now(ZoneId.systemDefault()),
                        isRealTime = true,
                    )
                } catch (e: Exception) {
                }
        }
    }
}
