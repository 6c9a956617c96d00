/*
 * Holds the string constants for analytics events: bare element names, event names, suffixes,
 * parameter keys (mostly prefixed OPTIONAL_) and fixed parameter values such as button labels and
 * ids. Event names are spelled out in full, and each one equals its element name joined to one of
 * the underscore suffixes. Several constants with different names share the same string, so as map
 * keys they overwrite one another. The functions at the end turn a SearchMode into parameter maps
 * and merge maps into a fresh HashMap without changing the receiver.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.presentation.search.ds.SearchMode

/**
 * Bare element names; each event name below is an element name plus an action suffix, e.g.
 * MINI_PRODUCT plus _VIEW gives "mini_product_view", the value of MINI_PRODUCT_VIEW.
 */
const val LINK = "link"
const val MINI_PRODUCT = "mini_product"
/**
 * A parameter key placed among the element names; unlike them, its string carries a _type suffix.
 */
const val OPTIONAL_MINI_PRODUCT_TYPE = "mini_product_type"
const val CHECKBOX = "checkbox"

/**
 * Each value here is the exact concatenation of an element name and a suffix constant, so building
 * the name either way yields the same string.
 */
const val MINI_PRODUCT_VIEW = "mini_product_view"
const val MINI_PRODUCT_CLICK = "mini_product_click"

const val LINK_CLICK = "link_click"
const val CHECKBOX_CLICK = "checkbox_click"
const val BANNER = "banner"
const val BANNER_VIEW = "banner_view"
const val BANNER_CLICK = "banner_click"
const val TAPE = "tape"
const val TAPE_VIEW = "tape_view"

const val PICKER = "picker"
const val PICKER_CLICK = "picker_click"

const val FORM = "form"
const val INPUT = "input"
const val INPUT_CLICK = "input_click"
const val TAPE_SCROLL = "tape_scroll"

const val MAIN_BUTTON = "main_button"
const val MENU_BUTTON = "menu_button"

const val LIST_ITEM = "list_item"
const val LIST_ITEM_CLICK = "list_item_click"

/**
 * A complete event name on its own, with no element prefix to join.
 */
const val SWITCH_ON = "switch_on"
const val SWITCH_OFF = "switch_off"

const val BUBBLE = "bubble"
const val BUBBLE_CLICK = "bubble_click"

/**
 * Element name; ERROR_VIEW below is this plus _VIEW, and INPUT_ERROR_VIEW is INPUT_ERROR plus
 * _VIEW.
 */
const val ERROR = "error"

const val INPUT_ERROR = "input_error"
const val INPUT_SUBMIT = "input_submit"

const val AUTO_FILL = "auto_fill"
const val MANUAL_FILL = "manual_fill"
const val INPUT_ERROR_VIEW = "input_error_view"
const val FORM_SUBMIT = "form_submit"
const val ERROR_VIEW = "error_view"

const val BUTTON = "button"

const val BUTTON_CLICK = "button_click"

const val SCREEN = "screen"
const val SCREEN_OPEN = "screen_open"
/**
 * These suffixes begin with an underscore, so they join straight onto an element name: SCREEN +
 * _OPEN gives "screen_open" (SCREEN_OPEN), BANNER + _CLICK gives "banner_click" (BANNER_CLICK).
 */
const val _OPEN = "_open"
const val _CLOSE = "_close"

/**
 * Unlike _CLICK, this has no leading underscore, so joining it to an element name would give
 * "bannerclick", not an existing event name.
 */
const val CLICK = "click"
const val _CLICK = "_click"
const val _SCROLL = "_scroll"
const val _VIEW = "_view"
const val _SUBMIT = "_submit"
/**
 * Equal to BOTTOMSHEET + _CLOSE, and SPLASH_CLOSE equals SPLASH + _CLOSE in the same way.
 */
const val BOTTOMSHEET_CLOSE = "bottomsheet_close"

/**
 * State values; NOT_SELECTED is not a prefix of SELECTED, so comparing values with startsWith
 * would mix them up.
 */
const val NOT_SELECTED = "not_selected"
const val SELECTED = "selected"

