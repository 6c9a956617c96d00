/*
 * ResultBase subclass carrying one value, possibly null, fixed at construction.
 */
package app.payment;

public final class WrappedValue extends ResultBase {
    public final Object value;

    public WrappedValue(Object obj) {
        this.value = obj;
    }
}
