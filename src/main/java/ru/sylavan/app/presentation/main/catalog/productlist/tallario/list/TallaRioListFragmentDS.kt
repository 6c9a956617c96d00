package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/**
 * Three items before the end of the loaded list is when the next page is requested.
 */
const val ITEM_COUNT_BEFORE_LOAD_MORE = 3