const val BOTTOMSHEET = "bottomsheet"

const val TAP_OUTSIDE = "tap_outside"
const val BACK_ANDROID = "back_android"
const val SWIPE_DOWN = "swipe_down"

const val SPLASH = "splash"
const val SPLASH_CLOSE = "splash_close"

//Общие пенты
const val OPTIONAL_PAGE_NAME = "page_name"
/**
 * OPTIONAL_PAGE_NAME and OPTIONAL_ANALYTICS_STATIC_PAGE_NAME both hold "page_name", and this one
 * shares "page_id" with OPTIONAL_ANALYTICS_STATIC_PAGE_ID, so whichever is put into a map last
 * wins.
 */
const val OPTIONAL_PAGE_ID = "page_id"
const val OPTIONAL_SCROLL_PERCENT = "scroll_percent"

//TAPE
const val OPTIONAL_TAPE_NAME = "tape_name"
const val OPTIONAL_TAPE_ID = "tape_id"
const val OPTIONAL_TAPE_POSITION = "tape_position"
/**
 * Same string as OPTIONAL_ANALYTICS_TENANT_ID; OPTIONAL_STORE_ID below likewise equals
 * OPTIONAL_ANALYTICS_STORE_ID.
 */
const val OPTIONAL_TENANT_ID = "tenant_id"
/**
 * "tape" is also the value of TAPE and OPTIONAL_MINI_PRODUCT_TYPE_TAPE; only its position as key
 * or value tells them apart.
 */
const val OPTIONAL_TAPE = "tape"
const val OPTIONAL_STORE_ID = "store_id"

//GENERAL
const val OPTIONAL_STATE = "state"
/**
 * OPTIONAL_STATE, OPTIONAL_ANALYTICS_STATE and OPTIONAL_AI_STATE are all "state"; in a merged map
 * only one of them survives.
 */
const val OPTIONAL_MAIN_SCREEN = "main_screen"
const val OPTIONAL_MESSAGE_ID = "message_id"
const val OPTIONAL_LIST_ID = "list_id"
const val OPTIONAL_LIST_NAME = "list_name"
const val OPTIONAL_RECIPE_ID = "recipe_id"
const val OPTIONAL_ACTION_ID = "action_id"
const val OPTIONAL_ALONE = "alone"
const val ADV_MODULE = "adv_module"
/**
 * Short values sharing the OPTIONAL_MINI_PRODUCT_TYPE_ prefix; "tape" here is the same string as
 * TAPE.
 */
const val OPTIONAL_MINI_PRODUCT_TYPE_TILE = "tile"
const val OPTIONAL_MINI_PRODUCT_TYPE_PREVIEW = "preview"
const val OPTIONAL_MINI_PRODUCT_TYPE_SHOPLIST = "shoplist"
const val OPTIONAL_MINI_PRODUCT_TYPE_CART = "cart"
const val OPTIONAL_MINI_PRODUCT_TYPE_TAPE = "tape"
const val OPTIONAL_MINI_PRODUCT_TYPE__ORDER_CART = "order_cart"


//BUTTON
const val OPTIONAL_ANALYTICS_BUTTON_NAME = "button_name"
const val OPTIONAL_ANALYTICS_BUTTON_ID = "button_id"

/**
 * Button names are Russian display labels, while button ids are short English snake_case strings;
 * this label is paired with the "apply" id on the next line.
 */
