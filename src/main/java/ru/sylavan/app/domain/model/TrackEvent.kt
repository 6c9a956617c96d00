/*
 * Defines a tracked event made of a label and optional string parameters, together with a large
 * set of string constants and a helper that builds a "screen" pair. track hands the same event
 * instance to every repository in the given list, in list order. params defaults to null rather
 * than an empty map, so an event built without parameters carries null. The constants are plain
 * compile-time strings. Only their values exist at run time, and several different constants share
 * the same value.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.repository.AnalyticsRepository

/**
 * Because this is a data class, two events are equal when their labels and params are equal. An
 * event with params null and one with an empty map are not equal.
 */
data class TrackEvent(
    val label: String,
    val params: Map<String, String>? = null,
): Tracker {
    /**
     * Calls track with this instance on each repository in list order. An empty list records
     * nothing, and an exception thrown by one repository stops the calls to the rest.
     */
    override fun track(trackers: List<AnalyticsRepository>) {
        trackers.forEach {
            it.track(this)
        }
    }
}

/**
 * ACTION_PARAM has the same value as KEY_ACTION, and URL_PARAM has the same value as KEY_URL.
 * Either constant of each pair therefore produces an identical string.
 */
const val ACTION_PARAM = "action"
const val URL_PARAM = "url"
/**
 * Each const val is inlined into its callers at compile time, so a changed value only takes effect
 * in code that is recompiled against it.
 */
const val ABOUT_COMPANY_MORE = "about_company_more"
const val THEME = "theme"
/**
 * The values mix lowercase snake case with capitalized words. Kotlin string equality is
 * case-sensitive, so "More_Theme_Choose" and "more_theme_choose" would be different values.
 */
const val MORE_THEME_CHOOSE = "More_Theme_Choose"
const val MORE_ABOUT_DELIVERY = "More_About_Delivery"
const val MORE_ABOUT_PICK_UP = "More_About_Pick_Up"
const val PROFILE_CALL = "profile_call"
const val PROFILE_CHAT = "profile_chat"
const val PROFILE_SOCIAL = "profile_social"
const val PROFILE_PAPER_RECEIPT_NOT_NEED = "profile_paper_receipt_not_need"
/**
 * PROFILE_LOGOUT and PROFILE_LOGOUT_TAP are separate strings with different casing, so neither
 * matches the other's value.
 */
const val PROFILE_LOGOUT = "profile_logout"
const val PROFILE_LOGOUT_TAP = "Profile_Logout_Tap"
/**
 * The value, not the constant name, is what exists at run time. PROFILE_INCOMP_CANCEL holds
 * "FillProfile_Filling_Cancel", so search by that value when tracing it.
 */
const val PROFILE_INCOMP_CANCEL = "FillProfile_Filling_Cancel"
const val PROFILE_CHANGED_DATA_SAVE = "profile_changed_data_save"
const val PROFILE_DATA_UPDATE = "profile_data_update"
/**
 * PROFILE_SEND_EMAIL_EVENT holds "profile_send_email_again", which ends the same way as
 * PROFILE_SUCCESS_EMAIL_AGAIN.
 */
const val PROFILE_SEND_EMAIL_EVENT = "profile_send_email_again"
const val PROFILE_SUCCESS_EMAIL_AGAIN = "profile_success_email_again"
/**
 * These address values are spelled "adress", and so are the values of PROFILE_ADDRESS_DELETE,
 * ORDER_ADDRESS_SAVE and ORDER_ADDRESS_DELETE despite their names. Matching any of them needs the
 * value exactly as written.
 */
const val PROFILE_ADRESS_NEXT = "profile_adress_next"
const val PROFILE_ADRESS_SAVE = "profile_adress_save"
const val PROFILE_ADDRESS_DELETE = "profile_adress_delete"
const val PROFILE_CONTACTS_SAVE = "profile_contacts_save"
const val PROFILE_CONTACTS_ADD = "profile_contacts_add"
const val PROFILE_COUPON_COPY = "profile_coupon_copy"
const val PROFILE_LOGOUT_CANCEL = "profile_logout_cancel"
const val PROFILE_CHECK_REFUSAL_OFF = "Profile_Refusal_Of_Check_Switch_Off"
const val ONBOARDING_CLOSE = "Onboarding_Close"
const val ONBOARDING_FINISH = "Onboarding_Finish"
const val HARD_UPDATE_OPEN = "HardUpdate_Open"
const val HARD_UPDATE_UPDATE_TAP = "HardUpdate_Update_Tap"
/**
 * The NAV_ constants hold values prefixed with "Toolbar_", not "Nav".
 */
