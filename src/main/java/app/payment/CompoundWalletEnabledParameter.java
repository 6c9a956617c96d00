/*
 * Stateless process parameter: all instances are equal, hash to 1 and print the same fixed text,
 * so any one of them can stand in for another in sets and maps.
 */
package app.payment;

public final class CompoundWalletEnabledParameter implements ProcessParameter {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CompoundWalletEnabledParameter;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "CompoundWalletEnabledProcessParameter(value=true)";
    }
}
