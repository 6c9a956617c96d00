/*
 * Each get call builds a new SetCookieHandler from the values its two injected providers return.
 */
package app.payment

internal class SecurePreferencesProvider(
    module: EmptyHolderB2,
    private val securePreferencesProvider: qg.a_2<ConstantsHolder>,
    private val featuresProvider: MetricFacadeProvider,
) : ag.d_2<SetCookieHandler> {

    override fun get() = SetCookieHandler(
        securePreferencesProvider.get(),
        featuresProvider.get(),
    )
}