const val NAV_MAIN_TAB = "Toolbar_Main"
const val NAV_CATALOG_TAB = "Toolbar_Catalog"
const val NAV_PROMOTIONS_TAB = "Toolbar_Promotions"
const val NAV_SHOPPING_LIST_TAB = "Toolbar_ShopList"
const val NAV_MORE_TAB = "Toolbar_More"
const val NOTIFICATION_OPEN = "Notification_Open"
/**
 * NOTIFICATION_ID_PARAM holds the lowercase "notification_id", unlike the capitalized
 * NOTIFICATION_OPEN value above it.
 */
const val NOTIFICATION_ID_PARAM = "notification_id"
const val DELIVERY_TYPE_SAVE = "delivery_type_save"
const val DELIVERY_ATTENTION_CANCEL = "delivery_attention_cancel"
const val DELIVERY_ATTENTION_CONTINUE = "delivery_attention_continue"
const val ORDER_START = "order_start"
const val ORDER_JOIN = "order_join"
const val ORDER_CONTACTS_SAVE = "order_contacts_save"
const val ORDER_ADDRESS_SAVE = "order_adress_save"
const val ORDER_ADDRESS_DELETE = "order_adress_delete"
const val ORDER_CLEAR_CART = "order_clear_cart"
const val ORDER_NOT_CLEAR_CART = "order_not_clear_cart"
const val ORDER_NEW_START = "order_new_start"
/**
 * ORDER_ALREDY_START holds "order_already_start", which is the prefix that
 * ORDER_ALREADY_START_CONTINUE and ORDER_ALREADY_START_CANCEL extend.
 */
const val ORDER_ALREDY_START = "order_already_start"
const val ORDER_JOIN_CANCEL = "order_join_cancel"
const val ORDER_ALREADY_START_CONTINUE = "order_already_start_continue"
const val ORDER_ALREADY_START_CANCEL = "order_already_start_cancel"
const val ORDER_PRODUCT_CHANGE = "order_product_change"
/**
 * ORDER_COUPONE_APPLY and ORDER_COUPONE_LIMIT hold values spelled "coupon".
 */
const val ORDER_COUPONE_APPLY = "order_coupon_apply"
const val ORDER_COUPONE_LIMIT = "order_coupon_limit"
const val ORDER_PRODUCT_LIMIT = "order_product_limit"
const val ORDER_DATE_TIME_CONTINUE = "order_date_time_continue"
const val ORDER_18_NO = "order_18_no"
const val ORDER_18_YES = "order_18_yes"
const val ORDER_APPROVAL_REPLACEMENT = "order_approval_replacement"
const val ORDER_INSCRIPTION_ON_CAKE = "order_inscription_on_cake"
const val SEARCH_CANCEL = "search_cancel"
const val SEARCH_ALL_PRODUCTS = "search_all_products"
const val SCROLL_DOWN = "scroll_down"
const val BOTTOMSHEET = "bottomsheet"
const val BUTTON_LOGIN = "button_login"
const val START_SCANNING = "start_scanning"
const val ROOT_ALERT_SHOWED = "root_alert_showed"
/**
 * All six LOGOUT_ values begin with "logout_" and are distinct strings, so a test on that prefix
 * alone would match every one of them.
 */
const val LOGOUT_DEVICE = "logout_device"
const val LOGOUT_ALL_DEVICES = "logout_all_devices"
const val LOGOUT_CANCEL = "logout_cancel"
const val LOGOUT_ALL_DEVICES_CANCEL = "logout_all_devices_cancel"
const val LOGOUT_ALL_DEVICES_APPROVE = "logout_all_devices_approve"
const val LOGOUT_DEVICE_CANCEL = "logout_device_cancel"
const val LOGOUT_DEVICE_APPROVE = "logout_device_approve"
const val PROFILE_GO_TO_SETTINGS = "profile_go_to_settings"
/**
 * These KEY_ values use several styles: camelCase such as "serviceId", single lowercase words, and
 * capitalized words such as "AudioNumber" and "Type".
 */
const val KEY_SERVICE_ID = "serviceId"
/**
 * KEY_NUMBER holds "number", the same value as FILE_RESTRICTION_NUMBER.
 */
