/*
 * Tells apart the two checkout events: starting checkout and completing a purchase.
 */
package ru.sylavan.app.domain.analytics

enum class CheckoutEventType { BEGIN_CHECKOUT_EVENT, PURCHASE_EVENT }
