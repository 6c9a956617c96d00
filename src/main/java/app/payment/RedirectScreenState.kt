/*
 * Immutable screen state whose equality and copy depend only on its title.
 */
package app.payment

data class RedirectScreenState(
    val title: ResourceText
)