const val KEY_NUMBER = "number"
/**
 * KEY_BUTTON_NAME holds just "name".
 */
const val KEY_BUTTON_NAME = "name"
const val KEY_COLLECTION = "collection"
const val KEY_FROM = "from"
/**
 * KEY_ACTION repeats ACTION_PARAM's value, "action".
 */
const val KEY_ACTION = "action"
const val KEY_CATEGORY = "category"
const val KEY_SUBCATEGORY = "subcategory"
const val KEY_BANNER = "banner"
const val KEY_STARS = "stars"
const val KEY_DATE = "date"
const val KEY_DEEPLINK = "deeplink"
const val KEY_AUDIO_NUMBER = "AudioNumber"
const val KEY_IMAGE_NUMBER = "ImageNumber"
const val KEY_VIDEO_NUMBER = "VideoNumber"
const val KEY_TYPE = "Type"
const val KEY_SUBJECT = "subject"
/**
 * KEY_STORE_ID and KEY_STORE_IDS differ only by a trailing "s".
 */
const val KEY_STORE_ID = "storeId"
const val KEY_STORE_IDS = "storeIds"
const val KEY_TENANT_ID = "tenantId"
/**
 * KEY_FILE_ERROR_CODE holds "Code" and KEY_REQUEST_URL holds "Request". These file-related values
 * are capitalized single words that do not follow their constant names.
 */
const val KEY_FILE_ERROR_CODE = "Code"
const val KEY_FILE_EXT = "Format"
const val KEY_REQUEST_URL = "Request"
const val KEY_FILE_SIZE = "Size"
const val KEY_FILE_RESTRICTION = "Restriction"
const val KEY_MESSAGE_RESULT = "Result"
const val KEY_FILE_IS_TEXT = "IsText"
const val KEY_PRODUCTS = "products"
/**
 * KEY_HINT_OPEN_COUNT holds "hint_open_count" in lowercase, unlike the capitalized values just
 * above it.
 */
const val KEY_HINT_OPEN_COUNT = "hint_open_count"
const val ERRORS_401_LOGOUT = "Errors_401_Logout"
/**
 * ERRORS_CHAT_DISCONNECT holds "Errors_Disconnect", without "Chat".
 */
const val ERRORS_CHAT_DISCONNECT = "Errors_Disconnect"
const val PRODUCT_ID = "product_id"
const val PRODUCT_FOTO_CLICK = "product_foto_click"
const val PRODUCT_MAIN_CATEGORY = "product_main_category"
const val PRODUCT_INFO_ANOTHER_HYPERMARKET = "product_info_another_hypermarket"
const val PRODUCT_INFO_CHARITY = "product_info_charity"
const val MAIN_EMAIL_VERIFICATION_SEND = "Main_Email_Verification_Send"
const val MAIN_INFO_NOTIFICATION_CLOSE = "Main_Info_Notification_Close"
const val MAIN_INFO_NOTIFICATION_LINK_TAP = "Main_Info_Notification_Link_Tap"
const val MYSTORE_OPEN = "MyStore_Open"
const val SEARCH_RESULTS_PRODUCT_ADD = "Search_Results_Product_AddToList"
const val FULL_PRODUCT_ADD_TO_LIST = "FullProduct_AddToList"
const val CHECKOUT_ORDER_CHANGE_REPLACEMENTS_OPEN = "Checkout_Order_Change_Replacements_Open"
const val SCREEN_MORE = "screen_more"
const val MINI_PRODUCT_SWIPE_RIGHT = "Mini_Product_Swipe_Right"
const val MINI_PRODUCT_SWIPE_LEFT = "Mini_Product_Swipe_Left"
/**
 * The escape sequence is part of these six values. Code that compares against them must use the
 * constants rather than retyping the text.
 */
const val PRODUCE_AVAILABLE_PICKUP = "produc\u0435_available_pickup"
const val PRODUCE_AVAILABLE_DELIVERY = "produc\u0435_available_delivery"
const val PRODUCE_AVAILABLE_PICKUP_CANCEL = "produc\u0435_available_pickup_cancel"
const val PRODUCE_AVAILABLE_DELIVERY_CANCEL = "produc\u0435_available_delivery_cancel"
const val PRODUCE_INFO_OK = "produc\u0435_info_ok"
const val PRODUCE_INFO_POPUP = "produc\u0435_info_popup"
const val CHECKOUT_ADDRESS_DETAILS_SAVE_SWITCH_TAP = "Checkout_Address_Details_Save_Switch_Tap"
const val CHECKOUT_REPLACEMENTS_OPEN = "Checkout_Replacements_Open"
/**
 * SHOPPING_LIST_ADD_PRODUCT_V2 holds "shopping_list_add_product", a different value from
 * SHOPPING_LIST_ADD_PRODUCT's "ShopList_AddProduct_Tap".
 */