const val OPTIONAL_ANALYTICS_BUTTON_NAME_APPLY = "Применить"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_APPLY_ID = "apply"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_BONUS_CARD = "Бонусная карта"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_INFO = "Инфо"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_CONTEXT = "Смена контекста"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_REORDER = "Повторить заказ"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SHOW_PRODUCTS = "Показать товары"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SHOW_ALL_PRODUCTS = "Показать все товары"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SHOW_PRODUCTS_ID = "show"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_MY_CHILDREN = "Мои дети"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_CLEAR = "Очистить"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SCANNING = "Сканирование"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_FILTER = "Фильтр"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_CANCEL = "Отмена"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_NOTIFICATIONS = "Уведомления"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_CALL = "Позвонить"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SAVE_BONUS_CARD = "Сохранить бонусную карту"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SAVE_CHARITY_FIND_MORE = "Узнать больше"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SAVE_CHARITY_CONFIRM = "Перевести"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_REGISTER = "Зарегистрироваться"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_LOGIN = "Войти в аккаунт"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_NEW_CODE = "Получить новый код"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_TO_SHOPPING = "Вперёд за покупками"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_TO_CATALOG = "Перейти в каталог"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_MY_ORDER = "Мой заказ"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_TURN_ON = "Включить"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_AI_SEARCH = "ИИ-поиск"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_ADD = "Добавить карту"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_ADD_NEW_CARD = "Добавить новую карту"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_ABORT = "Прервать"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_NOT_NOW = "Не сейчас"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_NEXT = "Далее"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_SKIP = "Пропустить"

const val OPTIONAL_ANALYTICS_BUTTON_NAME_VALUE_ALL = "Все"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_VALUE_ADD_CHILD = "Добавить ребёнка"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_BONUSES_EXPIRE_SOON = "Бонусы скоро сгорят"
/**
 * An id value set among the name labels; it is English snake_case like the other ids.
 */
const val OPTIONAL_ANALYTICS_BUTTON_ID_CLOSE = "close"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_REPLEACEMENT_SELECT_ALL = "Выбрать всe"

const val OPTIONAL_ANALYTICS_BUTTON_NAME_VALUE_UNDERSTAND = "Понятно"
const val OPTIONAL_ANALYTICS_BUTTON_NAME_VALUE_REPLEACEMENT_INFO = "Подробнее"
/**
 * The escaped quotes are part of the value, so the sent string contains literal double quote marks
 * around the fee title.
 */
const val OPTIONAL_ANALYTICS_BUTTON_NAME_VALUE_SERVICE_FEE = "Информация о \"Сервисном сборе\""

const val OPTIONAL_ANALYTICS_BUTTON_NAME_VALUE_REPLEACEMENT_INFO_APPLY = "Выбрать незаменяемые товары"

const val OPTIONAL_ANALYTICS_BUTTON_ID_CLEAR = "clear"
const val OPTIONAL_ANALYTICS_BUTTON_ID_TO_CATALOG = "go_to_catalog"
const val OPTIONAL_ANALYTICS_BUTTON_ID_CANCEL = "cancel"
const val OPTIONAL_ANALYTICS_BUTTON_ID_CALL = "call"
const val OPTIONAL_ANALYTICS_BUTTON_ID_MY_CHILDREN = "my_children"
const val OPTIONAL_ANALYTICS_BUTTON_ID_NOTIFICATIONS = "notifications"
const val OPTIONAL_ANALYTICS_BUTTON_ID_FILTER = "filter"
const val OPTIONAL_ANALYTICS_BUTTON_ID_SCANNING = "scanning"
const val OPTIONAL_ANALYTICS_BUTTON_ID_BONUSES_EXPIRE_SOON = "bonuses_expire_soon"
const val OPTIONAL_ANALYTICS_BUTTON_ID_MY_ORDER = "my_order"
const val OPTIONAL_ANALYTICS_BUTTON_ID_BACK = "back"
const val OPTIONAL_ANALYTICS_BUTTON_ID_CONFIRM = "confirm"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ADD = "add"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ADD_CHILD = "add_child"
const val OPTIONAL_ANALYTICS_BUTTON_ID_NEXT = "next"
const val OPTIONAL_ANALYTICS_BUTTON_ID_SELL_CONDITIONS = "sell_conditions"
const val OPTIONAL_ANALYTICS_BUTTON_ID_VALUE_REPLEACEMENT_INFO = "about"
const val OPTIONAL_ANALYTICS_BUTTON_ID_INFO = "info"
const val OPTIONAL_ANALYTICS_BUTTON_ID_VALUE_OK = "ok"
const val OPTIONAL_ANALYTICS_BUTTON_ID_SWITCH_SEARCH_MODE = "switch_search_mode"
const val OPTIONAL_ANALYTICS_BUTTON_ID_VALUE_REPLEACEMENT_INFO_APPLY = "select"
const val OPTIONAL_ANALYTICS_BUTTON_ID_VALUE_REPLEACEMENT = "manage"
const val OPTIONAL_ANALYTICS_BUTTON_ID_BONUS_BRIGHT = "bonus_bright"
const val OPTIONAL_ANALYTICS_BUTTON_ID_BONUS_CARD_SCELETON = "bonus_card_sceleton"
const val OPTIONAL_ANALYTICS_BUTTON_ID_BONUS_CARD = "bonus_card"
/**
 * Despite ID in the name, the value is a Russian label like the _NAME constants, and the same
 * holds for the _NO_NAME, _YES_NAME, _ORDER_CANCELLATION_NAME and _BONUS_BRIGHT_NAME constants
 * below.
 */
