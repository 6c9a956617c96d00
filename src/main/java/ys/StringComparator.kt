/*
 * Orders strings with String.compareTo, which compares case-sensitively by UTF-16 code unit.
 */
package ys

class StringComparator : Comparator<String> {
    override
    fun compare(a: String, b: String): Int = a.compareTo(b)
}
