/*
 * One pager image: its URL, adult flag and optional active flag.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

data class ProductPagerPreviewItem(val url: String, val isAdult: Boolean, val isActive: Boolean?)
