/*
 * Like EntryIterator, but each yielded entry also carries the parentIterator map.
 */
package persistentmap

class TrieEntryIterator<K, V>(val parentIterator: PersistentMap<K, V>) : PersistentMapIterator<K, V, ParentMapEntry<K, V>>() {
    override fun next(): ParentMapEntry<K, V> = ParentMapEntry(parentIterator, buffer[index++] as K, buffer[index++] as V)
}