const val OPTIONAL_ANALYTICS_BUTTON_ID_NAME_REPLEACEMENT_RESET = "Сбросить"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ABORT = "abort"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ADD_NEW_CARD = "add_new_card"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ADD_TO_CART = "add_to_cart"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ADD_TO_FAVORITE = "add_to_favorite"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ADD_TO_SHOPLIST = "add_to_shoplist"
const val OPTIONAL_ANALYTICS_BUTTON_ID_CONTEXT = "change_context"
const val OPTIONAL_ANALYTICS_BUTTON_ID_DELETE_FROM_CART = "delete_from_cart"
const val OPTIONAL_ANALYTICS_BUTTON_ID_DELETE_FROM_SHOPPING_LIST = "delete_from_shoplist"
const val OPTIONAL_ANALYTICS_BUTTON_ID_LOGIN = "login"
const val OPTIONAL_ANALYTICS_BUTTON_ID_QUICK_SORT = "quick_sort"
const val OPTIONAL_ANALYTICS_BUTTON_ID_REGISTER = "register"
const val OPTIONAL_ANALYTICS_BUTTON_ID_REMOVE = "remove"
const val OPTIONAL_ANALYTICS_BUTTON_ID_REMOVE_FROM_FAVORITE = "remove_from_favorite"
const val OPTIONAL_ANALYTICS_BUTTON_ID_REORDER = "reorder"
const val OPTIONAL_ANALYTICS_BUTTON_ID_RESEND = "resend"
const val OPTIONAL_ANALYTICS_BUTTON_ID_SAVE_BONUS_CARD = "save_bonus_card"
/**
 * Same string "confirm" as OPTIONAL_ANALYTICS_BUTTON_ID_CONFIRM, so the two cannot be told apart
 * once sent.
 */
const val OPTIONAL_ANALYTICS_BUTTON_ID_SAVE_CHARITY_CONFIRM = "confirm"
const val OPTIONAL_ANALYTICS_BUTTON_ID_SAVE_CHARITY_FIND_MORE = "find_more"
const val OPTIONAL_ANALYTICS_BUTTON_ID_SKIP = "skip"
const val OPTIONAL_ANALYTICS_BUTTON_ID_UPDATE = "update"

const val OPTIONAL_ANALYTICS_BUTTON_ID_VALUE_REPLEACEMENT_RESET = "reset"
const val OPTIONAL_ANALYTICS_BUTTON_ID_VALUE_REPLEACEMENT_SELECT_ALL = "select_all"
const val OPTIONAL_ANALYTICS_BUTTON_ID_AI_SEARCH = "ai_search"

/**
 * A Russian word value; OPTIONAL_ANALYTICS_BUTTON_ID_YES_NAME below follows the same pattern.
 */
const val OPTIONAL_ANALYTICS_BUTTON_ID_NO_NAME = "Нет"

const val OPTIONAL_ANALYTICS_BUTTON_ID_YES_NAME = "Да"

const val OPTIONAL_ANALYTICS_BUTTON_ID_ORDER_CANCELLATION_NAME = "Отменить заказ"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ORDER_CANCELLATION = "order_cancellation"

