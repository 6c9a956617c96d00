/*
 * Abstract class declaring no members; subclasses get only a shared supertype from it.
 */
package app.payment;

public abstract class BasePresenter {
}
