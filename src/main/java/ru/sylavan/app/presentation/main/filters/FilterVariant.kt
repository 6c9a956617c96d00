package ru.sylavan.app.presentation.main.filters

/**
 * The kind of filter screen a product request was made from; ProductsRequest only carries it.
 */
interface FilterVariant
