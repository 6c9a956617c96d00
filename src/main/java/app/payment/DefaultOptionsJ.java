/*
 * Stateless ScreenEvent singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsJ extends ScreenEvent {
    public static final DefaultOptionsJ INSTANCE = new DefaultOptionsJ();
}
