/*
 * Dependency provider that builds a new RewardsData on each get call. It takes values from five
 * providers, casts each to the type the constructor expects and passes them in the constructor's
 * order.
 */
package app.payment;

import inject.DependencyProvider;
import provision.InstanceProvider;

public final class RewardsDataProvider implements DependencyProvider {
    public final FeatureFactory sessionProvider;
    public final InstanceProvider firstProvider;
    /**
     * tariffProvider supplies the ClearSdkUtil, which is passed third.
     */
    public final TariffFactory tariffProvider;
    public final InstanceProvider fourthProvider;
    public final InstanceProvider fifthProvider;

    public RewardsDataProvider(
            FeatureFactory sessionProvider,
            InstanceProvider firstProvider,
            TariffFactory tariffProvider,
            InstanceProvider fourthProvider,
            InstanceProvider fifthProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.firstProvider = firstProvider;
        this.tariffProvider = tariffProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        // The providers are called in field order, and a provider that returns another type fails
        // at its cast with ClassCastException.
        MetricFacade session = (MetricFacade) this.sessionProvider.get();
        SPayDataContract contract = (SPayDataContract) this.firstProvider.get();
        ClearSdkUtil clearSdkUtil = (ClearSdkUtil) this.tariffProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.fourthProvider.get();
        SPayStorage storage = (SPayStorage) this.fifthProvider.get();

        // The order must match the RewardsData constructor: metrics, contract, clear util,
        // reducer, storage.
        return new RewardsData(
                session,
                contract,
                clearSdkUtil,
                reducer,
                storage
        );
    }
}
