/*
 * Dependency provider that builds a new CardsSnapshot on each get call from eight injected
 * providers. get asks each provider in turn for its instance, casts it to the type the snapshot
 * expects and passes all eight in a fixed order.
 */
package app.payment;

import inject.DependencyProvider;
import provision.InstanceProvider;

public final class CardsDataProvider implements DependencyProvider {
    /**
     * Supplies the MetricFacade, which becomes the first snapshot argument.
     */
    public final FeatureFactory sessionProvider;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final InstanceProvider fourthProvider;
    /**
     * Supplies the StateHolder, which is passed sixth.
     */
    public final PaymentModelFactory stateProvider;
    public final InstanceProvider sixthProvider;
    public final InstanceProvider seventhProvider;

    public CardsDataProvider(
            FeatureFactory sessionProvider,
            InstanceProvider firstProvider,
            InstanceProvider secondProvider,
            InstanceProvider thirdProvider,
            InstanceProvider fourthProvider,
            PaymentModelFactory stateProvider,
            InstanceProvider sixthProvider,
            InstanceProvider seventhProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.stateProvider = stateProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override
    public Object get() {
        // Every call pulls values from every provider again, so whether snapshots share instances
        // depends on those providers. A provider that returns another type fails at its cast with
        // ClassCastException.
        MetricFacade session = (MetricFacade) this.sessionProvider.get();
        SPayDataContract contract = (SPayDataContract) this.firstProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.secondProvider.get();
        SPayStorage storage = (SPayStorage) this.thirdProvider.get();
        AuthHandler authHandler = (AuthHandler) this.fourthProvider.get();
        StateHolder stateHolder = (StateHolder) this.stateProvider.get();
        SetCookieHandler cookieHandler = (SetCookieHandler) this.sixthProvider.get();
        SPaySdkConfigRepository configRepository = (SPaySdkConfigRepository) this.seventhProvider.get();

        // The argument order must match the CardsSnapshot constructor: metrics, contract, reducer,
        // storage, auth handler, state holder, cookie handler, config repository.
        return new CardsSnapshot(
                session,
                contract,
                reducer,
                storage,
                authHandler,
                stateHolder,
                cookieHandler,
                configRepository
        );
    }
}
