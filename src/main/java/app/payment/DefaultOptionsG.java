/*
 * Stateless OptionsGroup singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsG extends OptionsGroup {
    public static final DefaultOptionsG INSTANCE = new DefaultOptionsG();
}
