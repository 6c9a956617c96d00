/*
 * Holds a table from card type index to switch case label, filled once when the class loads.
 */
package app.payment;

public abstract class CardTypeSwitchMap {
    // Maps CardType ordinals to switch case labels.
    public static final int[] $SwitchMap$app$payment$CardType;

    static {
        // The table is sized to the number of CardType constants, and any slot left unset stays 0.
        int[] mapping = new int[CardType.values().length];
        try {
            // Slot i gets label i + 1, so index 2 maps to 3 and no assigned label is 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payment$CardType = mapping;
    }
}
