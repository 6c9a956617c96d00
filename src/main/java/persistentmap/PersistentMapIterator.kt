/*
 * Size counts buffer slots, not entries, since each entry spans two slots.
 */
package persistentmap

abstract class PersistentMapIterator<K, V, out T> : Iterator<T> {
    var size = 0
    var index = 0
    var buffer: Array<Any?> = TrieNode.EMPTY.buffer

    override fun hasNext(): Boolean = index < size
}
