/*
 * Holds a shared singleton slot plus a class-keyed handle cache and a listener set, each wrapped
 * for synchronized access and kept in insertion order.
 */
package app.display;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ComponentRegistry {
    public static volatile ComponentRegistry instance;
    /**
     * Iterating this synchronized map still needs a manual synchronized block on the map itself.
     */
    public final Map<Class<?>, registry.ComponentHandle> cache = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Set<ComponentListener> listeners = Collections.synchronizedSet(new LinkedHashSet<>());
}
