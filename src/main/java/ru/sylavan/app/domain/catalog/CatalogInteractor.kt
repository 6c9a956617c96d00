package ru.sylavan.app.domain.catalog

/**
 * Tag value used as the catalog's "all" marker.
 */
const val TAG_ALL = "TAG_ALL"
