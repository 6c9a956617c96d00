/*
 * FeatureType implementation with no members, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class NoOpFeature implements FeatureType {
    public static final NoOpFeature INSTANCE = new NoOpFeature();
}
