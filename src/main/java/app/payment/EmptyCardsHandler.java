/*
 * Stateless BindingEvent implementation offered as a single shared instance.
 */
package app.payment;

public final class EmptyCardsHandler implements BindingEvent {
    public static final EmptyCardsHandler instance = new EmptyCardsHandler();
}
