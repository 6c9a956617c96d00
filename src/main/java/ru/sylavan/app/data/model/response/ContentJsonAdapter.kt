/*
 * Converts between JSON objects and Content values with Moshi, mapping each snake_case key to one
 * constructor parameter. fromJson matches keys against a fixed Options table by index and hands
 * each value to a per-type delegate adapter built once in the constructor. It also records in two
 * bit masks which of seven defaulted parameters were seen. When all seven keys are present it
 * calls the Content constructor directly; otherwise it builds the object through Kotlin's
 * synthetic defaults constructor, found by reflection once and then cached. toJson writes the same
 * keys back in the same order, with email_temp, adv_marking, basket_min_volume and
 * main_category_id mapping to differently named properties.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.secondlevel.BrandEntity
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.StoreDepartmentEntity
import ru.sylavan.app.domain.model.GroupAttribute

/**
 * Holds one delegate adapter per value type, shared by every parse and write, plus a reflective
 * constructor that is looked up lazily. The Moshi passed in is only used while these fields are
 * initialised and is not kept.
 */
@Suppress("DuplicatedCode")
class ContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content>() {
    /**
     * Key order defines the index that selectName returns, and each index must match its branch in
     * the when below: "name_optional" is 0 and "main_category_id" is 71. Inserting a key anywhere
     * but the end shifts every later branch, and with it the bit positions tied to indices 22–24
     * and 68–71.
     */
    private val options = JsonReader.Options.of(
        "name_optional", "name", "name_required", "id", "unit_basket_text", "unit_price_text",
        "basket_step", "price", "cost", "quantity", "quantity_max", "preview_image", "cooking_time",
        "active", "active_text", "vendor_code", "package_type", "images", "badges", "weight_text", "price_per",
        "condition_text", "is_favorite", "is_own", "is_adult", "promotions", "is_available_other_store",
        "store_department", "food_energy", "brand", "disclaimer_text", "disclaimer_url", "disclaimer_link",
        "attribute_groups", "inscription_possible", "inscriptions", "link", "url", "image", "icon", "color",
        "total_bonus_balance", "expiring_bonuses", "text", "button_text", "is_framed", "additional_icon_code",
        "number", "delivered", "delivery_day", "timeslot_from", "timeslot_to", "delivery_type", "status",
        "status_code", "description", "counter", "empty_title", "empty_description", "title", "action_id",
        "promo_id", "end_of_edit_time", "promotion_description", "email_temp", "adv_marking", "colspan",
        "assembled_with_changes", "price_representation", "type", "basket_min_volume", "main_category_id"
    )

