/*
 * Forwards reads from a disk-cache snapshot. Closing drops one reference under the cache lock, and
 * dropping the last one of a zombie snapshot cleans up its entry.
 */
package http.cache

import java.io.IOException
import okio.ForwardingSource
import okio.Source

class SnapshotSource(
    source: Source,
    val cache: DiskLruCache,
    val snapshot: DiskLruCache.Snapshot,
) : ForwardingSource(source) {
    var closed = false

    @Throws(IOException::class)
    override fun close() {
        super.close()
        // The closed flag keeps repeated close calls from taking the count down more than once.
        if (!closed) {
            closed = true
            synchronized(cache) {
                if (--snapshot.referenceCount == 0 && snapshot.zombie) {
                    cache.cleanupEntry(snapshot)
                }
            }
        }
    }
}
