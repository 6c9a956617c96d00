/*
 * Stateless MessageEvent singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsI extends MessageEvent {
    public static final DefaultOptionsI INSTANCE = new DefaultOptionsI();
}
