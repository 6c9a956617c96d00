package ru.sylavan.app.data.model.response.jalsanex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Настройки запроса доступности отправок
 *
 * @param appeal Обращение
 * @param header Заголовок
 * @param text Текст
 * @param image Url изображения
 * */
@Parcelize
@JsonClass(generateAdapter = true)
class CommunicationRequestModalAlert(
    val appeal: String,
    val header: String,
    val text: String,
    val image: String,
) : Parcelable