const val OPTIONAL_ANALYTICS_BUTTON_ID_BONUS_BRIGHT_NAME = "Яркость"
const val OPTIONAL_ANALYTICS_BUTTON_ID_TURN_ON = "turn_on"
const val OPTIONAL_ANALYTICS_BUTTON_ID_ALL = "all"
//FUNCT_BLOCK
const val OPTIONAL_FUNCT_BLOCK_TYPE = "funct_block_type"
/**
 * Block keys: type, id, position and name; the Russian strings after them are plain values, not
 * keys.
 */
const val OPTIONAL_FUNCT_BLOCK_ID = "funct_block_id"
const val OPTIONAL_FUNCT_BLOCK_POSITION = "funct_block_position"
const val OPTIONAL_FUNCT_BLOCK_NAME = "funct_block_name"
const val OPTIONAL_FUNCT_BLOCK_VALUE_REPLEACEMENT = "Управление заменами"
const val OPTIONAL_FUNCT_BLOCK_RECIPES_NAME = "Рецепты"
//TAPE_TYPE
const val OPTIONAL_TAPE_TYPE = "tape_type"
/**
 * Identifier values; OPTIONAL_ERID_FUNCT_BLOCK_ID holds "payload_category_groups", which shares no
 * word with its constant name.
 */
const val OPTIONAL_TABS_FUNCT_BLOCK_ID = "tabs"
const val OPTIONAL_TAGS_FUNCT_BLOCK_ID = "tags"
const val OPTIONAL_ERID_FUNCT_BLOCK_ID = "payload_category_groups"

//ERROR ANALYTICS
const val OPTIONAL_ERROR_ANALYTICS_SOURCE = "error_source"

/**
 * The backend source comes with endpoint, code and request id keys, while the frontend source
 * further down comes with a field id and a front meta key.
 */
const val OPTIONAL_ERROR_ANALYTICS_BACKEND_SOURCE = "backend"
const val OPTIONAL_ERROR_ANALYTICS_BACK_ENDPOINT = "error_back_endpoint"
const val OPTIONAL_ERROR_ANALYTICS_BACK_CODE = "error_back_code"
const val OPTIONAL_ERROR_ANALYTICS_BACK_REQUEST_ID = "error_back_request_id"

const val OPTIONAL_ERROR_ANALYTICS_TYPE = "error_type"

/**
 * Values for the error_type key, one per named way an error is shown; "field" below extends the
 * same set for the frontend.
 */
const val OPTIONAL_ERROR_ANALYTICS_REDIRECT_TYPE = "redirect"
const val OPTIONAL_ERROR_ANALYTICS_SNACKBAR_TYPE = "snackbar"
const val OPTIONAL_ERROR_ANALYTICS_FULLSCREEN_TYPE = "fullscreen"
const val OPTIONAL_ERROR_ANALYTICS_MODAL_TYPE = "modal"

const val OPTIONAL_ERROR_ANALYTICS_FRONTEND_SOURCE = "frontend"
const val OPTIONAL_ERROR_ANALYTICS_FIELD_TYPE = "field"

const val OPTIONAL_ERROR_ANALYTICS_FIELD_ID = "error_field_id"

/**
 * Unlike the snake_case values around it, this one is CamelCase and must be matched with that
 * exact casing.
 */
const val OPTIONAL_ERROR_ANALYTICS_FRON_FIELD_VALIDATION_META = "FieldValidationError"

const val OPTIONAL_ERROR_ANALYTICS_FRONT_META = "error_front_meta"
const val OPTIONAL_TAB = "tab"

//COMMON_SETTINGS_RESPONSE
const val COMMON_SETTINGS_RESPONSE = "common_settings_response"
/**
 * Event name with a timeout value, both held as plain strings.
 */
const val COMMON_SETTINGS_RESPONSE_TIMEOUT = "timeout"

//ADV_MARKING
const val ADV_MARKING = "adv_marking"

//ANALYTICS_PARAMS
const val OPTIONAL_ANALYTICS_STATIC_PAGE_NAME = "page_name"
/**
 * Repeats "page_name"/"page_id" and the section keys also declared as OPTIONAL_SECTION_ID and
 * OPTIONAL_SECTION_NAME.
 */
