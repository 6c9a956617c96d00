/*
 * Turns a helper banner click into an OnHelperBannerClickedEvent and sends it to the holder's view
 * model.
 */
package app.payment

internal class ViewModelEventForwarder(private val viewModel: ViewModelHolder) : Function1<TitleSubtitleProvider, Unit> {
    @Override
    override fun invoke(helper: TitleSubtitleProvider) {
        viewModel.requireViewModel().send(OnHelperBannerClickedEvent(helperBanner = helper))
    }
}
