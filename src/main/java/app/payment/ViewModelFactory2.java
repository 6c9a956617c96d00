/*
 * Supplies a new ExtraStateModel on each get() call from the feature given by the extra factory
 * and the reducer given by the second provider, both asked anew every time.
 */
package app.payment;

public final class ViewModelFactory2 implements ag.d_2 {
    public final ExtraFactory sourceProvider;
    public final qg.a_2 dispatcherProvider;

    public ViewModelFactory2(ExtraFactory extraFactory, qg.a_2 provider) {
        this.sourceProvider = extraFactory;
        this.dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        ExtraFeature extraFeature = (ExtraFeature) this.sourceProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.dispatcherProvider.get();
        return new ExtraStateModel(extraFeature, reducer);
    }
}
