/*
 * Final class with no fields or behavior beyond its public constructor.
 */
package app.payment;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
