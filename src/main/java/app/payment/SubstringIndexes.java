/*
 * Immutable pair of integer indexes with value equality over both.
 */
package app.payment;

public final class SubstringIndexes {
    public final int firstIndex;
    public final int lastIndex;

    public SubstringIndexes(int firstIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubstringIndexes)) {
            return false;
        }
        SubstringIndexes substringIndexes = (SubstringIndexes) obj;
        // Indexes are compared as plain ints, so separate instances holding the same pair are
        // equal.
        if (this.firstIndex != substringIndexes.firstIndex) {
            return false;
        }
        return this.lastIndex == substringIndexes.lastIndex;
    }

    @Override
    public final int hashCode() {
        // Hashes as 31 times firstIndex plus lastIndex, consistent with equals; for example, (2,
        // 5) hashes to 67.
        return Integer.hashCode(this.lastIndex) + (Integer.hashCode(this.firstIndex) * 31);
    }

    @Override
    public final String toString() {
        return androidx.core.view.z2_2.a(this.firstIndex, this.lastIndex, "SubstringIndexes(firstIndex=", ", lastIndex=", ")");
    }
}
