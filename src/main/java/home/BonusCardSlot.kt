package home

/**
 * The two parts BonusCard subcomposes: the balance block and the expiring bonuses under it.
 */
enum class BonusCardSlot {
    BonusBalance,
    ExpiringBonuses
}
