/*
 * Yields each key/value pair as a MapEntry, advancing two buffer slots per call.
 */
package persistentmap

class EntryIterator<K, V> : PersistentMapIterator<K, V, MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> = MapEntry(buffer[index++] as K, buffer[index++] as V)
}
