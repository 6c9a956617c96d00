/*
 * Lists six numeric buy status codes; the nullable extension returns true only for codes 3 and 6,
 * and false for null.
 */
package ru.sylavan.app.presentation.order.detail

enum class OrderBuyStatus(val statusCode: Int) {
    STATUS_1(1),
    STATUS_2(2),
    STATUS_3(3),
    STATUS_4(4),
    STATUS_5(5),
    STATUS_6(6);

    companion object {
        fun Int?.isOrderPayed(): Boolean {
            return this == STATUS_3.statusCode || this == STATUS_6.statusCode
        }
    }
}