    /**
     * Reused for every String-typed key. The third argument only labels the lookup in error
     * messages, so the "nameOptional" label does not tie this adapter to that key.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "nameOptional")
    /**
     * Resolved for the boxed Double, so a JSON null yields null instead of an error; basket_step,
     * quantity, quantity_max and total_bonus_balance all share it.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "basketStep")
    /**
     * Boxed Int adapter shared by price, cost, delivery_type, status_code, counter and colspan; a
     * fractional number such as 12.5 fails, because the reader parses these values as whole ints.
     */
    private val integerAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "price")
    /**
     * Boxed Boolean adapter shared by active, is_favorite, is_own, is_adult,
     * is_available_other_store, inscription_possible, is_framed and assembled_with_changes.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "active")
    /**
     * Serves both images and inscriptions, and its elements are typed as nullable Strings.
     */
    private val stringListAdapter = moshi.adapter<List<String?>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "images"
    )
    /**
     * Delegates each badge element to whatever adapter Moshi resolves for Badge.
     */
    private val badgeListAdapter = moshi.adapter<List<Badge>>(
        Types.newParameterizedType(List::class.java, Badge::class.java),
        emptySet(), "badges"
    )
    /**
     * Parses the promotions array element by element with the PromotionEntity adapter.
     */
    private val promotionListAdapter = moshi.adapter<List<PromotionEntity>>(
        Types.newParameterizedType(List::class.java, PromotionEntity::class.java),
        emptySet(), "promotions"
    )
    /**
     * Nested object adapter for store_department.
     */
    private val storeDepartmentAdapter = moshi.adapter<StoreDepartmentEntity>(
        StoreDepartmentEntity::class.java,
        emptySet(), "storeDepartment"
    )
    /**
     * Nested object adapters for food_energy and brand.
     */
    private val foodEnergyAdapter = moshi.adapter<FoodEnergy>(FoodEnergy::class.java, emptySet(), "foodEnergy")
    private val brandAdapter = moshi.adapter<BrandEntity>(BrandEntity::class.java, emptySet(), "brand")
    /**
     * Declared as Collection rather than List, so the reflective constructor lookup below names
     * Collection.class for this parameter; Moshi's built-in collection adapter fills such a value
     * with an ArrayList.
     */
    private val attributeGroupCollectionAdapter = moshi.adapter<Collection<GroupAttribute>>(
        Types.newParameterizedType(Collection::class.java, GroupAttribute::class.java),
        emptySet(), "attributeGroups"
    )
    /**
     * Parses expiring_bonuses as a list of ExpiringBonusesResponse objects.
     */
    private val expiringBonusListAdapter = moshi.adapter<List<ExpiringBonusesResponse>>(
        Types.newParameterizedType(List::class.java, ExpiringBonusesResponse::class.java),
        emptySet(), "expiringBonuses"
    )
    /**
     * Reads adv_marking into the advertisingMarking property.
     */
    private val advertisingMarkingAdapter = moshi.adapter<BannerAdvertisingMarkingEntity>(
        BannerAdvertisingMarkingEntity::class.java,
        emptySet(), "advertisingMarking"
    )
    /**
     * Reads price_representation, one of the four tracked keys in mask1.
     */
    private val priceRepresentationAdapter = moshi.adapter<PriceRepresentation>(
        PriceRepresentation::class.java,
        emptySet(), "priceRepresentation"
    )
    /**
     * Resolved for the primitive double, unlike doubleAdapter, because orderMinVolume is the one
     * parameter here passed as a primitive double; fromJson also checks the result of this adapter
     * for null.
     */
    private val orderMinVolumeAdapter =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "orderMinVolume")

    /**
     * Caches the synthetic defaults constructor after the first fallback parse. It is volatile, so
     * a value stored by one thread is seen by the others; two threads may still both look it up at
     * once, and each then stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    /**
     * Fixed label used when the adapter is printed; it does not depend on any parsed value.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Content)"

    override fun fromJson(reader: JsonReader): Content {
        // Starts at 0.0 rather than null because the fallback passes it into a primitive double
        // slot. When basket_min_volume is absent, bit 6 of mask1 stays set and the constructor
        // uses the declared default instead of this 0.0.
        var orderMinVolume: Double? = 0.0
        // The reader must be positioned on a JSON object; any other token makes beginObject throw
        // before any field is read.
        reader.beginObject()

        // Each local starts as null, so a key missing from the JSON reaches the constructor as
        // null, except for the seven defaulted parameters that the masks track.
        var nameOptional: String? = null
        var quantity: Double? = null
        var quantityMax: Double? = null
        var previewImage: String? = null
        var cookingTime: String? = null
        var active: Boolean? = null
        var activeText: String? = null
        var vendorCode: String? = null
        var packageType: String? = null
        var promotions: List<PromotionEntity>? = null
        var isAvailableOtherStore: Boolean? = null
        var storeDepartment: StoreDepartmentEntity? = null
        var foodEnergy: FoodEnergy? = null
        var brand: BrandEntity? = null
        var disclaimerText: String? = null
        var disclaimerUrl: String? = null
        var disclaimerLink: String? = null
        var totalBonusBalance: Double? = null
        var expiringBonuses: List<ExpiringBonusesResponse>? = null
        var text: String? = null
        var buttonText: String? = null
        var isFramed: Boolean? = null
        var additionalIconCode: String? = null
        var number: String? = null
        var delivered: String? = null
        var emptyTitle: String? = null
        var emptyDescription: String? = null
        var title: String? = null
        var actionId: String? = null
        var promoId: String? = null
        var endOfEditTime: String? = null
        var promotionDescription: String? = null
        var email: String? = null
        var name: String? = null
        var nameRequired: String? = null
        var id: String? = null
        var unitBasketText: String? = null
        var unitPriceText: String? = null
        var basketStep: Double? = null
        var price: Int? = null
        var cost: Int? = null
        var images: List<String?>? = null
        var badges: List<Badge>? = null
        var weightText: String? = null
        var pricePer: String? = null
        var conditionText: String? = null
        var isFavorite: Boolean? = null
        var isOwn: Boolean? = null
        var isAdult: Boolean? = null
        var attributeGroups: Collection<GroupAttribute>? = null
        var inscriptionPossible: Boolean? = null
        var inscriptions: List<String?>? = null
        var link: String? = null
        var url: String? = null
        var image: String? = null
        var icon: String? = null
        var color: String? = null
        var deliveryDay: String? = null
        var timeslotFrom: String? = null
        var timeslotTo: String? = null
        var deliveryType: Int? = null
        var status: String? = null
        var statusCode: Int? = null
        var description: String? = null
        var counter: Int? = null
        var advertisingMarking: BannerAdvertisingMarkingEntity? = null
        var colspan: Int? = null
        var assembledWithChanges: Boolean? = null
        var priceRepresentation: PriceRepresentation? = null
        var type: String? = null
        var categoryId: String? = null

        // A cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var mask0 = -1     // params 0–31
        // Bit n of this mask stands for parameter 64 + n, and only bits 4–7 (params 68–71:
        // priceRepresentation, type, orderMinVolume, categoryId) are ever cleared. No local mask
        // is kept for params 32–63.
        var mask1 = -1     // params 64–71

        // ── Parsing loop ──────────────────────────────────────────────────────────
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A duplicate
            // key runs its branch again, so the last value wins and its bit is cleared either way.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for an untracked key leaves the local null, exactly like an absent
                // key.
                0  -> nameOptional         = stringAdapter.fromJson(reader)
                1  -> name                 = stringAdapter.fromJson(reader)
                2  -> nameRequired         = stringAdapter.fromJson(reader)
                3  -> id                   = stringAdapter.fromJson(reader)
                4  -> unitBasketText       = stringAdapter.fromJson(reader)
                5  -> unitPriceText        = stringAdapter.fromJson(reader)
                // The reader accepts numbers such as 0.5 here, and a JSON null gives null.
                6  -> basketStep           = doubleAdapter.fromJson(reader)
                7  -> price                = integerAdapter.fromJson(reader)
                8  -> cost                 = integerAdapter.fromJson(reader)
                9  -> quantity             = doubleAdapter.fromJson(reader)
                10 -> quantityMax          = doubleAdapter.fromJson(reader)
                11 -> previewImage         = stringAdapter.fromJson(reader)
                12 -> cookingTime          = stringAdapter.fromJson(reader)
                13 -> active               = booleanAdapter.fromJson(reader)
                14 -> activeText           = stringAdapter.fromJson(reader)
                15 -> vendorCode           = stringAdapter.fromJson(reader)
                16 -> packageType          = stringAdapter.fromJson(reader)
                // A missing images key leaves null, not an empty list.
                17 -> images               = stringListAdapter.fromJson(reader)
                18 -> badges               = badgeListAdapter.fromJson(reader)
                19 -> weightText           = stringAdapter.fromJson(reader)
                20 -> pricePer             = stringAdapter.fromJson(reader)
                21 -> conditionText        = stringAdapter.fromJson(reader)
                // 0xFFBFFFFF clears bit 22, matching isFavorite's index. The bit is cleared even
                // when the value is JSON null, so an explicit null reaches the constructor as the
                // value instead of triggering the default.
                22 -> { isFavorite         = booleanAdapter.fromJson(reader); mask0 = mask0 and 0xFFBFFFFF.toInt() }
                // 0xFF7FFFFF clears bit 23 for is_own.
                23 -> { isOwn              = booleanAdapter.fromJson(reader); mask0 = mask0 and 0xFF7FFFFF.toInt() }
                // 0xFEFFFFFF clears bit 24 for is_adult; bits 22–24 are the only bits mask0 ever
                // loses.
                24 -> { isAdult            = booleanAdapter.fromJson(reader); mask0 = mask0 and 0xFEFFFFFF.toInt() }
                25 -> promotions           = promotionListAdapter.fromJson(reader)
                26 -> isAvailableOtherStore = booleanAdapter.fromJson(reader)
                27 -> storeDepartment      = storeDepartmentAdapter.fromJson(reader)
                28 -> foodEnergy           = foodEnergyAdapter.fromJson(reader)
                29 -> brand                = brandAdapter.fromJson(reader)
                30 -> disclaimerText       = stringAdapter.fromJson(reader)
                31 -> disclaimerUrl        = stringAdapter.fromJson(reader)
                32 -> disclaimerLink       = stringAdapter.fromJson(reader)
                // attribute_groups is read through the Collection adapter declared above.
                33 -> attributeGroups      = attributeGroupCollectionAdapter.fromJson(reader)
                34 -> inscriptionPossible  = booleanAdapter.fromJson(reader)
                35 -> inscriptions         = stringListAdapter.fromJson(reader)
                36 -> link                 = stringAdapter.fromJson(reader)
                37 -> url                  = stringAdapter.fromJson(reader)
                38 -> image                = stringAdapter.fromJson(reader)
                39 -> icon                 = stringAdapter.fromJson(reader)
                40 -> color                = stringAdapter.fromJson(reader)
                // total_bonus_balance may carry a fraction, so it uses the Double adapter rather
                // than the Int one.
                41 -> totalBonusBalance    = doubleAdapter.fromJson(reader)
                42 -> expiringBonuses      = expiringBonusListAdapter.fromJson(reader)
                43 -> text                 = stringAdapter.fromJson(reader)
                44 -> buttonText           = stringAdapter.fromJson(reader)
                45 -> isFramed             = booleanAdapter.fromJson(reader)
                46 -> additionalIconCode   = stringAdapter.fromJson(reader)
                47 -> number               = stringAdapter.fromJson(reader)
                48 -> delivered            = stringAdapter.fromJson(reader)
                49 -> deliveryDay          = stringAdapter.fromJson(reader)
                50 -> timeslotFrom         = stringAdapter.fromJson(reader)
                51 -> timeslotTo           = stringAdapter.fromJson(reader)
                // delivery_type and status_code are parsed as ints, while status stays a String.
                52 -> deliveryType         = integerAdapter.fromJson(reader)
                53 -> status               = stringAdapter.fromJson(reader)
                54 -> statusCode           = integerAdapter.fromJson(reader)
                55 -> description          = stringAdapter.fromJson(reader)
                56 -> counter              = integerAdapter.fromJson(reader)
                57 -> emptyTitle           = stringAdapter.fromJson(reader)
                58 -> emptyDescription     = stringAdapter.fromJson(reader)
                59 -> title                = stringAdapter.fromJson(reader)
                60 -> actionId             = stringAdapter.fromJson(reader)
                61 -> promoId              = stringAdapter.fromJson(reader)
                62 -> endOfEditTime        = stringAdapter.fromJson(reader)
                63 -> promotionDescription = stringAdapter.fromJson(reader)
                // Index 64 is the first parameter past mask0's range. email (read from email_temp)
                // and the next three keys are not tracked, so bits 0–3 of mask1 stay set.
                64 -> email                = stringAdapter.fromJson(reader)
                65 -> advertisingMarking   = advertisingMarkingAdapter.fromJson(reader)
                66 -> colspan              = integerAdapter.fromJson(reader)
                67 -> assembledWithChanges = booleanAdapter.fromJson(reader)
                // 0x10.inv() clears bit 4, which stands for parameter 68 (68 − 64).
                68 -> { priceRepresentation = priceRepresentationAdapter.fromJson(reader); mask1 = mask1 and 0x10.inv() }
                // 0x20.inv() clears bit 5 for parameter 69; an explicit null type is still passed
                // through as null.
                69 -> { type                = stringAdapter.fromJson(reader); mask1 = mask1 and 0x20.inv() }
                70 -> {
                    orderMinVolume = orderMinVolumeAdapter.fromJson(reader)
                    // A JSON null here throws a JsonDataException that names both the property and
                    // the JSON key, because the value must end up in a primitive double.
                    if (orderMinVolume == null) {
                        throw Util.unexpectedNull("orderMinVolume", "basket_min_volume", reader)
                    }
                    // Bit 6 marks parameter 70 and is only reached once a non-null value has been
                    // read.
                    mask1 = mask1 and 0x40.inv()
                }
                // Clears bit 7 for parameter 71, which main_category_id feeds into categoryId.
                71 -> { categoryId = stringAdapter.fromJson(reader); mask1 = mask1 and 0x80.inv() }
            }
        }
        // Consumes the closing brace, so the reader is left after this object for any enclosing
        // adapter.
        reader.endObject()

        // ── Early return: every property with a default value was present ─────────
        if (mask0 == -29360129 && mask1 == -241) {
            // -29360129 is -1 with bits 22–24 cleared (0x01C00000 = 29360128), and -241 is -1 with
            // bits 4–7 cleared (0xF0 = 240). This path therefore needs all seven tracked keys
            // present, nulls included, and it skips reflection entirely. orderMinVolume!! cannot
            // fail here, since bit 6 is only cleared after a non-null read.
            @Suppress("UNCHECKED_CAST")
            return Content(
                nameOptional, name, nameRequired, id, unitBasketText, unitPriceText, basketStep, price, cost,
                quantity, quantityMax, previewImage, cookingTime, active, activeText, vendorCode,
                packageType, images, badges, weightText, pricePer, conditionText, isFavorite,
                isOwn, isAdult, promotions, isAvailableOtherStore, storeDepartment, foodEnergy, brand,
                disclaimerText, disclaimerUrl, disclaimerLink, attributeGroups, inscriptionPossible,
                inscriptions, link, url, image, icon, color, totalBonusBalance, expiringBonuses, text,
                buttonText, isFramed, additionalIconCode, number, delivered, deliveryDay, timeslotFrom, timeslotTo,
                deliveryType, status, statusCode, description, counter, emptyTitle, emptyDescription,
                title, actionId, promoId, endOfEditTime, promotionDescription, email, advertisingMarking,
                colspan, assembledWithChanges, priceRepresentation, type, orderMinVolume!!, categoryId
            )
        }

        // ── Reflective fallback: some defaulted properties were absent ────────────
        var ctor = constructorRef
        // The first fallback parse looks up the synthetic constructor. Its parameter list must
        // match Content's declared parameters in order and boxing, or getDeclaredConstructor
        // throws NoSuchMethodException; the primitive double at position 70 mirrors
        // orderMinVolumeAdapter.
        if (ctor == null) {
            // 72 parameters, then 3 mask ints and the DefaultConstructorMarker
            ctor = Content::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                List::class.java, Boolean::class.javaObjectType,
                StoreDepartmentEntity::class.java, FoodEnergy::class.java,
                BrandEntity::class.java, String::class.java,
                String::class.java, String::class.java, Collection::class.java,
                Boolean::class.javaObjectType, List::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Double::class.javaObjectType,
                List::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                BannerAdvertisingMarkingEntity::class.java, Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                PriceRepresentation::class.java, String::class.java,
                Double::class.javaPrimitiveType!!,
                String::class.java,
                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // Each set mask bit tells the synthetic constructor to compute that parameter's default
        // and ignore the value passed in. For example, JSON without is_favorite and type leaves
        // bit 22 of mask0 and bit 5 of mask1 set, so both defaults apply, while the other five
        // tracked values come from the JSON. The middle mask, covering params 32–63, is passed as
        // -1, and reflection wraps any exception from the constructor in
        // InvocationTargetException.
        return ctor.newInstance(
            nameOptional, name, nameRequired, id, unitBasketText, unitPriceText, basketStep, price, cost,
            quantity, quantityMax, previewImage, cookingTime, active, activeText, vendorCode,
            packageType, images, badges, weightText, pricePer, conditionText, isFavorite,
            isOwn, isAdult, promotions, isAvailableOtherStore, storeDepartment, foodEnergy, brand,
            disclaimerText, disclaimerUrl, disclaimerLink, attributeGroups, inscriptionPossible,
            inscriptions, link, url, image, icon, color, totalBonusBalance, expiringBonuses, text,
            buttonText, isFramed, additionalIconCode, number, delivered, deliveryDay, timeslotFrom, timeslotTo,
            deliveryType, status, statusCode, description, counter, emptyTitle, emptyDescription,
            title, actionId, promoId, endOfEditTime, promotionDescription, email, advertisingMarking,
            colspan, assembledWithChanges, priceRepresentation, type, orderMinVolume, categoryId,
            mask0, -1, mask1,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every property under its JSON key in options order. The masks play no part here, so
     * defaulted values are written like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        // A null Content is only accepted through a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties reach the writer through the delegates as writer.nullValue(), so whether
        // the key appears depends on the writer's serializeNulls setting.
        writer.name("name_optional"); stringAdapter.toJson(writer, value_.nameOptional)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("name_required"); stringAdapter.toJson(writer, value_.nameRequired)
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("unit_basket_text"); stringAdapter.toJson(writer, value_.unitBasketText)
        writer.name("unit_price_text"); stringAdapter.toJson(writer, value_.unitPriceText)
        // Numbers go through the same boxed delegates used for reading, so a value written here
        // parses back into the same property.
        writer.name("basket_step"); doubleAdapter.toJson(writer, value_.basketStep)
        writer.name("price"); integerAdapter.toJson(writer, value_.price)
        writer.name("cost"); integerAdapter.toJson(writer, value_.cost)
        writer.name("quantity"); doubleAdapter.toJson(writer, value_.quantity)
        writer.name("quantity_max"); doubleAdapter.toJson(writer, value_.quantityMax)
        writer.name("preview_image"); stringAdapter.toJson(writer, value_.previewImage)
        writer.name("cooking_time"); stringAdapter.toJson(writer, value_.cookingTime)
        writer.name("active"); booleanAdapter.toJson(writer, value_.active)
        writer.name("active_text"); stringAdapter.toJson(writer, value_.activeText)
        writer.name("vendor_code"); stringAdapter.toJson(writer, value_.vendorCode)
        writer.name("package_type"); stringAdapter.toJson(writer, value_.packageType)
        // images and inscriptions share one list adapter on the way out as well.
        writer.name("images"); stringListAdapter.toJson(writer, value_.images)
        writer.name("badges"); badgeListAdapter.toJson(writer, value_.badges)
        writer.name("weight_text"); stringAdapter.toJson(writer, value_.weightText)
        writer.name("price_per"); stringAdapter.toJson(writer, value_.pricePer)
        writer.name("condition_text"); stringAdapter.toJson(writer, value_.conditionText)
        writer.name("is_favorite"); booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("is_own"); booleanAdapter.toJson(writer, value_.isOwn)
        writer.name("is_adult"); booleanAdapter.toJson(writer, value_.isAdult)
        writer.name("promotions"); promotionListAdapter.toJson(writer, value_.promotions)
        writer.name("is_available_other_store"); booleanAdapter.toJson(writer, value_.isAvailableOtherStore)
        // Nested entities are written by their own adapters, in the same order the keys appear in
        // options.
        writer.name("store_department"); storeDepartmentAdapter.toJson(writer, value_.storeDepartment)
        writer.name("food_energy"); foodEnergyAdapter.toJson(writer, value_.foodEnergy)
        writer.name("brand"); brandAdapter.toJson(writer, value_.brand)
        writer.name("disclaimer_text"); stringAdapter.toJson(writer, value_.disclaimerText)
        writer.name("disclaimer_url"); stringAdapter.toJson(writer, value_.disclaimerUrl)
        writer.name("disclaimer_link"); stringAdapter.toJson(writer, value_.disclaimerLink)
        writer.name("attribute_groups"); attributeGroupCollectionAdapter.toJson(writer, value_.attributeGroups)
        writer.name("inscription_possible"); booleanAdapter.toJson(writer, value_.inscriptionPossible)
        writer.name("inscriptions"); stringListAdapter.toJson(writer, value_.inscriptions)
        writer.name("link"); stringAdapter.toJson(writer, value_.link)
        writer.name("url"); stringAdapter.toJson(writer, value_.url)
        writer.name("image"); stringAdapter.toJson(writer, value_.image)
        writer.name("icon"); stringAdapter.toJson(writer, value_.icon)
        writer.name("color"); stringAdapter.toJson(writer, value_.color)
        writer.name("total_bonus_balance"); doubleAdapter.toJson(writer, value_.totalBonusBalance)
        writer.name("expiring_bonuses"); expiringBonusListAdapter.toJson(writer, value_.expiringBonuses)
        writer.name("text"); stringAdapter.toJson(writer, value_.text)
        writer.name("button_text"); stringAdapter.toJson(writer, value_.buttonText)
        writer.name("is_framed"); booleanAdapter.toJson(writer, value_.isFramed)
        writer.name("additional_icon_code"); stringAdapter.toJson(writer, value_.additionalIconCode)
        writer.name("number"); stringAdapter.toJson(writer, value_.number)
        writer.name("delivered"); stringAdapter.toJson(writer, value_.delivered)
        writer.name("delivery_day"); stringAdapter.toJson(writer, value_.deliveryDay)
        writer.name("timeslot_from"); stringAdapter.toJson(writer, value_.timeslotFrom)
        writer.name("timeslot_to"); stringAdapter.toJson(writer, value_.timeslotTo)
        writer.name("delivery_type"); integerAdapter.toJson(writer, value_.deliveryType)
        writer.name("status"); stringAdapter.toJson(writer, value_.status)
        writer.name("status_code"); integerAdapter.toJson(writer, value_.statusCode)
        writer.name("description"); stringAdapter.toJson(writer, value_.description)
        writer.name("counter"); integerAdapter.toJson(writer, value_.counter)
        writer.name("empty_title"); stringAdapter.toJson(writer, value_.emptyTitle)
        writer.name("empty_description"); stringAdapter.toJson(writer, value_.emptyDescription)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("action_id"); stringAdapter.toJson(writer, value_.actionId)
        writer.name("promo_id"); stringAdapter.toJson(writer, value_.promoId)
        writer.name("end_of_edit_time"); stringAdapter.toJson(writer, value_.endOfEditTime)
        writer.name("promotion_description"); stringAdapter.toJson(writer, value_.promotionDescription)
        // Written under email_temp, the same key fromJson reads into email, so this property
        // round-trips.
        writer.name("email_temp"); stringAdapter.toJson(writer, value_.email)
        writer.name("adv_marking"); advertisingMarkingAdapter.toJson(writer, value_.advertisingMarking)
        writer.name("colspan"); integerAdapter.toJson(writer, value_.colspan)
        writer.name("assembled_with_changes"); booleanAdapter.toJson(writer, value_.assembledWithChanges)
        // price_representation, type, basket_min_volume and main_category_id are written whether
        // or not they were present in the JSON originally parsed.
        writer.name("price_representation"); priceRepresentationAdapter.toJson(writer, value_.priceRepresentation)
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        // orderMinVolume is a non-null double, so this key always carries a number.
        writer.name("basket_min_volume"); orderMinVolumeAdapter.toJson(writer, value_.orderMinVolume)
        // main_category_id holds categoryId, the last of the 72 keys.
        writer.name("main_category_id"); stringAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }
}
