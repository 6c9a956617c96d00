/*
 * A logout screen ViewModel that reads its title once, at construction, from the cached SDK config
 * and exposes it as a read-only StateFlow. It then turns logout screen events into reducer events.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.pay.spay.MissingConfigException

/**
 * ViewModel экрана выхода из аккаунта.
 */
class LogoutViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    val reducer: SPaySdkReducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository,
) : BasePayViewModel(metricFacade, sPayDataContract, reducer) {

    /** Заголовок экрана; пустая строка, если конфиг недоступен. */
    private val logoutTitleStateFlow = MutableStateFlow("")
    val logoutTitleFlow: StateFlow<String> = logoutTitleStateFlow.asStateFlow()

    init {
        // A missing cached config throws MissingConfigException. That exception, and any other
        // failure, is caught here, so construction never fails because of the title.
        logoutTitleStateFlow.value = runCatching {
            (sPaySdkConfigRepository.cachedConfig ?: throw MissingConfigException).localization.logoutFinalTitle
        }.getOrElse { "" }
    }

    /**
     * Each event is sent in viewModelScope, so a send still pending is cancelled when the
     * ViewModel is cleared.
     */
    fun handleLogoutEvent(logoutFragmentEvent: LogoutEvent) {
        when (logoutFragmentEvent) {
            LogoutConfirmed -> viewModelScope.launch { reducer.sendEvent(MethodSelectionSubmit) }
            EmptyLoadState -> viewModelScope.launch { reducer.sendEvent(MethodSelectionLoadingState.BackInfo) }
        }
    }
}
