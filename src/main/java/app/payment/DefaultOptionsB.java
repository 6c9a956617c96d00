/*
 * Stateless OptionsKind singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsB extends OptionsKind {
    public static final DefaultOptionsB INSTANCE = new DefaultOptionsB();
}