const val OPTIONAL_ANALYTICS_STATIC_PAGE_ID = "page_id"
const val OPTIONAL_ANALYTICS_STATIC_PAGE_SECTION_NAME = "section_name"
const val OPTIONAL_ANALYTICS_STATIC_PAGE_SECTION_ID = "section_id"

const val OPTIONAL_ANALYTICS_INPUT_ID = "input_id"
const val OPTIONAL_ANALYTICS_INPUT_PHONE = "phone"
const val OPTIONAL_ANALYTICS_INPUT_EMAIL = "email"
const val OPTIONAL_ANALYTICS_INPUT_CVV = "cvv"
const val OPTIONAL_ANALYTICS_INPUT_FIRSTNAME = "firstname"
const val OPTIONAL_ANALYTICS_INPUT_LASTNAME = "lastname"
const val OPTIONAL_ANALYTICS_INPUT_BIRTHDATE = "birthdate"
const val OPTIONAL_ANALYTICS_INPUT_NUMBER = "number"

/**
 * Same strings as OPTIONAL_TENANT_ID and OPTIONAL_STORE_ID.
 */
const val OPTIONAL_ANALYTICS_TENANT_ID = "tenant_id"
const val OPTIONAL_ANALYTICS_STORE_ID = "store_id"

const val OPTIONAL_ANALYTICS_MAIN_SCREEN = "main_screen"

const val OPTIONAL_ANALYTICS_CATEGORY_NAME = "category_name"
const val OPTIONAL_ANALYTICS_CATEGORY_ID = "category_id"

/**
 * "sort" is also the value of OPTIONAL_FILTER_SORT.
 */
const val OPTIONAL_ANALYTICS_SORT_ID = "sort"
const val OPTIONAL_ANALYTICS_INPUT_SEARCH = "search"
/**
 * OPTIONAL_SEARCH_QUERY and OPTIONAL_ANALYTICS_SEARCH_QUERY hold the same key, so either one reads
 * or writes the same entry.
 */
const val OPTIONAL_SEARCH_QUERY = "search_query"
const val OPTIONAL_ANALYTICS_SEARCH_QUERY = "search_query"
const val OPTIONAL_ANALYTICS_CHARITY = "charity"
const val OPTIONAL_ANALYTICS_BONUS_PROGRAM = "loyalty_program"
const val OPTIONAL_ANALYTICS_PICKER_ID = "picker_id"

const val OPTIONAL_ANALYTICS_CHECKBOX_POSITION = "checkbox_position"
const val OPTIONAL_ANALYTICS_CHECKBOX_ID = "checkbox_id"
const val OPTIONAL_ANALYTICS_CHECKBOX_NAME = "checkbox_name"
/**
 * A fixed value for the checkbox name key, written in snake_case rather than as a display label.
 */
const val OPTIONAL_ANALYTICS_CHECKBOX_NAME_VALUE_COMMUNICATION_PERMISSION = "communication_permission"

const val OPTIONAL_ANALYTICS_LIST_ID = "list_id"
const val OPTIONAL_ANALYTICS_PRODUCT_ID = "product_id"
const val OPTIONAL_ANALYTICS_PRODUCT_NAME = "product_name"

const val OPTIONAL_ANALYTICS_FILTER_ID = "filter_id"
const val OPTIONAL_ANALYTICS_FILTER_NAME = "filter_name"
const val OPTIONAL_ANALYTICS_FILTER_SUMMARY = "filter_summary"
const val OPTIONAL_ANALYTICS_FILTER_POSITION = "filter_position"

const val OPTIONAL_ANALYTICS_ERROR_TEXT = "error_text"
const val OPTIONAL_ANALYTICS_SET_ID = "set_id"
const val OPTIONAL_ANALYTICS_RECIPE_ID = "recipe_id"
const val OPTIONAL_ANALYTICS_RECIPES_SELECTION_ID = "recipes_selection_id"
const val OPTIONAL_ANALYTICS_CURRENT_VALUE = "current_value"
const val OPTIONAL_ANALYTICS_MESSAGE_ID = "message_id"
const val OPTIONAL_ANALYTICS_LIST_NAME = "list_name"

