/*
 * When invoked with a provider, it posts an OnHelperBannerClickedEvent carrying that provider to
 * the owner's event channel.
 */
package app.payment

class EventForwardingLambda(private val owner: ViewModelHolder) : Function1<TitleSubtitleProvider, Unit> {
    override fun invoke(provider: TitleSubtitleProvider) {
        owner.eventChannel().post(OnHelperBannerClickedEvent(provider))
    }
}
