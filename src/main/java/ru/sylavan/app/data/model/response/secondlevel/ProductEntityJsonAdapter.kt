/*
 * Converts ProductEntity objects to and from JSON with Moshi, matching each JSON key to a property
 * through a fixed option table. The adapters for each property type are resolved once from the
 * Moshi instance at construction and shared by fromJson and toJson. fromJson reads keys in any
 * order into locals and records in two bit masks which defaulted constructor parameters were
 * supplied. It then calls either the primary constructor or a defaults constructor found by
 * reflection and cached in a volatile field. Two mutable properties outside the constructor,
 * isNeedShowShadow and viewHolderHeight, are assigned on the built object afterwards, and toJson
 * writes every property back under the same keys.
 */
package ru.sylavan.app.data.model.response.secondlevel

import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.domain.model.GroupAttribute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are looked up when this adapter is created, so a type with no registered
 * adapter fails here rather than on the first read.
 */
class ProductEntityJsonAdapter(
  moshi: Moshi
): JsonAdapter<ProductEntity>() {
  /**
   * The position of each name is the index that selectName returns, and fromJson's when branches
   * depend on it; for the constructor-bound keys at positions 0 to 58 it is also the constructor
   * parameter position and the mask bit. A key added or moved here must be matched in the
   * branches, the masks and the constructor argument order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productPageIndex",
      "name_optional", "name", "name_required", "id", "unit_basket_text", "unit_price_text",
      "basket_step", "price", "price_total", "special_price_color", "previous_price", "cost",
      "cost_total", "quantity", "quantity_max", "preview_image", "preview_images", "active",
      "active_text", "vendor_code", "package_type", "images", "badges", "weight_text",
      "package_type_info", "price_per", "is_favorite", "is_own", "is_adult", "promotions",
      "is_available_other_store", "store_department", "food_energy", "brand",
      "disclaimer_text", "information_text", "disclaimer_link", "disclaimer_url",
      "attribute_groups", "shelf_life", "inscription_possible", "inscriptions", "qty",
      "order_price", "main_category_id", "main_category_name", "is_charity", "basket_min_volume",
      "main_caregory_id", "promotion_description", "image_gallery", "quantity_max_reason",
      "condition_text", "ean_main", "assortment_line", "sell_conditions", "price_representation",
      "is_non_replaceable", "isNeedShowShadow", "viewHolderHeight")

  /**
   * Primitive int adapter, used only for productPageIndex; a JSON null for that key makes fromJson
   * throw instead of storing a value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productPageIndex")

  /**
   * One string adapter is shared by most text properties; fromJson stores its result in nullable
   * locals, so a JSON null leaves the property null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nameOptional")

  /**
   * Kept separate from stringAdapter because fromJson treats id as required: an explicit null
   * throws unexpectedNull, and an absent key throws missingProperty when the object is built.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Primitive double adapter shared by basketStep and orderMinVolume, the two double properties
   * whose JSON null is rejected.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "basketStep")

  /**
   * Boxed Integer adapter, so JSON null is read and written as null; shared by price, priceTotal,
   * cost, costTotal, orderPrice and viewHolderHeight.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  private val specialPriceColorAdapter: JsonAdapter<SpecialColor?> =
      moshi.adapter(SpecialColor::class.java, emptySet(), "specialPriceColor")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "previousPrice")

  /**
   * One List<String> adapter serves previewImages, images and inscriptions.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "previewImages")

  /**
   * Boxed Boolean adapter for flags that may be null, unlike booleanAdapter below.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val badgeListAdapter: JsonAdapter<List<Badge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Badge::class.java), emptySet(), "badges")

  private val packageTypeInfoAdapter: JsonAdapter<PackageTypeInfo?> =
      moshi.adapter(PackageTypeInfo::class.java, emptySet(), "packageTypeInfo")

  private val promotionListAdapter: JsonAdapter<List<PromotionEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionEntity::class.java),
      emptySet(), "promotions")

  private val storeDepartmentAdapter: JsonAdapter<StoreDepartmentEntity?> =
      moshi.adapter(StoreDepartmentEntity::class.java, emptySet(), "storeDepartment")

  private val foodEnergyAdapter: JsonAdapter<FoodEnergy?> =
      moshi.adapter(FoodEnergy::class.java, emptySet(), "foodEnergy")

  private val brandAdapter: JsonAdapter<BrandEntity?> =
      moshi.adapter(BrandEntity::class.java, emptySet(), "brand")

  /**
   * Built with Collection rather than List as the raw type, so it matches properties declared as
   * Collection<GroupAttribute>; imageGalleryCollectionAdapter follows the same pattern.
   */
  private val groupAttributeCollectionAdapter: JsonAdapter<Collection<GroupAttribute>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java,
          GroupAttribute::class.java), emptySet(), "attributeGroups")

  private val shelfLifeAdapter: JsonAdapter<GroupAttribute?> =
      moshi.adapter(GroupAttribute::class.java, emptySet(), "shelfLife")

  /**
   * Primitive boolean adapter shared by isCharity and isNeedShowShadow; in both branches a JSON
   * null throws unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCharity")

  private val imageGalleryCollectionAdapter: JsonAdapter<Collection<ImageGallery>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java,
          ImageGallery::class.java), emptySet(), "imageGallery")

  private val quantityMaxReasonAdapter: JsonAdapter<QuantityMaxReason?> =
      moshi.adapter(QuantityMaxReason::class.java, emptySet(), "quantityMaxReason")

  private val assortmentAttributeListAdapter: JsonAdapter<List<AssortmentAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AssortmentAttribute::class.java), emptySet(), "assortmentLine")

  private val sellConditionListAdapter: JsonAdapter<List<SellCondition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SellCondition::class.java),
      emptySet(), "sellConditions")

  private val priceRepresentationAdapter: JsonAdapter<PriceRepresentation?> =
      moshi.adapter(PriceRepresentation::class.java, emptySet(), "priceRepresentation")

  @Volatile
  private var constructorRef: Constructor<ProductEntity>? = null

  /**
   * The 35 passed to buildString is only the builder's initial capacity; the resulting text is
   * GeneratedJsonAdapter(ProductEntity).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductEntity").append(')') }

  /**
   * Reads one JSON object. Every key may be missing or repeated; a repeated key overwrites the
   * earlier value because each branch assigns to the same local.
   */
  override fun fromJson(reader: JsonReader): ProductEntity {
    var productPageIndex = 0
    var nameOptional: String? = null
    var name: String? = null
    var nameRequired: String? = null
    var id: String? = null
    var unitBasketText: String? = null
    var unitPriceText: String? = null
    // basketStep starts at 0.0 rather than null because its constructor slot is a primitive
    // double; reflection cannot pass null into a primitive parameter. When the key is absent the
    // mask makes the constructor ignore this 0.0 and apply its own default.
    var basketStep: Double? = 0.0
    var price: Int? = null
    var priceTotal: Int? = null
    var specialPriceColor: SpecialColor? = null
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
    var badges: List<Badge>? = null
    var weightText: String? = null
    var packageTypeInfo: PackageTypeInfo? = null
    var pricePer: String? = null
    var isFavorite: Boolean? = null
    var isOwn: Boolean? = null
    var isAdult: Boolean? = null
    var promotions: List<PromotionEntity>? = null
    var isAvailableOtherStore: Boolean? = null
    var storeDepartment: StoreDepartmentEntity? = null
    var foodEnergy: FoodEnergy? = null
    var brand: BrandEntity? = null
    var disclaimerText: String? = null
    var informationText: String? = null
    var disclaimerLink: String? = null
    var disclaimerUrl: String? = null
    var attributeGroups: Collection<GroupAttribute>? = null
    var shelfLife: GroupAttribute? = null
    var inscriptionPossible: Boolean? = null
    var inscriptions: List<String>? = null
    var qty: Double? = null
    var orderPrice: Int? = null
    var categoryId: String? = null
    var categoryName: String? = null
    // Same reason as basketStep: isCharity and orderMinVolume fill primitive constructor slots, so
    // they need non-null placeholders for the newInstance call.
    var isCharity: Boolean? = false
    var orderMinVolume: Double? = 0.0
    var caregoryId: String? = null
    var promotionDescription: String? = null
    var imageGallery: Collection<ImageGallery>? = null
    var quantityMaxReason: QuantityMaxReason? = null
    var conditionText: String? = null
    var eanMain: String? = null
    var assortmentLine: List<AssortmentAttribute>? = null
    var sellConditions: List<SellCondition>? = null
    var priceRepresentation: PriceRepresentation? = null
    var isNonReplaceable: Boolean? = null
    var isNeedShowShadow: Boolean? = null
    // Distinguishes a missing viewHolderHeight key from an explicit JSON null, because both leave
    // the local at null.
    var isSetViewHolderHeight = false
    var viewHolderHeight: Int? = null
    // Each set bit means a constructor parameter was not read and should get its default.
    // Parameter n maps to bit n of mask0 for n below 32 and to bit n minus 32 of mask1 otherwise,
    // and reading that key clears the bit.
    var mask0 = -1
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the prebuilt options and returns its index, or -1
      // when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> {
          productPageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPageIndex", "productPageIndex", reader)
          // Parameter 0 maps to bit 0, so 0x1.inv() clears only that bit: -1 becomes 0xfffffffe.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> nameOptional = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> nameRequired = stringAdapter.fromJson(reader)
        // An explicit null id fails at once with unexpectedNull naming the key, instead of being
        // stored and built into the entity.
        4 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> unitBasketText = stringAdapter.fromJson(reader)
        6 -> unitPriceText = stringAdapter.fromJson(reader)
        7 -> {
          basketStep = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketStep", "basket_step", reader)
          // basket_step is option 7, so bit 7 (0x80) is cleared; -1 and 0x80.inv() gives
          // 0xffffff7f.
          mask0 = mask0 and 0x80.inv()
        }
        8 -> price = nullableIntAdapter.fromJson(reader)
        9 -> priceTotal = nullableIntAdapter.fromJson(reader)
        10 -> specialPriceColor = specialPriceColorAdapter.fromJson(reader)
        11 -> previousPrice = nullableDoubleAdapter.fromJson(reader)
        12 -> cost = nullableIntAdapter.fromJson(reader)
        13 -> costTotal = nullableIntAdapter.fromJson(reader)
        14 -> quantity = nullableDoubleAdapter.fromJson(reader)
        15 -> quantityMax = nullableDoubleAdapter.fromJson(reader)
        16 -> previewImage = stringAdapter.fromJson(reader)
        17 -> previewImages = stringListAdapter.fromJson(reader)
        18 -> active = nullableBooleanAdapter.fromJson(reader)
        19 -> activeText = stringAdapter.fromJson(reader)
        20 -> vendorCode = stringAdapter.fromJson(reader)
        21 -> packageType = stringAdapter.fromJson(reader)
        22 -> images = stringListAdapter.fromJson(reader)
        23 -> badges = badgeListAdapter.fromJson(reader)
        24 -> weightText = stringAdapter.fromJson(reader)
        25 -> packageTypeInfo = packageTypeInfoAdapter.fromJson(reader)
        26 -> pricePer = stringAdapter.fromJson(reader)
        27 -> {
          isFavorite = nullableBooleanAdapter.fromJson(reader)
          // is_favorite is option 27, and 0xf7ffffff has only bit 27 clear, so only isFavorite is
          // marked as supplied. Even a JSON null counts as supplied, so the constructor gets null
          // rather than its default.
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          isOwn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          isAdult = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> promotions = promotionListAdapter.fromJson(reader)
        31 -> isAvailableOtherStore = nullableBooleanAdapter.fromJson(reader)
        32 -> storeDepartment = storeDepartmentAdapter.fromJson(reader)
        33 -> foodEnergy = foodEnergyAdapter.fromJson(reader)
        34 -> brand = brandAdapter.fromJson(reader)
        35 -> disclaimerText = stringAdapter.fromJson(reader)
        36 -> informationText = stringAdapter.fromJson(reader)
        37 -> disclaimerLink = stringAdapter.fromJson(reader)
        38 -> disclaimerUrl = stringAdapter.fromJson(reader)
        39 -> attributeGroups = groupAttributeCollectionAdapter.fromJson(reader)
        40 -> shelfLife = shelfLifeAdapter.fromJson(reader)
        41 -> inscriptionPossible = nullableBooleanAdapter.fromJson(reader)
        42 -> inscriptions = stringListAdapter.fromJson(reader)
        43 -> {
          qty = nullableDoubleAdapter.fromJson(reader)
          // qty is option 43, which maps to mask1 bit 43 - 32 = 11; 0xfffff7ff clears exactly bit
          // 11.
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          orderPrice = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          categoryId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          categoryName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          // isCharity fills a primitive boolean slot, so null is rejected here rather than
          // reaching the constructor.
          isCharity = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isCharity", "is_charity", reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          orderMinVolume = doubleAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("orderMinVolume", "basket_min_volume", reader)
          // basket_min_volume is option 48, which is mask1 bit 16; 0xfffeffff clears exactly that
          // bit.
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          caregoryId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> promotionDescription = stringAdapter.fromJson(reader)
        51 -> imageGallery = imageGalleryCollectionAdapter.fromJson(reader)
        52 -> quantityMaxReason = quantityMaxReasonAdapter.fromJson(reader)
        53 -> {
          conditionText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          eanMain = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          assortmentLine = assortmentAttributeListAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          sellConditions = sellConditionListAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          priceRepresentation = priceRepresentationAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          isNonReplaceable = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          // No mask bit is cleared because this property is not a constructor parameter; it is
          // assigned to the result after construction.
          isNeedShowShadow = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isNeedShowShadow", "isNeedShowShadow", reader)
        }
        60 -> {
          viewHolderHeight = nullableIntAdapter.fromJson(reader)
          // The flag is set even when the value read is null, so an explicit null still overwrites
          // the entity's own value after construction.
          isSetViewHolderHeight = true
        }
        -1 -> {
          // Unknown keys are consumed as a name and a value so the reader stays aligned on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject fails if the reader is not at the close of the object, so trailing data inside it
    // is not silently accepted.
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be called directly
    val result: ProductEntity = if (mask0 == 0xc7ffff7e.toInt() && mask1 == 0xf81c07ff.toInt()) {
      // The constant checks mean mask0 has exactly bits 0, 7, 27, 28 and 29 cleared and mask1 has
      // bits 11 to 17 and 21 to 26 cleared, that is, every mask-tracked key was read. That is why
      // the non-null assertions on basketStep, isCharity and orderMinVolume here cannot fail: each
      // branch that clears their bits also rejects null.
      ProductEntity(productPageIndex, nameOptional, name, nameRequired,
          id ?: throw Util.missingProperty("id", "id", reader), unitBasketText,
          unitPriceText, basketStep!!, price, priceTotal, specialPriceColor, previousPrice, cost,
          costTotal, quantity, quantityMax, previewImage, previewImages, active, activeText,
          vendorCode, packageType, images, badges, weightText, packageTypeInfo, pricePer, isFavorite,
          isOwn, isAdult, promotions, isAvailableOtherStore, storeDepartment, foodEnergy, brand, disclaimerText,
          informationText, disclaimerLink, disclaimerUrl, attributeGroups, shelfLife, inscriptionPossible,
          inscriptions, qty, orderPrice, categoryId, categoryName, isCharity!!, orderMinVolume!!,
          caregoryId, promotionDescription, imageGallery, quantityMaxReason, conditionText,
          eanMain, assortmentLine, sellConditions, priceRepresentation, isNonReplaceable)
    } else {
      // Synthetic defaults constructor: the masks tell it which properties take their default values
      val localConstructor: Constructor<ProductEntity> = this.constructorRef
          ?: ProductEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Double::class.javaPrimitiveType,
              Int::class.javaObjectType, Int::class.javaObjectType, SpecialColor::class.java,
              Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              List::class.java, Boolean::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, List::class.java, List::class.java,
              String::class.java, PackageTypeInfo::class.java, String::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
              StoreDepartmentEntity::class.java, FoodEnergy::class.java, BrandEntity::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Collection::class.java, GroupAttribute::class.java, Boolean::class.javaObjectType,
              List::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, String::class.java, String::class.java,
              Collection::class.java, QuantityMaxReason::class.java, String::class.java,
              String::class.java, List::class.java, List::class.java,
              PriceRepresentation::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two masks tell the defaults constructor which arguments to replace with defaults, and
      // the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. For example, JSON without
      // is_favorite leaves bit 27 of mask0 set, so the null passed for isFavorite is discarded and
      // the declared default is used. Placeholder values such as basketStep's 0.0 are likewise
      // ignored when their bit is set.
      localConstructor.newInstance(
          productPageIndex, nameOptional, name, nameRequired,
          id ?: throw Util.missingProperty("id", "id", reader), unitBasketText,
          unitPriceText, basketStep, price, priceTotal, specialPriceColor, previousPrice, cost,
          costTotal, quantity, quantityMax, previewImage, previewImages, active, activeText,
          vendorCode, packageType, images, badges, weightText, packageTypeInfo, pricePer, isFavorite,
          isOwn, isAdult, promotions, isAvailableOtherStore, storeDepartment, foodEnergy,
          brand, disclaimerText, informationText, disclaimerLink, disclaimerUrl, attributeGroups,
          shelfLife, inscriptionPossible, inscriptions, qty, orderPrice, categoryId,
          categoryName, isCharity, orderMinVolume, caregoryId, promotionDescription,
          imageGallery, quantityMaxReason, conditionText, eanMain, assortmentLine, sellConditions,
          priceRepresentation, isNonReplaceable, mask0, mask1, null
      )
    }

    // When the key was absent, the entity keeps whatever isNeedShowShadow value it already has
    // after construction.
    result.isNeedShowShadow = isNeedShowShadow ?: result.isNeedShowShadow
    // Assigned only when the key appeared, so an absent key keeps the entity's own value while an
    // explicit null clears it.
    if (isSetViewHolderHeight) {
      result.viewHolderHeight = viewHolderHeight
    }
    return result
  }

  /**
   * Writes every property under the same key names that fromJson reads, in option-table order,
   * using the same delegate adapters.
   */
  override fun toJson(
    writer: JsonWriter,
    value_: ProductEntity?
  ) {
    // A null root value is rejected; callers that must write null are directed by the message to
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null-valued properties are written through the nullable adapters; whether their keys appear
    // in the output depends on the writer's serializeNulls setting in Moshi.
    writer.beginObject()
    writer.name("productPageIndex")
    intAdapter.toJson(writer, value_.productPageIndex)
    writer.name("name_optional")
    stringAdapter.toJson(writer, value_.nameOptional)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("name_required")
    stringAdapter.toJson(writer, value_.nameRequired)
    writer.name("id")
    // id goes through idAdapter, the same adapter fromJson uses to enforce that id is present and
    // non-null.
    idAdapter.toJson(writer, value_.id)
    writer.name("unit_basket_text")
    stringAdapter.toJson(writer, value_.unitBasketText)
    writer.name("unit_price_text")
    stringAdapter.toJson(writer, value_.unitPriceText)
    writer.name("basket_step")
    doubleAdapter.toJson(writer, value_.basketStep)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("price_total")
    nullableIntAdapter.toJson(writer, value_.priceTotal)
    writer.name("special_price_color")
    specialPriceColorAdapter.toJson(writer, value_.specialPriceColor)
    writer.name("previous_price")
    nullableDoubleAdapter.toJson(writer, value_.previousPrice)
    writer.name("cost")
    nullableIntAdapter.toJson(writer, value_.cost)
    writer.name("cost_total")
    nullableIntAdapter.toJson(writer, value_.costTotal)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value_.quantity)
    writer.name("quantity_max")
    nullableDoubleAdapter.toJson(writer, value_.quantityMax)
    writer.name("preview_image")
    stringAdapter.toJson(writer, value_.previewImage)
    writer.name("preview_images")
    stringListAdapter.toJson(writer, value_.previewImages)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("active_text")
    stringAdapter.toJson(writer, value_.activeText)
    writer.name("vendor_code")
    stringAdapter.toJson(writer, value_.vendorCode)
    writer.name("package_type")
    stringAdapter.toJson(writer, value_.packageType)
    writer.name("images")
    stringListAdapter.toJson(writer, value_.images)
    writer.name("badges")
    badgeListAdapter.toJson(writer, value_.badges)
    writer.name("weight_text")
    stringAdapter.toJson(writer, value_.weightText)
    writer.name("package_type_info")
    packageTypeInfoAdapter.toJson(writer, value_.packageTypeInfo)
    writer.name("price_per")
    stringAdapter.toJson(writer, value_.pricePer)
    writer.name("is_favorite")
    nullableBooleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("is_own")
    nullableBooleanAdapter.toJson(writer, value_.isOwn)
    writer.name("is_adult")
    nullableBooleanAdapter.toJson(writer, value_.isAdult)
    writer.name("promotions")
    promotionListAdapter.toJson(writer, value_.promotions)
    writer.name("is_available_other_store")
    nullableBooleanAdapter.toJson(writer, value_.isAvailableOtherStore)
    writer.name("store_department")
    storeDepartmentAdapter.toJson(writer, value_.storeDepartment)
    writer.name("food_energy")
    foodEnergyAdapter.toJson(writer, value_.foodEnergy)
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("disclaimer_text")
    stringAdapter.toJson(writer, value_.disclaimerText)
    writer.name("information_text")
    stringAdapter.toJson(writer, value_.informationText)
    writer.name("disclaimer_link")
    stringAdapter.toJson(writer, value_.disclaimerLink)
    writer.name("disclaimer_url")
    stringAdapter.toJson(writer, value_.disclaimerUrl)
    writer.name("attribute_groups")
    groupAttributeCollectionAdapter.toJson(writer, value_.attributeGroups)
    writer.name("shelf_life")
    shelfLifeAdapter.toJson(writer, value_.shelfLife)
    writer.name("inscription_possible")
    nullableBooleanAdapter.toJson(writer, value_.inscriptionPossible)
    writer.name("inscriptions")
    stringListAdapter.toJson(writer, value_.inscriptions)
    writer.name("qty")
    nullableDoubleAdapter.toJson(writer, value_.qty)
    writer.name("order_price")
    nullableIntAdapter.toJson(writer, value_.orderPrice)
    writer.name("main_category_id")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("main_category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("is_charity")
    // isCharity and orderMinVolume go through the primitive adapters because fromJson never lets
    // them be null.
    booleanAdapter.toJson(writer, value_.isCharity)
    writer.name("basket_min_volume")
    doubleAdapter.toJson(writer, value_.orderMinVolume)
    writer.name("main_caregory_id")
    stringAdapter.toJson(writer, value_.caregoryId)
    writer.name("promotion_description")
    stringAdapter.toJson(writer, value_.promotionDescription)
    writer.name("image_gallery")
    imageGalleryCollectionAdapter.toJson(writer, value_.imageGallery)
    writer.name("quantity_max_reason")
    quantityMaxReasonAdapter.toJson(writer, value_.quantityMaxReason)
    writer.name("condition_text")
    stringAdapter.toJson(writer, value_.conditionText)
    writer.name("ean_main")
    stringAdapter.toJson(writer, value_.eanMain)
    writer.name("assortment_line")
    assortmentAttributeListAdapter.toJson(writer, value_.assortmentLine)
    writer.name("sell_conditions")
    sellConditionListAdapter.toJson(writer, value_.sellConditions)
    writer.name("price_representation")
    priceRepresentationAdapter.toJson(writer, value_.priceRepresentation)
    writer.name("is_non_replaceable")
    nullableBooleanAdapter.toJson(writer, value_.isNonReplaceable)
    writer.name("isNeedShowShadow")
    // isNeedShowShadow and viewHolderHeight are written even though they are not constructor
    // parameters, so a round trip through fromJson restores them by the post-construction
    // assignments.
    booleanAdapter.toJson(writer, value_.isNeedShowShadow)
    writer.name("viewHolderHeight")
    nullableIntAdapter.toJson(writer, value_.viewHolderHeight)
    // Closes the object begun above; every beginObject here has exactly one matching endObject.
    writer.endObject()
  }
}
