/*
 * Wraps one tenant description string as a list item model.
 */
package ru.sylavan.app.presentation.stores.model

class TenantDescriptionItem (val description: String)
