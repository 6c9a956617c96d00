/*
 * Orders strings by plain String.compareTo, comparing UTF-16 char values lexicographically.
 */
package app.presentation.util

import java.util.Comparator

class NaturalStringComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return o1.compareTo(o2)
    }
}
