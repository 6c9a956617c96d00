/*
 * Interface fields are implicitly static and final, so defaultState is a shared constant holding
 * BindingConfig.DEFAULT.
 */
package app.payment;

public interface BindingConstants {
    BindingConfig defaultState = BindingConfig.DEFAULT;
}
