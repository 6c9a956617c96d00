/*
 * Contract for any type that exposes a single string value.
 */
package app.model

interface ValueProvider {
    val value: String
}
