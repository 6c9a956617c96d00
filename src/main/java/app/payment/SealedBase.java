/*
 * Abstract base with no members; subclasses bring all of the state and behavior.
 */
package app.payment;

public abstract class SealedBase {
}
