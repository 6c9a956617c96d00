/*
 * Adapts a hint-item callback to the event channel. Whatever item it receives, it sends
 * BindingAction.
 */
package app.payment

class SendEventLambda(val channelProvider: ViewModelHolder<EventChannel>) : Function1<HintHelperItem, Unit> {
    override fun invoke(event: HintHelperItem) {
        (channelProvider.get() as EventChannel).send(event = BindingAction)
    }
}
