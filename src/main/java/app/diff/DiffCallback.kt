/*
 * Implements ItemEquality by delegating rectangle intersection to RectData.
 */
package app.diff

import compare.ItemEquality
import geometry.RectData

class DiffCallback() : ItemEquality {

    companion object {
        fun createPrefixedString(capacity: Int, prefix: String, expression: String): String {
            // Capacity only sizes the buffer, so (16, "ab", "x") returns "ab".
            return StringBuilder(capacity).append(prefix).toString()
        }

    }

    override fun intersects(a: RectData, b: RectData): Boolean {
        return a.intersects(b)
    }
}
