/*
 * Calls Timber's m and b with a header and a Russian message about the helper scenario state.
 */
package app.payment

internal object HelperScenarioStateLogger : () -> Unit {
    override fun invoke() = timber.log.Timber.run {
        m("HELPER SCENARIO STATE")
        b("У клиента есть карты, но ни на одной не хватает денег на оплату и помогашки включены")
    }
}