const val SHOPPING_LIST_ADD_PRODUCT_V2 = "shopping_list_add_product"
const val SHOPPING_LIST_ONBOARDING_CHANGE_CONTEXT_TAP = "shoplist_onboarding_change_context_tap"
const val SHOPPING_LIST_PRODUCTS_REPEAT = "ShopList_Products_Repeat"
const val SHOPPING_LIST_PRODUCTS_CLEAR_ALL = "ShopList_Products_Clear_All"
const val SHOPPING_LIST_ADD_PRODUCT = "ShopList_AddProduct_Tap"
const val SHOPPING_LIST_PRODUCT_DELETE = "ShopList_Products_Delete"
const val SHOPPING_LIST_PRODUCT_OPEN = "ShopList_FullProduct_Open"
const val SHOPPING_LIST_CHECKBOX_ON = "ShopList_Product_Checkbox_On"
const val SHOPPING_LIST_CHECKBOX_OFF = "ShopList_Product_Checkbox_Off"
const val SHOPPING_LIST_CREATE = "ShopList_List_Create"
const val SHOPPING_LIST_PRODUCT_PICKER_TAP = "ShopList_ProductPicker_Tap"
const val SHOPPING_LIST_ACTION_TAP = "ShopList_ListActions_Tap"
const val LIST_OF_LISTS_TAP = "ShopList_ListOfLists_Tap"
const val SUCCESS_ORDER_ALL_TO_FAVORITE = "success_order_all_to_favorite"
const val SUCCESS_ORDER_REPEAT = "success_order_repeat"
const val SUCCESS_ORDER_DETAILS = "success_order_details"
const val SUCCESS_ORDER_CANCEL = "success_order_cancel"
/**
 * VALUE_SEARCH_PREVIEW_OPEN_MAIN equals FROM_MAIN ("Main"), and
 * VALUE_SEARCH_PREVIEW_OPEN_SHOP_LIST equals FROM_SHOPLIST ("ShopList"). A value alone therefore
 * cannot tell which constant produced it.
 */
const val VALUE_SEARCH_PREVIEW_OPEN_CATALOG_1LEVEL = "Catalog_1level"
const val VALUE_SEARCH_PREVIEW_OPEN_CATALOG_2LEVEL = "Catalog_2level"
const val VALUE_SEARCH_PREVIEW_OPEN_CATALOG_3LEVEL = "Catalog_3level"
const val VALUE_SEARCH_PREVIEW_OPEN_MAIN = "Main"
const val VALUE_SEARCH_PREVIEW_OPEN_SHOP_LIST = "ShopList"
const val ERROR_UPDATE = "error_update"
const val ABOUT_PICK_UP_MORE = "about_pick_up_more"
const val ABOUT_DELIVERY_MORE = "about_delivery_more"
const val STUB_COMMUNICATION_PERMISSION_REFUSE = "Stub_Communication_Permission_Refuse"
const val STUB_COMMUNICATION_PERMISSION_ALLOW = "Stub_Communication_Permission_Allow"
const val PROFILE_COMMUNICATION_SWITCH_ON = "Profile_Communication_Switch_On"
const val STORES_GEOLOCATION_ALLOW = "Stores_Geolocation_Allow"
const val STORES_GEOLOCATION_LATER = "Stores_Geolocation_Later"
const val PROMOTION_CATEGORY = "promotion_category"
const val TENANT_OPEN = "Tenant_Open"
const val TENANT_PHONE_TAP = "Tenant_Phone_Tap"
const val TENANT_LINK_TAP = "Tenant_Link_Tap"
const val STORE_NAVIGATION = "Store_Navigation"
const val STORE_OTHERSTORE_INFO_SELECT = "Store_OtherStore_Info_Select"
const val STORE_TENANT_TAP = "Store_Tenant_Tap"
const val STORE_SERVICE_TAP = "Store_Service_Tap"
const val SCHEDULE_OPEN = "Schedule_Open"
const val TENANTS_OPEN = "Tenants_Open"
/**
 * FROM_RATING holds "Rating", a single capitalized word like the other FROM_ values further down.
 */
