/*
 * Assembles a PayDependencies object from eight injected providers. get asks each provider for its
 * current value, casts it to the type PayDependencies expects and passes all eight to the
 * constructor in one fixed order, so every call produces a new PayDependencies.
 */
package app.payment;

public final class DependencyProvider implements ag.d_2 {
    public final SPayDataProviderFactory sessionProvider;
    public final PaymentProvider paymentProvider;
    public final SettingsProvider settingsProvider;
    public final NfProvider nfProvider;
    public final qg.a_2 jdProvider;
    public final qg.a_2 ksProvider;
    public final qg.a_2 vcProvider;
    public final qg.a_2 plProvider;

    public DependencyProvider(SPayDataProviderFactory sessionProvider, PaymentProvider paymentProvider, SettingsProvider settingsProvider, NfProvider nfProvider, qg.a_2 jdProvider, qg.a_2 ksProvider, qg.a_2 vcProvider, qg.a_2 plProvider) {
        this.sessionProvider = sessionProvider;
        this.paymentProvider = paymentProvider;
        this.settingsProvider = settingsProvider;
        this.nfProvider = nfProvider;
        this.jdProvider = jdProvider;
        this.ksProvider = ksProvider;
        this.vcProvider = vcProvider;
        this.plProvider = plProvider;
    }

    @Override
    public Object get() {
        // Each cast throws ClassCastException if a provider yields another type; the argument
        // order below must match the PayDependencies constructor, since four of the providers
        // share the declared type qg.a_2 and a swap would only fail at run time.
        SessionInfo sessionInfoImpl = (SessionInfo) sessionProvider.get();
        PaymentInfo paymentInfo = (PaymentInfo) paymentProvider.get();
        PayOrderViewModel payOrderViewModel = (PayOrderViewModel) settingsProvider.get();
        NfData paymentInfoOld = (NfData) nfProvider.get();
        SPayDataContract logger = (SPayDataContract) jdProvider.get();
        SPayStorage sPayStorage = (SPayStorage) ksProvider.get();
        SettingsData spanCountProvider = (SettingsData) vcProvider.get();
        StateListener stateListener = (StateListener) plProvider.get();
        return new PayDependencies(sessionInfoImpl, paymentInfo, payOrderViewModel, paymentInfoOld, logger, sPayStorage, spanCountProvider, stateListener);
    }
}
