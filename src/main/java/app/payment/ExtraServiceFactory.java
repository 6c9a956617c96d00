/*
 * Builds a new ExtraService on each get call from the extra config, repository and settings,
 * fetching each one at that time.
 */
package app.payment;

public final class ExtraServiceFactory implements ag.d_2 {
    public final ExtraFactory extraFactory;
    public final qg.a_2 repositoryProvider;
    public final qg.a_2 settingsProvider;

    /**
     * The first provider must yield the repository and the second the settings, as the casts in
     * get expect.
     */
    public ExtraServiceFactory(ExtraFactory extraFactory, qg.a_2 provider, qg.a_2 provider2) {
        this.extraFactory = extraFactory;
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public Object get() {
        return new ExtraService((ExtraConfig) this.extraFactory.get(), (SdkRepository) this.repositoryProvider.get(), (SdkSettings) this.settingsProvider.get());
    }
}
