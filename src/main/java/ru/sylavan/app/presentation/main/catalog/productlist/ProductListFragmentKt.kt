/*
 * Holds the product list grid span count, fixed at two.
 */
@file:JvmName("ProductListFragmentKt")

package ru.sylavan.app.presentation.main.catalog.productlist

const val PRODUCT_LIST_RECYCLER_SPAN_COUNT = 2
