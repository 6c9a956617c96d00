package ru.sylavan.app.presentation.search.model

/**
 * Declares an empty class with no properties or methods.
 */
class NoFoundItems
