/*
 * Builds a new SdkConfigFetcher on each get() from a string formatter and a payment view model
 * taken from its two providers.
 */
package app.payment;

public final class ProfileViewFactory implements ag.d_2 {
    public final LocalizedStringFormatterFactory userProvider;
    public final PaymentViewModelProvider profileProvider;

    public ProfileViewFactory(SdkModule module, LocalizedStringFormatterFactory formatterFactory, PaymentViewModelProvider paymentViewModelProvider) {
        this.userProvider = formatterFactory;
        this.profileProvider = paymentViewModelProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so each fetcher gets whatever instances they
        // supply at that moment.
        LocalizedStringFormatter formatter = (LocalizedStringFormatter) this.userProvider.get();
        PaymentViewModel viewModel = (PaymentViewModel) this.profileProvider.get();
        return new SdkConfigFetcher(formatter, viewModel);
    }
}
