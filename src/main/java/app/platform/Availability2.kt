/*
 * Declares a read-only availability flag that implementers expose.
 */
package app.platform

interface Availability2 {

    val isAvailable: Boolean

}
