/*
 * Abstract base whose subclasses supply a ResourceText through createHandler.
 */
package app.payment;

public abstract class ProviderBase {
    public abstract ResourceText createHandler();
}
