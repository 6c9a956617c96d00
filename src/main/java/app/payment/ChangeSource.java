/*
 * Two-constant enum, each value usable as a StateKey.
 */
package app.payment;

public enum ChangeSource implements StateKey {
    BY_SYSTEM,
    BY_USER;
}
