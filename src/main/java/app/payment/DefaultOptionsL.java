/*
 * Stateless OptionsMarker singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsL implements OptionsMarker {
    public static final DefaultOptionsL INSTANCE = new DefaultOptionsL();
}
