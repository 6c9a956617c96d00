/*
 * Describes one item of a server response as a single flat model whose properties cover several
 * kinds of content: catalog products, hints, pulse suggestions, delivery orders, widgets,
 * empty-screen texts, group headers and promotional banners, as the section comments mark. Moshi
 * fills it from JSON through the adapter generated for it. That adapter matches each property by
 * the key in its Json annotation, not by the Kotlin name, so email reads email_temp,
 * advertisingMarking reads adv_marking and orderMinVolume reads basket_min_volume. Because almost
 * every property is nullable, one item can carry any subset of these keys and still parse, and the
 * fields for other kinds stay null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.secondlevel.BrandEntity
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.StoreDepartmentEntity
import ru.sylavan.app.domain.model.GroupAttribute

/**
 * With the generated adapter, a key missing from the JSON takes the constructor default where
 * there is one. So isFavorite, isOwn and isAdult become false, priceRepresentation and type become
 * null, orderMinVolume becomes 1.0 and categoryId an empty string. Missing nullable properties
 * without a default become null. An explicit JSON null replaces those defaults with null, except
 * for the non-null orderMinVolume, where null makes Moshi throw JsonDataException. quantity is the
 * only var, so it can be changed after parsing. Because it is a constructor property of the data
 * class, changing it also changes equals and hashCode.
 */
@JsonClass(generateAdapter = true)
data class Content(
    @Json(name = "name_optional") val nameOptional: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "name_required") val nameRequired: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "unit_basket_text") val unitBasketText: String?,
    @Json(name = "unit_price_text") val unitPriceText: String?,
    @Json(name = "basket_step") val basketStep: Double?,
    @Json(name = "price") val price: Int?,
    @Json(name = "cost") val cost: Int?,
    @Json(name = "quantity") var quantity: Double?,
    @Json(name = "quantity_max") val quantityMax: Double?,
    @Json(name = "preview_image") val previewImage: String?,
    @Json(name = "cooking_time") val cookingTime: String?,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "active_text") val activeText: String?,
    @Json(name = "vendor_code") val vendorCode: String?,
    @Json(name = "package_type") val packageType: String?,
    @Json(name = "images") val images: List<String?>?,
    @Json(name = "badges") val badges: List<Badge>?,
    @Json(name = "weight_text") val weightText: String?,
    @Json(name = "price_per") val pricePer: String?,
    @Json(name = "condition_text") val conditionText: String?,
    @Json(name = "is_favorite") val isFavorite: Boolean? = false,
    @Json(name = "is_own") val isOwn: Boolean? = false,
    @Json(name = "is_adult") val isAdult: Boolean? = false,
    @Json(name = "promotions") val promotions: List<PromotionEntity>?,
    @Json(name = "is_available_other_store") val isAvailableOtherStore: Boolean?,
    @Json(name = "store_department") val storeDepartment: StoreDepartmentEntity?,
    @Json(name = "food_energy") val foodEnergy: FoodEnergy?,
    @Json(name = "brand") val brand: BrandEntity?,
    @Json(name = "disclaimer_text") val disclaimerText: String?,
    @Json(name = "disclaimer_url") val disclaimerUrl: String?,
    @Json(name = "disclaimer_link") val disclaimerLink: String?,
    @Json(name = "attribute_groups") val attributeGroups: Collection<GroupAttribute>?,
    @Json(name = "inscription_possible") val inscriptionPossible: Boolean?,
    @Json(name = "inscriptions") val inscriptions: List<String?>?,
    // Hint
    @Json(name = "link") val link: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "total_bonus_balance") val totalBonusBalance: Double?,
    @Json(name = "expiring_bonuses") val expiringBonuses: List<ExpiringBonusesResponse>?,
    // Suggestion content pulse
    @Json(name = "text") val text: String?,
    @Json(name = "button_text") val buttonText: String?,
    @Json(name = "is_framed") val isFramed: Boolean?,
    @Json(name = "additional_icon_code") val additionalIconCode: String?,
    // Delivery order
    @Json(name = "number") val number: String?,
    @Json(name = "delivered") val delivered: String?,
    @Json(name = "delivery_day") val deliveryDay: String?,
    @Json(name = "timeslot_from") val timeslotFrom: String?,
    @Json(name = "timeslot_to") val timeslotTo: String?,
    @Json(name = "delivery_type") val deliveryType: Int?,
    @Json(name = "status") val status: String?,
    @Json(name = "status_code") val statusCode: Int?,
    @Json(name = "description") val description: String?,
    // Widget
    @Json(name = "counter") val counter: Int?,
    // Empty Content В ответе прилетают на пустых экранах
    @Json(name = "empty_title") val emptyTitle: String?,
    @Json(name = "empty_description") val emptyDescription: String?,
    // Group information
    @Json(name = "title") val title: String?,
    // Promotional banner
    @Json(name = "action_id") val actionId: String?,
    @Json(name = "promo_id") val promoId: String?,
    @Json(name = "end_of_edit_time") val endOfEditTime: String?,
    @Json(name = "promotion_description") val promotionDescription: String?,
    @Json(name = "email_temp") val email: String?,
    @Json(name = "adv_marking") val advertisingMarking: BannerAdvertisingMarkingEntity?,
    @Json(name = "colspan") val colspan: Int?,
    @Json(name = "assembled_with_changes") val assembledWithChanges: Boolean?,
    // PriceEntity Representation
    @Json(name = "price_representation") val priceRepresentation: PriceRepresentation? = null,
    @Json(name = "type") val type: String? = null,
    // Catalog
    @Json(name = "basket_min_volume") val orderMinVolume: Double = 1.0,
    @Json(name = "main_category_id") val categoryId: String? = "",
)
