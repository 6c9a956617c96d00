/*
 * Builds a new FactoryImpl on each get call from the current values of five injected providers,
 * cast to MetricFacade, SPayDataContract, Reducer, SPayStorage and ContextHolder in that order.
 */
package app.payment;

public final class FactoryProvider implements ag.d_2 {
    public final FeatureFactory mainProvider;
    public final qg.a_2 jdProvider;
    public final qg.a_2 joProvider;
    public final qg.a_2 ksProvider;
    public final ContextBoundProvider ctProvider;

    public FactoryProvider(FeatureFactory mainProvider, qg.a_2 jdProvider, qg.a_2 joProvider, qg.a_2 ksProvider, ContextBoundProvider ctProvider) {
        this.mainProvider = mainProvider;
        this.jdProvider = jdProvider;
        this.joProvider = joProvider;
        this.ksProvider = ksProvider;
        this.ctProvider = ctProvider;
    }

    @Override
    public Object get() {
        // A provider yielding another type fails here with ClassCastException; the constructor
        // arguments must stay in this order.
        MetricFacade logger = (MetricFacade) mainProvider.get();
        SPayDataContract desiredStatusStore = (SPayDataContract) jdProvider.get();
        Reducer spaySdkReducer = (Reducer) joProvider.get();
        SPayStorage sPayStorage = (SPayStorage) ksProvider.get();
        ContextHolder context = (ContextHolder) ctProvider.get();
        return new FactoryImpl(logger, desiredStatusStore, spaySdkReducer, sPayStorage, context);
    }
}
