package ru.sylavan.app.presentation.main.catalog.productlist

// Returns the last of the ';'-separated queries, or an empty string for a blank input
internal fun getLastQuery(query: String): String =
    if (query.isBlank()) "" else query.split(";").last()
