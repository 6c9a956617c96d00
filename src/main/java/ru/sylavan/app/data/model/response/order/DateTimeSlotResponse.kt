package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Дата и время по дате доставки
 *
 * @property deliveryDate дата доставки
 * @property deliveryDateText краткое описание дня
 * @property weekdayText день недели
 * @property applied флаг выбранности значения дня
 * @property disclaimer дисклеймер
 * @property disable заблокирована ли ячейка
 * @property timeslots список временных интервалов
 */
@JsonClass(generateAdapter = true)
data class DateTimeSlotResponse(
    @Json(name = "delivery_date")
    val deliveryDate: String,
    @Json(name = "delivery_date_text")
    val deliveryDateText: String,
    @Json(name = "weekday_text")
    val weekdayText: String,
    @Json(name = "applied")
    val applied: Boolean,
    @Json(name = "disclaimer")
    val disclaimer: TimeslotsDateDisclaimer?,
    @Json(name = "disabled")
    val disable: Boolean? = null,
    @Json(name = "timeslots")
    val timeslots: List<TimeTimeSlotResponse>?,
)
