/*
 * Marker interface that extends UiEvent without adding any methods.
 */
package app.payment;

public interface BindingEvent extends UiEvent {
}
