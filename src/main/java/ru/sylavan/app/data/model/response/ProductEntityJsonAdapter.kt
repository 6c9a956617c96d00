/*
 * Converts ProductEntity objects to and from JSON objects for Moshi, mapping snake_case keys such
 * as basket_step or main_category_id to the entity's properties. Reading walks the object once and
 * matches each key against a fixed options table. A per-type delegate adapter decodes each value
 * into a local, and for ten fields a bit in one of two masks is cleared to record that the key
 * appeared. The masks then choose between calling the constructor directly and calling a defaults
 * constructor, which is found by reflection once and cached in a volatile field. Two keys,
 * isNeedShowShadow and viewHolderHeight, are applied as properties after construction, and writing
 * emits every key in one fixed order.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.BrandEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.domain.model.GroupAttribute
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up delegate adapters in the property initializers below
 * and is not stored as a property.
 */
class ProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductEntity>() {

    /**
     * A key's position here is the index selectName returns, so it must match the when branches in
     * fromJson. Indices 0 to 47 follow the ProductEntity constructor's parameter order, and 48 and
     * 49 are the properties set after construction. Inserting or reordering a name shifts every
     * later branch. Both main_category_id and main_caregory_id are listed and feed separate
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name_optional", "name",
            "name_required", "id", "unit_basket_text", "unit_price_text", "basket_step", "price",
            "price_total", "previous_price", "cost", "cost_total", "quantity", "quantity_max",
            "preview_image", "preview_images", "active", "active_text", "vendor_code",
            "package_type", "images", "badges", "weight_text", "price_per", "condition_text",
            "is_favorite", "is_own", "is_adult", "promotion", "is_available_other_store",
            "store_department", "food_energy", "brand", "disclaimer_text", "disclaimer_link",
            "disclaimer_url", "attribute_groups", "shelf_life", "inscription_possible", "inscriptions", "qty",
            "order_price", "main_category_id", "is_charity", "basket_min_volume", "main_caregory_id",
            "promotion_description", "image_gallery", "isNeedShowShadow", "viewHolderHeight")

    /**
     * One nullable-string delegate serves every String? key in both fromJson and toJson, so
     * changing it affects nameOptional, name, vendorCode and the other text fields alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nameOptional")

    /**
     * This delegate is typed non-null, yet fromJson still guards its result. An explicit JSON null
     * for id raises unexpectedNull here, while a missing id is caught only at construction with
     * missingProperty.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes the non-null Double used for both basket_step and basket_min_volume; a null result
     * for either key throws rather than falling back to 0.0.
     */
    private val basketStepAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "basketStep")

    /**
     * The boxed Int delegate lets a JSON null become a Kotlin null. It is shared by price,
     * priceTotal, cost, costTotal, orderPrice and viewHolderHeight.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "price")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "previousPrice")

    /**
     * Built from a List of String parameterized type so Moshi resolves the element adapter; it is
     * used for previewImages, images, badges and inscriptions.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "previewImages")

    /**
     * The boxed Boolean delegate keeps a JSON null as null; it is used for active, the
     * is_favorite, is_own and is_adult flags, is_available_other_store and inscription_possible.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    private val promotionAdapter: JsonAdapter<PromotionEntity?> = moshi.adapter(PromotionEntity::class.java,
            emptySet(), "promotion")

    private val storeDepartmentAdapter: JsonAdapter<StoreDepartmentEntity?> = moshi.adapter(StoreDepartmentEntity::class.java,
            emptySet(), "storeDepartment")

    private val foodEnergyAdapter: JsonAdapter<FoodEnergy?> = moshi.adapter(FoodEnergy::class.java,
            emptySet(), "foodEnergy")

    private val brandAdapter: JsonAdapter<BrandEntity?> = moshi.adapter(BrandEntity::class.java,
            emptySet(), "brand")

    private val attributeGroupsAdapter = moshi.adapter<Collection<GroupAttribute>>(
        Types.newParameterizedType(Collection::class.java, GroupAttribute::class.java),
        emptySet(),
        "attributeGroups"
    )

    private val shelfLifeAdapter: JsonAdapter<GroupAttribute?> = moshi.adapter(GroupAttribute::class.java,
        emptySet(), "shelfLife")

    /**
     * The non-null Boolean delegate decodes and writes isNeedShowShadow as well as is_charity, so
     * an explicit null for either key throws in fromJson.
     */
    private val isCharityAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCharity")

    private val imageGalleryAdapter = moshi.adapter<Collection<ImageGallery>>(
        Types.newParameterizedType(Collection::class.java, ImageGallery::class.java),
        emptySet(),
        "imageGallery")

    /**
     * Holds the defaults constructor after its first reflective lookup. Volatile makes a stored
     * value visible to other threads; if two threads race on the first call, each may resolve it,
     * and either result behaves the same.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductEntity>? = null

    /**
     * Returns a new ProductEntity for the JSON object under the reader. It throws through the Util
     * helpers when id is missing or null, or when basket_step, is_charity, basket_min_volume or
     * isNeedShowShadow hold null. For a duplicated key the last value wins, since each branch
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ProductEntity {
        // All bits start set, and a bit still set later tells the defaults constructor to use that
        // parameter's default. Bit n of mask0 stands for constructor parameter n, and bit n of
        // mask1 for parameter 32 + n, so qty at parameter 40 is bit 8 (0x100) of mask1.
        var mask0 = -1
        var mask1 = -1
        // These three hold values applied after construction. The flag separates an explicit
        // viewHolderHeight null, which is applied, from an absent key, which keeps the constructed
        // value.
        var needShowShadow: Boolean? = null
        var viewHolderHeight: Int? = null
        var viewHolderHeightIsSet = false
        var nameOptional: String? = null
        var name: String? = null
        var nameRequired: String? = null
        var id: String? = null
        var unitBasketText: String? = null
        var unitPriceText: String? = null
        // This is a placeholder for a primitive parameter: when basket_step is absent, it is
        // passed with bit 0x40 still set, leaving the choice of value to the defaults constructor.
        var basketStep: Double = 0.0
        var price: Int? = null
        var priceTotal: Int? = null
        var previousPrice: Double? = null
        var cost: Int? = null
        var costTotal: Int? = null
        var quantity: Double? = null
        var quantityMax: Double? = null
        var previewImage: String? = null
        var previewImages: List<String>? = null
        var active: Boolean? = null
        var activeText: String? = null
        var vendorCode: String? = null
        var packageType: String? = null
        var images: List<String>? = null
        var badges: List<String>? = null
        var weightText: String? = null
        var pricePer: String? = null
        var conditionText: String? = null
        var isFavorite: Boolean? = null
        var isOwn: Boolean? = null
        var isAdult: Boolean? = null
        var promotion: PromotionEntity? = null
        var isAvailableOtherStore: Boolean? = null
        var storeDepartment: StoreDepartmentEntity? = null
        var foodEnergy: FoodEnergy? = null
        var brand: BrandEntity? = null
        var disclaimerText: String? = null
        var disclaimerLink: String? = null
        var disclaimerUrl: String? = null
        var attributeGroups: Collection<GroupAttribute>? = null
        var shelfLife: GroupAttribute? = null
        var inscriptionPossible: Boolean? = null
        var inscriptions: List<String>? = null
        var qty: Double? = null
        var orderPrice: Int? = null
        var categoryId: String? = null
        // These play the same placeholder role as basketStep, for isCharity (mask1 0x800) and
        // orderMinVolume (mask1 0x1000).
        var isCharity: Boolean = false
        var orderMinVolume: Double = 0.0
        var caregoryId: String? = null
        var promotionDescription: String? = null
        var imageGallery: Collection<ImageGallery>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key against the prebuilt options and returns its index, or -1
            // for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader stays
                    // positioned on the next key; extra fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nameOptional = stringAdapter.fromJson(reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                }
                2 -> {
                    nameRequired = stringAdapter.fromJson(reader)
                }
                3 -> {
                    // unexpectedNull reports both the Kotlin property and the JSON key together
                    // with the reader's path.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                4 -> {
                    unitBasketText = stringAdapter.fromJson(reader)
                }
                5 -> {
                    unitPriceText = stringAdapter.fromJson(reader)
                }
                6 -> {
                    basketStep = basketStepAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("basketStep", "basket_step", reader)
                    // Clears bit 6 (0x40), marking constructor parameter 6, basketStep, as
                    // supplied; it is the seventh argument in the constructor list.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    price = integerAdapter.fromJson(reader)
                }
                8 -> {
                    priceTotal = integerAdapter.fromJson(reader)
                }
                9 -> {
                    previousPrice = doubleAdapter.fromJson(reader)
                }
                10 -> {
                    cost = integerAdapter.fromJson(reader)
                }
                11 -> {
                    costTotal = integerAdapter.fromJson(reader)
                }
                12 -> {
                    quantity = doubleAdapter.fromJson(reader)
                }
                13 -> {
                    quantityMax = doubleAdapter.fromJson(reader)
                }
                14 -> {
                    previewImage = stringAdapter.fromJson(reader)
                }
                15 -> {
                    previewImages = stringListAdapter.fromJson(reader)
                }
                16 -> {
                    active = booleanAdapter.fromJson(reader)
                }
                17 -> {
                    activeText = stringAdapter.fromJson(reader)
                }
                18 -> {
                    vendorCode = stringAdapter.fromJson(reader)
                }
                19 -> {
                    packageType = stringAdapter.fromJson(reader)
                }
                20 -> {
                    images = stringListAdapter.fromJson(reader)
                }
                21 -> {
                    badges = stringListAdapter.fromJson(reader)
                }
                22 -> {
                    weightText = stringAdapter.fromJson(reader)
                }
                23 -> {
                    pricePer = stringAdapter.fromJson(reader)
                }
                24 -> {
                    conditionText = stringAdapter.fromJson(reader)
                }
                25 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    // isFavorite, isOwn and isAdult clear bits 25, 26 and 27. Their values are
                    // nullable, so even a JSON null clears the bit and is passed on as null rather
                    // than replaced by a default.
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    isOwn = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    isAdult = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    promotion = promotionAdapter.fromJson(reader)
                }
                29 -> {
                    isAvailableOtherStore = booleanAdapter.fromJson(reader)
                }
                30 -> {
                    storeDepartment = storeDepartmentAdapter.fromJson(reader)
                }
                31 -> {
                    foodEnergy = foodEnergyAdapter.fromJson(reader)
                }
                32 -> {
                    brand = brandAdapter.fromJson(reader)
                }
                33 -> {
                    disclaimerText = stringAdapter.fromJson(reader)
                }
                34 -> {
                    disclaimerLink = stringAdapter.fromJson(reader)
                }
                35 -> {
                    disclaimerUrl = stringAdapter.fromJson(reader)
                }
                36 -> {
                    attributeGroups = attributeGroupsAdapter.fromJson(reader)
                }
                37 -> {
                    shelfLife = shelfLifeAdapter.fromJson(reader)
                }
                38 -> {
                    inscriptionPossible = booleanAdapter.fromJson(reader)
                }
                39 -> {
                    inscriptions = stringListAdapter.fromJson(reader)
                }
                40 -> {
                    qty = doubleAdapter.fromJson(reader)
                    // From qty on, the bits live in mask1: qty, orderPrice, categoryId, isCharity,
                    // orderMinVolume and caregoryId clear bits 8 to 13 (0x100 to 0x2000). As with
                    // isFavorite, a JSON null still counts as supplied.
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    orderPrice = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    isCharity = isCharityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCharity", "is_charity", reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    // Reuses the Double delegate of basket_step; the error names orderMinVolume
                    // and basket_min_volume so a failure points at this key.
                    orderMinVolume = basketStepAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderMinVolume", "basket_min_volume", reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    caregoryId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    promotionDescription = stringAdapter.fromJson(reader)
                }
                47 -> {
                    imageGallery = imageGalleryAdapter.fromJson(reader)
                }
                48 -> {
                    // Shares isCharity's non-null Boolean delegate. isNeedShowShadow is not a
                    // constructor argument, so no mask bit is touched.
                    needShowShadow = isCharityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isNeedShowShadow", "isNeedShowShadow", reader)
                }
                49 -> {
                    // The flag is set even when the decoded value is null, so an explicit JSON
                    // null later overrides the constructed value.
                    viewHolderHeight = integerAdapter.fromJson(reader)
                    viewHolderHeightIsSet = true
                }
            }
        }
        // The closing brace is consumed before construction, so keys may arrive in any order;
        // nothing is built until the whole object has been read.
        reader.endObject()

        // This is the fast path. -234881089 is -1 with bits 6, 25, 26 and 27 cleared (0x40 +
        // 0xE000000 = 234881088), and 0xffffc0ff is -1 with bits 8 to 13 cleared. Both tests pass
        // only when all ten tracked keys appeared, and then the constructor is called directly.
        // Example: JSON holding just id and basket_step leaves mask0 at -65, which fails the test
        // and takes the defaults path.
        var result: ProductEntity = if (mask0 == -234881089 && mask1 == 0xffffc0ff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ProductEntity(
                    nameOptional = nameOptional, name = name, nameRequired = nameRequired,
                    id = id ?: throw Util.missingProperty("id",
                            "id", reader), unitBasketText = unitBasketText, unitPriceText = unitPriceText,
                    basketStep = basketStep, price = price, priceTotal = priceTotal,
                    previousPrice = previousPrice, cost = cost, costTotal = costTotal,
                    quantity = quantity, quantityMax = quantityMax, previewImage = previewImage,
                    previewImages = previewImages, active = active, activeText = activeText,
                    vendorCode = vendorCode, packageType = packageType, images = images,
                    badges = badges, weightText = weightText, pricePer = pricePer, conditionText = conditionText,
                    isFavorite = isFavorite, isOwn = isOwn, isAdult = isAdult, promotion = promotion,
                    isAvailableOtherStore = isAvailableOtherStore, storeDepartment = storeDepartment,
                    foodEnergy = foodEnergy, brand = brand, disclaimerText = disclaimerText,
                    disclaimerLink = disclaimerLink, disclaimerUrl = disclaimerUrl, attributeGroups = attributeGroups,
                    shelfLife = shelfLife, inscriptionPossible = inscriptionPossible, inscriptions = inscriptions,
                    qty = qty, orderPrice = orderPrice, categoryId = categoryId, isCharity = isCharity,
                    orderMinVolume = orderMinVolume, caregoryId = caregoryId, promotionDescription = promotionDescription,
                    imageGallery = imageGallery)
        } else {
            // This is the defaults path. It looks up the constructor Kotlin emits for default
            // arguments: the 48 declared parameters, then two Int masks (one per 32 parameters)
            // and a marker. The listed types must match that signature exactly, including
            // primitive double for basketStep and boxed types for nullable fields, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor ?: ProductEntity::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType,
                            Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                            List::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, List::class.java,
                            List::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType, PromotionEntity::class.java,
                            Boolean::class.javaObjectType, StoreDepartmentEntity::class.java, FoodEnergy::class.java, BrandEntity::class.java,
                            String::class.java, String::class.java, String::class.java, Collection::class.java,
                            GroupAttribute::class.java, Boolean::class.javaObjectType, List::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java, Boolean::class.java, Double::class.java, String::class.java, String::class.java, Collection::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the resolved constructor so later calls skip the reflective
                        // lookup.
                        cachedConstructor = it
                    }
            // Arguments go in declared order, followed by mask0, mask1 and null for the marker.
            // The constructor reads the masks to decide which tracked parameters take their
            // defaults. id is checked here too, so an absent id fails on either path.
            localConstructor.newInstance(
                    nameOptional, name, nameRequired, id
                    ?: throw Util.missingProperty("id", "id", reader),
                    unitBasketText, unitPriceText, basketStep, price, priceTotal,
                    previousPrice, cost, costTotal, quantity, quantityMax, previewImage, previewImages,
                    active, activeText, vendorCode, packageType, images, badges, weightText, pricePer,
                    conditionText, isFavorite, isOwn, isAdult, promotion, isAvailableOtherStore, storeDepartment, foodEnergy, brand, disclaimerText,
                    disclaimerLink, disclaimerUrl, attributeGroups, shelfLife, inscriptionPossible,
                    inscriptions, qty, orderPrice, categoryId, isCharity,
                    orderMinVolume, caregoryId, promotionDescription, imageGallery,
                    mask0, mask1, null)
        }
        // A missing isNeedShowShadow key leaves the property as construction set it; because its
        // delegate rejects null, a null local here can only mean the key was absent.
        result.isNeedShowShadow = needShowShadow ?: result.isNeedShowShadow
        // Uses the flag instead of a null check, so an explicit null can clear viewHolderHeight
        // while an absent key leaves it untouched.
        result.viewHolderHeight = if (viewHolderHeightIsSet) viewHolderHeight else result.viewHolderHeight
        return result
    }

    /**
     * Writes all 50 keys in the options order, each through the same delegate fromJson uses to
     * read it. Whether keys with null values appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name_optional")
        stringAdapter.toJson(writer, value_.nameOptional)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_required")
        stringAdapter.toJson(writer, value_.nameRequired)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("unit_basket_text")
        stringAdapter.toJson(writer, value_.unitBasketText)
        writer.name("unit_price_text")
        stringAdapter.toJson(writer, value_.unitPriceText)
        writer.name("basket_step")
        basketStepAdapter.toJson(writer, value_.basketStep)
        writer.name("price")
        integerAdapter.toJson(writer, value_.price)
        writer.name("price_total")
        integerAdapter.toJson(writer, value_.priceTotal)
        writer.name("previous_price")
        doubleAdapter.toJson(writer, value_.previousPrice)
        writer.name("cost")
        integerAdapter.toJson(writer, value_.cost)
        writer.name("cost_total")
        integerAdapter.toJson(writer, value_.costTotal)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("quantity_max")
        doubleAdapter.toJson(writer, value_.quantityMax)
        writer.name("preview_image")
        stringAdapter.toJson(writer, value_.previewImage)
        writer.name("preview_images")
        stringListAdapter.toJson(writer, value_.previewImages)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("active_text")
        stringAdapter.toJson(writer, value_.activeText)
        writer.name("vendor_code")
        stringAdapter.toJson(writer, value_.vendorCode)
        writer.name("package_type")
        stringAdapter.toJson(writer, value_.packageType)
        writer.name("images")
        stringListAdapter.toJson(writer, value_.images)
        writer.name("badges")
        stringListAdapter.toJson(writer, value_.badges)
        writer.name("weight_text")
        stringAdapter.toJson(writer, value_.weightText)
        writer.name("price_per")
        stringAdapter.toJson(writer, value_.pricePer)
        writer.name("condition_text")
        stringAdapter.toJson(writer, value_.conditionText)
        writer.name("is_favorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("is_own")
        booleanAdapter.toJson(writer, value_.isOwn)
        writer.name("is_adult")
        booleanAdapter.toJson(writer, value_.isAdult)
        writer.name("promotion")
        promotionAdapter.toJson(writer, value_.promotion)
        writer.name("is_available_other_store")
        booleanAdapter.toJson(writer, value_.isAvailableOtherStore)
        writer.name("store_department")
        storeDepartmentAdapter.toJson(writer, value_.storeDepartment)
        writer.name("food_energy")
        foodEnergyAdapter.toJson(writer, value_.foodEnergy)
        writer.name("brand")
        brandAdapter.toJson(writer, value_.brand)
        writer.name("disclaimer_text")
        stringAdapter.toJson(writer, value_.disclaimerText)
        writer.name("disclaimer_link")
        stringAdapter.toJson(writer, value_.disclaimerLink)
        writer.name("disclaimer_url")
        stringAdapter.toJson(writer, value_.disclaimerUrl)
        writer.name("attribute_groups")
        attributeGroupsAdapter.toJson(writer, value_.attributeGroups)
        writer.name("shelf_life")
        shelfLifeAdapter.toJson(writer, value_.shelfLife)
        writer.name("inscription_possible")
        booleanAdapter.toJson(writer, value_.inscriptionPossible)
        writer.name("inscriptions")
        stringListAdapter.toJson(writer, value_.inscriptions)
        writer.name("qty")
        doubleAdapter.toJson(writer, value_.qty)
        writer.name("order_price")
        integerAdapter.toJson(writer, value_.orderPrice)
        writer.name("main_category_id")
        // categoryId and caregoryId are written under main_category_id and main_caregory_id
        // respectively, matching how fromJson reads them.
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("is_charity")
        isCharityAdapter.toJson(writer, value_.isCharity)
        writer.name("basket_min_volume")
        basketStepAdapter.toJson(writer, value_.orderMinVolume)
        writer.name("main_caregory_id")
        stringAdapter.toJson(writer, value_.caregoryId)
        writer.name("promotion_description")
        stringAdapter.toJson(writer, value_.promotionDescription)
        writer.name("image_gallery")
        imageGalleryAdapter.toJson(writer, value_.imageGallery)
        // The two properties set after construction are written too, under their camelCase key
        // names, so fromJson can read them back.
        writer.name("isNeedShowShadow")
        isCharityAdapter.toJson(writer, value_.isNeedShowShadow)
        writer.name("viewHolderHeight")
        integerAdapter.toJson(writer, value_.viewHolderHeight)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, which is what string conversion of this
     * adapter shows.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductEntity)"
    }

}
