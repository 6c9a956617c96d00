/*
 * Pairs a hint text with an integer priority, and equality is by value.
 */
package app.payment

data class HintHelperItem(val priority: Int, val text: TextSource)