const val FROM_RATING = "Rating"
const val RATING_OPEN = "Rating_Open"
const val RATING_FEEDBACK = "Rating_Feedback"
const val RATING_LATER = "Rating_Later"
const val RATING_STORE = "Rating_Store"
/**
 * KEY_URL repeats URL_PARAM's value, "url".
 */
const val KEY_URL = "url"
const val MAIN_RECIPES_FULL_RECIPE_OPEN = "Main_Recipes_FullRecipe_Open"
const val RECIPES_OPEN = "Recipes_Open"
/**
 * RECIPES_COLLECTIONS_OPEN and RECIPES_COLLECTION_OPEN differ by one "s" in both name and value.
 */
const val RECIPES_COLLECTIONS_OPEN = "Recipes_Collections_Open"
const val RECIPES_COLLECTION_OPEN = "Recipes_Collection_Open"
const val RECIPES_FAVORITES_OPEN = "Recipes_Favorites_Open"
const val RECIPES_FILTER_OPEN = "Recipes_Filter_Open"
const val FEEDBACK_OPEN = "Feedback_Open"
const val FEEDBACK_CATEGORY = "Feedback_Category"
const val FEEDBACK_SUBCATEGORY = "Feedback_Subcategory"
const val FEEDBACK_SUBJECT = "Feedback_Subject"
const val FEEDBACK_CONTACTS_COMPLETE = "Feedback_Contacts_Complete"
const val FEEDBACK_MESSAGE_COMPLETE = "Feedback_Message_Complete"
const val FROM_MAIN = "Main"
const val FROM_MODULE = "Module"
const val FROM_SUPPORT = "Support"
const val FROM_SHOPLIST = "ShopList"
const val FROM_MORE = "More"
const val FILTER_CATEGORY_TAG = "filter_category_tag"
const val FILTER_TYPE = "filter_type"
const val FILTER_VALUE = "filter_value"
const val FILTER_SHOW = "filter_show"
const val FILTER_SORTING = "filter_sorting"
const val FILTER_MULTI_CHECKBOX_OPEN = "filter_multi_checkbox_open"
/**
 * FILTER_MULTI_CHECKBOX holds "filter_multi_checkbox_choose"; only the _OPEN variant ends in
 * "open".
 */
const val FILTER_MULTI_CHECKBOX = "filter_multi_checkbox_choose"
const val FILTER_SINGLE_CHECKBOX = "filter_single_checkbox_choose"
const val FILTER_CLEAR = "filter_clear"
const val FILTER_APPLY = "filter_apply"
const val FAVORITE_ALL_TO_CART = "favorite_all_to_cart"
const val FAVORITE_ALL_TO_SHOPPING_LIST = "favorite_all_to_shopping_list"
const val LINK_LOOK_ALL = "link_look_all"
const val LINK_CLEAR_ALL = "link_clear_all"
const val LINK_CHANGE_ORDER_DETAILS = "link_change_order_details"
/**
 * HISTORY_MORE, further down, holds "History_More". It is a separate value from
 * HISTORY_OPEN_MORE's "History_Open_FromMore".
 */
const val HISTORY_OPEN_MORE = "History_Open_FromMore"
const val HISTORY_OPEN_VIRTUAL_CARD = "History_Open_FromVirtualCard"
const val HISTORY_TYPEFILTER_ACCRUAL = "History_TypeFilter_Accrual"
const val HISTORY_TYPEFILTER_CONSUME = "History_TypeFilter_Consume"
const val HISTORY_TYPEFILTER_CANCEL = "History_TypeFilter_Cancel"
const val HISTORY_TYPEFILTER_ALLTYPES = "History_TypeFilter_AllTypes"
const val HISTORY_DATEFILTER_APPLY = "History_DateFilter_Apply"
const val HISTORY_DATEFILTER_CANCEL = "History_DateFilter_Cancel"
const val HISTORY_FULLSTATE = "History_FullState"
const val HISTORY_FILTERS_EMPTYSTATE = "History_Filters_EmptyState"
/**
 * PRODUCT_INFO_MORE_ABOUT holds "product_more_about", without "info".
 */
