/*
 * Stateless OptionsVariant singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsD extends OptionsVariant {
    public static final DefaultOptionsD INSTANCE = new DefaultOptionsD();
}
