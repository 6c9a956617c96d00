package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ с информацией о пользователе.
 *
 * @property id идентификатор пользователя
 * @property firstName имя пользователя в виде строки или null
 * @property lastName фамилия пользователя в виде строки или null
 * @property email адрес электронной почты пользователя в виде строки или null, если ещё не указан
 * @property newEmail новый адрес электронной почты пользователя в виде строки или null, если не указан
 * @property isEmailConfirmed false - email не подтвержден, иначе подтвержден
 * @property phone номер телефона пользователя в виде строки или null, если еще не указан
 * @property birthdate дата рождения в виде строки или null
 * @property sex код пола в виде строки или null, если не указан
 * @property isPersonalDataHandlingAllowed false — указывает, что он не согласен на обработку
 * своих персональных данных
 * @property isLoyaltyAdvertisementAllowed - согласие на рекламу программы лояльности
 * @property isOtherAdvertisementAllowed - согласие на другую рекламную информацию
 * @property isRulesAccepted подтверждение того, что пользователь ознакомился и согласился с правилами
 * @property favoriteStoreId идентификатор любимого магазина или null
 * @property membership данные о членстве
 * @property idmToken токен IDM
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "email_temp") val newEmail: String? = null,
    @Json(name = "email_confirmed") val isEmailConfirmed: Boolean = false,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "sex_code") val sex: String? = null,
    @Json(name = "personaldata_permission") val isPersonalDataHandlingAllowed: Boolean = true,
    @Json(name = "communication_permission_loy") val isLoyaltyAdvertisementAllowed: Boolean = false,
    @Json(name = "communication_permission_other") val isOtherAdvertisementAllowed: Boolean = false,
    @Json(name = "rules_agreement") val isRulesAccepted: Boolean = false,
    @Json(name = "favorite_store") val favoriteStoreId: Long? = null,
    @Json(name = "membership") val membership: MembershipData? = null,
    @Json(name = "idm_token") val idmToken: String = "",
)
