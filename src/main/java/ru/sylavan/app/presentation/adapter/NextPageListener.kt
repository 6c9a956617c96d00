/*
 * Lets a paging controller react each time the adapter binds a position.
 */
package ru.sylavan.app.presentation.adapter

interface NextPageListener {

    var bindViewHolderListener: ((Int) -> Unit)?
}
