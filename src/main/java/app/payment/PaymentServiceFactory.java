/*
 * Builds a new PaymentService on each get call from a feature set, data contract, repository and
 * storage, each fetched at that moment.
 */
package app.payment;

public final class PaymentServiceFactory implements ag.d_2 {
    public final FeatureFactory featureFactory;
    public final qg.a_2 dataContractProvider;
    public final qg.a_2 repositoryProvider;
    public final qg.a_2 storageProvider;

    /**
     * The providers are positional: data contract, then repository, then storage, matching the
     * casts in get.
     */
    public PaymentServiceFactory(FeatureFactory featureFactory, qg.a_2 provider, qg.a_2 provider2, qg.a_2 provider3) {
        this.featureFactory = featureFactory;
        this.dataContractProvider = provider;
        this.repositoryProvider = provider2;
        this.storageProvider = provider3;
    }

    @Override
    public Object get() {
        return new PaymentService((FeatureSet) this.featureFactory.get(), (SPayDataContract) this.dataContractProvider.get(), (SdkRepository) this.repositoryProvider.get(), (SPayStorage) this.storageProvider.get());
    }
}
