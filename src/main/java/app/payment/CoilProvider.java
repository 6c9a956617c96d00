/*
 * Single-method interface that supplies a CoilImpl to whoever holds the provider.
 */
package app.payment;

public interface CoilProvider {
    CoilImpl getCoilImpl();
}
