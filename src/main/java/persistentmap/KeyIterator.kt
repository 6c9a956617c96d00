/*
 * Returns the key slot, then skips past its paired value slot.
 */
package persistentmap

class KeyIterator<K, V> : PersistentMapIterator<K, V, K>() {
    override fun next(): K = buffer[index].apply { index += 2 } as K
}