const val OPTIONAL_ANALYTICS_ORDER_ID = "order_id"

const val OPTIONAL_ANALYTICS_FORM_ID_VALUE_CONFIRMATION_CODE = "confirmation_code"
const val OPTIONAL_ANALYTICS_FORM_ID = "form_id"
const val OPTIONAL_ANALYTICS_INPUT_BONUSES_AMOUNT = "bonuses_amount"
const val OPTIONAL_ANALYTICS_OPERATION_HISTORY = "operation_history"
const val OPTIONAL_ANALYTICS_MY_CARDS = "my_cards"
/**
 * State values are adjectives ("expanded"/"collapsed"), while the interaction_type values below
 * are verbs ("expand"/"collapse"); the two sets are not interchangeable.
 */
const val OPTIONAL_ANALYTICS_STATE_EXPANDED = "expanded"
const val OPTIONAL_ANALYTICS_STATE_COLLAPSED = "collapsed"
const val OPTIONAL_ANALYTICS_STATE = "state"

const val INTERACTION_TYPE = "interaction_type"

const val INTERACTION_TYPE_EXPAND = "expand"
const val INTERACTION_TYPE_COLLAPSE = "collapse"

//ATTR
const val OPTIONAL_ATTR_NAME = "attr_name"
const val OPTIONAL_ATTR_ID = "attr_id"
//BANNER
const val OPTIONAL_BANNER_ID = "banner_id"
const val OPTIONAL_BANNER_POSITION = "banner_position"
const val OPTIONAL_BANNER_TAPE_POSITION = "banner_tape_position"
const val OPTIONAL_BANNER_TYPE = "banner_type"
//BUBBLE
const val OPTIONAL_BUBBLE_NAME = "bubble_name"
const val OPTIONAL_BUBBLE_ID = "bubble_id"
const val OPTIONAL_BUBBLE_POSITION = "bubble_position"
//MINI_PRODUCT
const val OPTIONAL_PRODUCT_ID = "product_id"
const val OPTIONAL_PRODUCT_NAME = "product_name"
const val OPTIONAL_PRODUCT_CARD_POSITION = "product_card_position"
const val OPTIONAL_PRODUCT_COUNTER = "product_counter"
/**
 * Key for the counter value before the change; paired with product_counter it gives both sides of
 * a change, e.g. 2 then 3.
 */
const val OPTIONAL_PRODUCT_COUNTER_PREVIOUS = "product_counter_previous"
const val OPTIONAL_ORDER_COUNTER = "order_counter"

/**
 * Same string as OPTIONAL_ANALYTICS_CURRENT_VALUE.
 */
const val OPTIONAL_CURRENT_VALUE = "current_value"
//Адаптивное Комбо
const val OPTIONAL_СOMBO_CHOSE_BUBBLE_NAME = "Выберите товар"
const val OPTIONAL_СOMBO_ADD_BUBBLE_NAME = "Добавьте товар"
//FILTER
const val OPTIONAL_FILTER_ID = "filter_id"
/**
 * "filter_id" here equals OPTIONAL_ANALYTICS_FILTER_ID.
 */
const val OPTIONAL_FILTER_CATEGORY_SUMMARY = "filter_category_summary"
const val OPTIONAL_FILTER_SORT = "sort"
//SEARCH
const val OPTIONAL_SEARCH_HISTORY = "search_history"
const val OPTIONAL_SEARCH_HINT = "search_hint"
const val OPTIONAL_SEARCH_BRAND = "search_brand"
const val OPTIONAL_SEARCH_CATEGORY = "search_category"

//PICKER
const val OPTIONAL_FUNCT_BLOCK_SEX = "sex"


//ORDER
const val OPTIONAL_SHOP_VARIANT_TYPE = "shop_variant_type"
/**
 * "order_id" on the next line equals OPTIONAL_ANALYTICS_ORDER_ID.
 */
const val OPTIONAL_ORDER_STATUS_CODE = "order_status_code"
const val OPTIONAL_ORDER_ID = "order_id"

//PROMO
const val OPTIONAL_PROMO_ID = "promo_id"
/**
 * Same string as LINK.
 */
