/*
 * Stateless OptionsType singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsK extends OptionsType {
    public static final DefaultOptionsK INSTANCE = new DefaultOptionsK();
}
