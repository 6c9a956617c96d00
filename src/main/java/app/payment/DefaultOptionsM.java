/*
 * Stateless BaseMarker singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsM extends BaseMarker {
    public static final DefaultOptionsM INSTANCE = new DefaultOptionsM();
}
