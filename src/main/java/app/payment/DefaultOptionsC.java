/*
 * Stateless singleton with no supertype, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsC {
    public static final DefaultOptionsC INSTANCE = new DefaultOptionsC();
}
