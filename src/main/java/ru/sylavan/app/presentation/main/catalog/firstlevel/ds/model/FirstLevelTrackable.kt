/*
 * Exposes an optional analytics parameter map for first-level catalog items.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model

interface FirstLevelTrackable {
    val analyticParams: Map<String, String>?
}
