/*
 * Stateless OptionsCategory singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsF extends OptionsCategory {
    public static final DefaultOptionsF INSTANCE = new DefaultOptionsF();
}