const val OPTIONAL_LINK = "link"
const val OPTIONAL_PROMOTION_TYPE = "promotion_type"
const val OPTIONAL_SECTION_ID = "section_id"
const val OPTIONAL_SECTION_NAME = "section_name"

//VARIOQUB
const val OPTIONAL_VARIOQUB_INITIALIZED = "varioqub_initialized"
const val VARIOQUB_TOGGLES_DEFINED = "varioqub_toggles_defined"

//AI
const val IS_AI_CATALOG_SEARCH_ALLOWED = "is_ai_catalog_search_allowed"
/**
 * The values below name where the AI search flag came from: "varioqub", "bff" or "default".
 */
const val IS_AI_CATALOG_SEARCH_ALLOWED_SOURCE = "is_ai_catalog_search_allowed_source"

const val IS_AI_CATALOG_SEARCH_ALLOWED_SOURCE_VARIOQUB = "varioqub"
const val IS_AI_CATALOG_SEARCH_ALLOWED_SOURCE_BFF = "bff"
const val IS_AI_CATALOG_SEARCH_ALLOWED_SOURCE_DEFAULT = "default"

const val OPTIONAL_AI_STATE = "state"
/**
 * The two values produced by the SearchMode helpers for the "state" key.
 */
const val OPTIONAL_AI_IS_ENABLED = "ai"
const val OPTIONAL_AI_IS_DISABLED = "standard"

const val OPTIONAL_AI_TOGGLE_STATE = "display_type"
/**
 * The two values produced by getAnalyticsParams for the "display_type" key.
 */
const val OPTIONAL_AI_TOGGLE_ON = "with_ai_search"
const val OPTIONAL_AI_TOGGLE_OFF = "without_ai_search"

/**
 * Builds a one-entry map: SearchMode.AI gives state "ai", and every other mode gives "standard".
 * mapOf returns a read-only map, so callers must copy it, e.g. through addNewParameters, before
 * adding entries.
 */
fun SearchMode.getAIStateParams(): Map<String, String> = mapOf(

    OPTIONAL_AI_STATE to if (this == SearchMode.AI) OPTIONAL_AI_IS_ENABLED else OPTIONAL_AI_IS_DISABLED,
)

/**
 * Builds two entries, each tested against a different mode: state checks for AI, display_type
 * checks for CLASSIC. AI gives {state: ai, display_type: with_ai_search}, and CLASSIC gives
 * {state: standard, display_type: without_ai_search}. A mode that is neither would get state
 * "standard" but display_type "with_ai_search".
 */
fun SearchMode.getAnalyticsParams(): Map<String, String> = mapOf(

    OPTIONAL_AI_STATE to if (this == SearchMode.AI) OPTIONAL_AI_IS_ENABLED else OPTIONAL_AI_IS_DISABLED,
    OPTIONAL_AI_TOGGLE_STATE to if (this == SearchMode.CLASSIC) OPTIONAL_AI_TOGGLE_OFF else OPTIONAL_AI_TOGGLE_ON
)

/**
 * Returns a new HashMap holding the receiver's entries with newPrams laid over them; the receiver
 * is not changed. On a duplicate key the new value wins, e.g. {state: ai, tab: x} merged with
 * {state: standard} gives {state: standard, tab: x}. An empty newPrams returns a plain copy.
 */
fun Map<String, String>.addNewParameters(newPrams: Map<String, String>): Map<String, String> {
    // Copying first is needed because the receiver may be read-only (mapOf), and the HashMap copy
    // does not keep the receiver's iteration order.
    return HashMap<String, String>(this).apply {
        putAll(newPrams)
    }
}

/**
 * Works like the map overload, but takes pairs; with no arguments it returns an unchanged copy of
 * the receiver.
 */
fun Map<String, String>.addNewParameters(vararg pairs: Pair<String, String>): Map<String, String> {
    return HashMap<String, String>(this).apply {
        // Pairs are put in argument order, so when two pairs share a key the later one wins, e.g.
        // ("state","ai"), ("state","standard") leaves "standard".
        pairs.map { put(it.first, it.second) }
    }
}
