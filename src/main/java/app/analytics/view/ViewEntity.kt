/*
 * Value type whose equality and hashing compare id, params and percentage.
 */
package app.analytics.view

data class ViewEntity(
    val id: String,
    val params: Map<String, String>,
    val percentage: Int
)
