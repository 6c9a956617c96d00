/*
 * Pairs a serializable value with a millisecond wall-clock timestamp, taken at construction or
 * given explicitly.
 */
package app.display;

import java.io.Serializable;

public final class TimedValue<T extends Serializable> {

    public final T value;

    public final long timestamp;

    public TimedValue(T value) {
        this.value = value;
        timestamp = System.currentTimeMillis();
    }

    public TimedValue(T value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * Equality and hash use only the value, so two entries with different timestamps compare
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return value.equals(((TimedValue<?>) obj).value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