const val PRODUCT_INFO_MORE_ABOUT = "product_more_about"
const val REGISTRATION_ENTER_NAME = "registration_enter_name"
const val REGISTRATION_ENTER_INFORMATION = "registration_enter_information"
const val REGISTRATION_ENTER_EMAIL = "registration_enter_email"
const val REGISTRATION_ABORT = "registration_abort"
/**
 * REGISTRATION_GO_TO_SHOPPING holds "registration_go_shopping", without "to".
 */
const val REGISTRATION_GO_TO_SHOPPING = "registration_go_shopping"
const val REGISTRATION_BONUS_CARD_ADD = "registration_bonus_card_add"
const val REGISTRATION_BONUS_CARD_MISS = "registration_bonus_card_miss"
const val REGISTRATION_SUCCESS = "registration_success"
const val REGISTRATION_SUCCESS_QUICK = "registration_success_quick"
const val REGISTRATION_MISTAKES = "registration_mistakes"
const val REGISTRATION_CONTINUE = "registration_continue"
const val SCANNER_PRODUCT_FOUND = "Scanner_Product_Found"
const val SCANNER_PRODUCT_NOTFOUND = "Scanner_Product_NotFound"
const val SCANNER_FULLPRODUCT_OPEN = "Scanner_FullProduct_Open"
const val SCANNER_PRODUCT_ADDTOLIST = "Scanner_Product_AddToList"
const val CARD_ADD_COMPLETE = "AddCard_Complete"
const val CARD_ADD_SKIP = "AddCard_Skip"
const val MESSAGES_MORE_ABOUT = "messages_more_about"
const val SKU = "sku"
/**
 * FILTER_FILTERS_ARG and FILTER_SORTING_ARG hold the bare words "filters" and "sorting", which
 * differ from FILTER_SORTING's "filter_sorting".
 */
const val FILTER_FILTERS_ARG = "filters"
const val FILTER_SORTING_ARG = "sorting"
const val CATEGORY_ID = "category_id"
const val TAG_NAME = "tag_name"
const val PROMO_PAGE_PRODUCT_ADD = "PromoPage_Product_AddToList"
const val HISTORY_MORE = "History_More"
const val CHAT_OPEN = "Chat_Open"
const val CHAT_BUTTONS_SHOW = "Chat_BotButtons_Show"
const val CHAT_BUTTONS_TAP = "Chat_BotButtons_Tap"
/**
 * CHAT_MESSAGE_SENT holds "Chat_Message_Created" and CHAT_MESSAGE_STATUS_UPDATED holds
 * "Chat_Message_Send", so the names and values do not line up word for word.
 */
const val CHAT_MESSAGE_SENT = "Chat_Message_Created"
const val CHAT_MESSAGE_DELETE = "Chat_Message_Delete"
const val CHAT_MESSAGE_STATUS_UPDATED = "Chat_Message_Send"
const val CHAT_MESSAGE_RETRY = "Chat_Message_Retry"
const val CHAT_FILE_OPEN = "Chat_File_Open"
const val CHAT_FILE_VALIDATION_ERROR = "Chat_LoadFile_MA_Error"

/**
 * These are lowercase one-word values. FILE_RESTRICTION_NUMBER duplicates KEY_NUMBER's "number".
 */
const val FILE_RESTRICTION_SIZE = "size"
const val FILE_RESTRICTION_FORMAT = "format"
const val FILE_RESTRICTION_NUMBER = "number"
const val MESSAGE_RESULT_SUCCESS = "success"
const val MESSAGE_RESULT_FAIL = "fail"
const val MESSAGE_RESULT_TIMEOUT = "timeout"
const val MESSAGE_TYPE_TEXT = "text"

const val PROMOTIONS_PROMOPAGE_SORTING_OPEN = "Promotions_PromoPage_Sorting_Open"
const val PROMOTIONS_PROMOPAGE_SORTING_DISCOUNT = "Promotions_PromoPage_Sorting_Discount"
const val PROMOTIONS_PROMOPAGE_SORTING_PRICE_ASC = "Promotions_PromoPage_Sorting_Price_Asc"
const val PROMOTIONS_PROMOPAGE_SORTING_PRICE_DESC = "Promotions_PromoPage_Sorting_Price_Desc"
const val PROMOTIONS_PROMOPAGE_SORTING_DEFAULT = "Promotions_PromoPage_Sorting_Default"
const val CATALOG_1LEVEL_CATEGORY_TAP = "Catalog_1level_Category_Tap"
const val CATALOG_3LEVEL_SORTING_DEFAULT = "Catalog_3level_Sorting_Default"
const val CATALOG_3LEVEL_SORTING_PRICE_DESC = "Catalog_3level_Sorting_Price_Desc"
const val CATALOG_3LEVEL_SORTING_DISCOUNT = "Catalog_3level_Sorting_Discount"
const val CATALOG_3LEVEL_FULL_PRODUCT_OPEN = "Catalog_3level_FullProduct_Open"
const val CATALOG_3LEVEL_FILTER_OPEN = "Catalog_3level_Filter_Open"
/**
 * CATALOG_LISTING_PRODUCT_ADD holds "Catalog_3level_Product_AddToList", which follows the
 * CATALOG_3LEVEL_ value prefix rather than its own name.
 */
