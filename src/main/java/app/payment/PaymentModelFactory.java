/*
 * Builds a new PaymentModel on each get from four providers: the ExtraFactory yields the
 * ExtraFeature, and the three Provider fields yield the storage, reducer and data contract, in
 * that argument order.
 */
package app.payment;

import inject.Provider;
import providers.DependencyProvider;

public final class PaymentModelFactory implements DependencyProvider {
    public final ExtraFactory cardsProvider;
    public final Provider orderProvider;
    public final Provider bonusesProvider;
    public final Provider toolProvider;

    /**
     * get casts bonusesProvider's value to SPayStorage, orderProvider's to SPaySdkReducer and
     * toolProvider's to SPayDataContract, so a mismatched argument throws ClassCastException only
     * at get time.
     */
    public PaymentModelFactory(ExtraFactory cardsProvider, Provider bonusesProvider, Provider orderProvider, Provider toolProvider) {
        this.cardsProvider = cardsProvider;
        this.bonusesProvider = bonusesProvider;
        this.orderProvider = orderProvider;
        this.toolProvider = toolProvider;
    }

    @Override
    public final Object get() {
        return new PaymentModel(
                (ExtraFeature) this.cardsProvider.get(),
                (SPayStorage) this.bonusesProvider.get(),
                (SPaySdkReducer) this.orderProvider.get(),
                (SPayDataContract) this.toolProvider.get()
        );
    }
}
