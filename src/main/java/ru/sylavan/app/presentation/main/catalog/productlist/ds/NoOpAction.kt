/*
 * A shared no-argument callback whose body is empty, for slots that need no action.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

internal val NoOpAction = {}
