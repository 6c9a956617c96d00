/*
 * Declares a comparison of two version strings that returns an Int.
 */
package app.version

interface VersionComparator {
    fun compare(v1: String, v2: String): Int
}
