/*
 * Enum of five bonus-mode constants, each usable as a StateKey.
 */
package app.payment;

public enum BonusesMode implements StateKey {
    S_BONUSES_V1,
    S_BONUSES_V2,
    S_BONUSES_V2_FIX,
    BOTH,
    ONE_OF;
}
