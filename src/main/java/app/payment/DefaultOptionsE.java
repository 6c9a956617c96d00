/*
 * Second stateless OptionsVariant singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsE extends OptionsVariant {
    public static final DefaultOptionsE INSTANCE = new DefaultOptionsE();
}
