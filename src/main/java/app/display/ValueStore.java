/*
 * Default store and load of one value in a Config under the implementer's signal key, with load
 * applying a maximum age.
 */
package app.display;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public interface ValueStore<T extends Serializable> {
    /**
     * 999 days in milliseconds: 999 × 86,400,000 = 86,313,600,000.
     */
    long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(999);

    default void store(T value) {
        getStore().put(getKey(), value);
    }

    default T load(long maxAge) {
        // Unchecked cast; a stored value of another type fails only where the caller uses it as T.
        return (T) getStore().get(getKey(), maxAge);
    }

    signal.SignalType getKey();

    Config getStore();
}
