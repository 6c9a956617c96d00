/*
 * After a 350 ms pause, picks the next state from the pay strategy and helper scenario, then
 * dispatches it.
 */
package app.payment

import kotlinx.coroutines.delay
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.PayStrategy

/**
 * Через 350 мс после запуска выбирает следующее состояние по стратегии оплаты
 */
class DelayedPayStrategyCheck(
    private val owner: PayStrategyOwner
) {
    suspend fun run() = with(owner) {
        delay(350L)
        val contract = dataContract as SPayDataContractImpl
        val state = when {
            contract.payStrategy() == PayStrategy.PayWithPartsOnly -> EmptyAuthState
            // A BNPL scenario first switches the strategy flow to PartsStartPay and then uses the
            // same empty auth state as parts-only.
            contract.helperScenario == HelperScenario.BNPL -> {
                contract.payStrategyFlow.value = PayStrategy.PartsStartPay
                EmptyAuthState
            }
            else -> ScreenState(screenMode, false)
        }
        reducer.dispatch(state)
    }
}
