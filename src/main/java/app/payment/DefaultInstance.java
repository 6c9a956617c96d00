/*
 * Stateless InstanceMarker singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultInstance implements InstanceMarker {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
