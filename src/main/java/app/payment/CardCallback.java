/*
 * Marker interface: a card callback adds no members of its own to BaseCallback.
 */
package app.payment;

public interface CardCallback extends BaseCallback {}
