/*
 * Empty abstract base type whose only member is a public no-argument constructor.
 */
package app.payment;

public abstract class BaseHolder {
    public BaseHolder() {
    }
}
