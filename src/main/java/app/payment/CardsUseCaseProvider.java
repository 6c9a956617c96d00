/*
 * Dependency provider that assembles a new SPayPaymentFlow on each get call. It takes values from
 * eight of its injected providers and adds a ToolFactory created on the spot. Each value is cast
 * to the type the flow's constructor expects and passed in that constructor's order.
 */
package app.payment;

import inject.DependencyProvider;
import provision.InstanceProvider;

public final class CardsUseCaseProvider implements DependencyProvider {
    public final FeatureFactory sessionProvider;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    /**
     * The typed factory fields are read through the same get call as the plain instance providers
     * and are cast the same way.
     */
    public final WalletProviderFactory walletProvider;
    public final ActionProcessorFactory clientProvider;
    public final SettingsFactory settingsProvider;
    public final ReducerViewModelProvider storageProvider;
    public final ProfileFactory dispatcherProvider;

    public CardsUseCaseProvider(
            FeatureFactory sessionProvider,
            InstanceProvider firstProvider,
            InstanceProvider secondProvider,
            InstanceProvider thirdProvider,
            WalletProviderFactory walletProvider,
            ActionProcessorFactory clientProvider,
            SettingsFactory settingsProvider,
            ReducerViewModelProvider storageProvider,
            ProfileFactory dispatcherProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.walletProvider = walletProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        // A provider that returns an object of another type fails at its cast with
        // ClassCastException.
        MetricFacade session = (MetricFacade) this.sessionProvider.get();
        SPayDataContract contract = (SPayDataContract) this.firstProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.secondProvider.get();
        SPayStorage storage = (SPayStorage) this.thirdProvider.get();
        WalletProvider wallet = (WalletProvider) this.walletProvider.get();
        SPayActionProcessor processor = (SPayActionProcessor) this.clientProvider.get();
        UserSettings settings = (UserSettings) this.settingsProvider.get();
        // storageProvider is the source of the StateStore.
        StateStore stateStore = (StateStore) this.storageProvider.get();
        // The ToolFactory is not injected; each call creates a new one, so every flow gets its own
        // instance.
        ToolFactory toolFactory = new ToolFactory();

        // The order must match the SPayPaymentFlow constructor: metrics, contract, reducer,
        // storage, wallet, processor, settings, state store, tool factory.
        return new SPayPaymentFlow(
                session,
                contract,
                reducer,
                storage,
                wallet,
                processor,
                settings,
                stateStore,
                toolFactory
        );
    }
}
