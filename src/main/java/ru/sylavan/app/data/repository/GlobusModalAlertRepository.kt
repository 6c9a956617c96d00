package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.ModalAlertApi
import ru.sylavan.app.data.model.request.DisclaimerRequest
import ru.sylavan.app.data.model.request.toDomainModel
import ru.sylavan.app.domain.modalalert.model.ModalAlertInfo
import ru.sylavan.app.domain.model.DisclaimerInfo
import ru.sylavan.app.domain.repository.ModalAlertRepository

/**
 * Репозиторий для получения информации об акционном/информационном и импортантном типе всплывашек.
 *
 * @property modalAlertApi Класс работающий с бэком.
 */
class GlobusModalAlertRepository(
    private val modalAlertApi: ModalAlertApi,
) : ModalAlertRepository {

    /**
     * Получает информацию о дисклеймере(импортантные всплывашки) в зависимости от кода.
     *
     * @param type Код(тип дисклеймера) в зависимости от дисклеймера принимает значения: косметика страхование и прочие дисклеймеры.
     * @return Информацию о дисклеймере полученную с бэка представленную в виде доменного класса [DisclaimerInfo].
     *
     * @see ru.sylavan.app.domain.repository.ModalAlertRepository.getDisclaimerInfo
     */
    override suspend fun getDisclaimerInfo(
        type: String,
    ): DisclaimerInfo {
        // The type code is passed through unchanged; an empty or unknown code is left for the
        // backend to handle.
        val response = modalAlertApi.getDisclaimerInfo(DisclaimerRequest(type))
        return response.data.toDomainModel()
    }

    /**
     * Получает информацию о акционных и информационных всплывашках.
     *
     * @return Информацию о акционной или информационной всплывашке полученную с бэка представленную
     * в виде доменного класса [ModalAlertInfo]; если какое-то значение пришло null, возвращается пустая информация.
     *
     * @see ru.sylavan.app.domain.repository.ModalAlertRepository.getModalAlertInfo
     */
    override suspend fun getModalAlertInfo() : ModalAlertInfo {
        // Only the request and the read of data happen outside the try, so network errors reach
        // the caller and are not turned into empty info.
        val response = modalAlertApi.getModalAlertInfo().data

        // Any null among header, text, image or url produces the all-empty placeholder instead of
        // a partly filled model.
        return try {
            // The argument order must match the ModalAlertInfo constructor; status is passed even
            // when it is null-free only through its own type.
            ModalAlertInfo(
                response.header ?: throw IllegalArgumentException("Кривые данные с бэка - header"),
                response.text ?: throw IllegalArgumentException("Кривые данные с бэка - text"),
                response.image ?: throw IllegalArgumentException("Кривые данные с бэка - image"),
                response.url ?: throw IllegalArgumentException("Кривые данные с бэка - url"),
                response.status
            )
        } catch (e: Exception) {
            // Empty strings together with status false mark the "no alert" state that callers
            // receive on malformed data.
            ModalAlertInfo("", "", "", "", false)
        }
    }
}
