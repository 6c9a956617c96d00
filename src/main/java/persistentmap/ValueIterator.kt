/*
 * Returns the value slot after each key, then advances to the next pair.
 */
package persistentmap

class ValueIterator<K, V> : PersistentMapIterator<K, V, V>() {
    override fun next(): V = buffer[index + 1].apply { index += 2 } as V
}
