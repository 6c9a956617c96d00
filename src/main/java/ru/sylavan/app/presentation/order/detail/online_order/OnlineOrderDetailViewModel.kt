package ru.sylavan.app.presentation.order.detail.online_order

/**
 * A remaining time of zero means the countdown timer has finished.
 */
const val TIMER_FINISHED_VALUE = 0L
