/*
 * Keeps the database balance in step with the API. Each fetch saves the balance before returning
 * it, and getBalanceLiveData returns the database's balance LiveData.
 */
package ru.sylavan.app.domain.balance

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.toDomainModel
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.domain.model.main_page.toDomainModel
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.DatabaseRepository

class BalanceInteractor(
    private val api: Api,
    private val dbRepository: DatabaseRepository
) {

    suspend fun clearBalance() {
        dbRepository.deleteAllBalances()
    }

    /**
     * Only a BonusCard with non-null content saves its totalBonusBalance. Any other content type,
     * or null content, leaves the stored balance unchanged.
     */
    suspend fun updateLocalBonusCardDate(response: MainPageContentModel) {
        (response as? MainPageContentModel.BonusCard)?.content?.let {
            dbRepository.persistBalance(it.totalBonusBalance)
        }
    }

    suspend fun fetchBalance(): Balance {
        val balanceDt = api.getBalance().toDomainModel()
        dbRepository.persistBalance(balanceDt)
        return balanceDt
    }

    /**
     * The API is called once, and that response supplies both the saved balance and the
     * expiring-bonus list. The list is null when the response has no expiringBonuses.
     */
    suspend fun fetchCurrentAndExpiringBalance(): Pair<Balance, ImmutableList<MainPageContentModel.ExpiringBonuses>?> {
        val dt = api.getBalance()

        val balanceDt = dt.toDomainModel()
        dbRepository.persistBalance(balanceDt)

        return Pair(balanceDt, dt.expiringBonuses?.toDomainModel())
    }

    fun getBalanceLiveData() = dbRepository.getBalanceLiveData()
}
