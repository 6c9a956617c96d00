/*
 * Abstract base class with no members, so subclasses inherit no state or behaviour from it.
 */
package app.payment;

public abstract class BaseMarker {
}
