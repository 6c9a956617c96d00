/*
 * Builds a new SPaySdkConfigRepository on every get() call, using the config service and binding
 * constants taken from its two providers.
 */
package app.payment

class ConfigPreferencesProvider(
    module: ConfigModule,
    private val configServiceProvider: qg.a_2<ConfigService>,
    private val defaultPreferencesProvider: qg.a_2<BindingConstants>
) : ag.d_2<SPaySdkConfigRepository> {
    override fun get(): SPaySdkConfigRepository = SPaySdkConfigRepository(configServiceProvider.get(), defaultPreferencesProvider.get())
}