const val CATALOG_LISTING_PRODUCT_ADD = "Catalog_3level_Product_AddToList"
const val FULL_PRODUCT_DETAILS_TAP = "FullProduct_Details_Tap"
const val FULL_PRODUCT_SHARE_TAP = "FullProduct_Share_Tap"
const val FULL_PRODUCT_AVAILABILITY_TAP = "FullProduct_Availability_Tap"
const val FULL_PRODUCT_LOCATION_TAP = "FullProduct_Location_Tap"
/**
 * IP_PRODUCT_CONDITIONS_OPEN holds "FullProduct_IP_Rules_Open".
 */
const val IP_PRODUCT_CONDITIONS_OPEN = "FullProduct_IP_Rules_Open"

const val MESSAGE_DELETE_MASS = "message_delete_mass"
const val MESSAGE_DELETE_SINGLE_BTN = "message_delete_single_btn"
const val MESSAGE_SET_READ_MASS = "message_set_read_mass"
const val MESSAGE_SET_READ_SINGLE_BTN = "message_set_read_single_btn"
const val MESSAGES_ALL_IS_SELECTED = "all"
const val MESSAGES_NOT_ALL_IS_SELECTED = "point"
const val MY_MESSAGES_EMPTY_STATE_JOIN = "MyMessages_EmptyState_Join"
const val MESSAGE_OPEN = "Message_Open"
const val MY_MESSAGES_OPEN = "MyMessages_Open"

/**
 * Both values start with "PhoneConfirm_", reversing the word order of the constant names.
 */
const val CONFIRM_PHONE_REG = "PhoneConfirm_Registration"
const val CONFIRM_PHONE_MAIN = "PhoneConfirm_Main"

const val ENTER_PHONE_COMPLETE = "PhoneEnter_Complete"
const val ENTER_PHONE_CANCEL = "PhoneEnter_Cancel"

const val SESSION_START = "session_start"
const val KEY_USER_TYPE = "UserType"
const val PUSH_OK = "push_ok"
/**
 * PUSH_LATTER holds "push_latter" exactly as written.
 */
const val PUSH_LATTER = "push_latter"
const val POP_UP_CLOSE = "pop_up_close"
const val FIRST_OPEN = "first_open"

const val DELIVERY_COST_POP_UP = "delivery_cost_pop_up"
const val DELIVERY_COST_GO_TO_CATALOG = "delivery_cost_go_to_catalog"

/**
 * USER_UUID holds "uuid", which is not the JSON key "sub" that the UUID model reads its value
 * from.
 */
const val USER_UUID = "uuid"

/**
 * GO_TO_CATALOG holds "button_go_to_catalog", sharing the "button_" prefix with BUTTON_LOGIN.
 */
const val GO_TO_CATALOG = "button_go_to_catalog"

/**
 * IMAGES_COUNT, IMAGES_FROM and IMAGES_TO hold "image_count", "image_from" and "image_to", all
 * using the singular "image".
 */
const val IMAGES_COUNT = "image_count"
const val IMAGES_FROM = "image_from"
const val IMAGES_TO = "image_to"
const val MISTAKES = "mistakes"
const val FIREBASE_CRASH = "firebase_crash"
const val SOCIAL_URL = "social_url"
const val SOCIAL_NETWORK = "social_network"
const val REFERRER = "referrer"

const val MAIN_BANNER_SCROLL = "main_banner_scroll"

/**
 * Builds the pair ("screen", screen) for use in a map, and the key is always "screen". For
 * example, mapOf(getScreenParam(SCREEN_MORE)) gives {"screen": "screen_more"}.
 */
fun getScreenParam(screen: String): Pair<String, String> = Pair("screen", screen)
