/*
 * Catalogs the app's screens for analytics, each entry holding the screenName string reported for
 * it and a boolean isBottomSheet flag. isBottomSheet defaults to false, so only entries that pass
 * true have it set; RECIPES_FILTERS and REPLACEABLES_MANAGEMENT pass false, which is the same as
 * leaving it out. The enum is Parcelable through kotlinx.parcelize, so a value can travel in a
 * Bundle or in Intent extras. The screenName strings are used exactly as written, spellings
 * included, so editing one changes the value reported for that screen.
 */
package ru.sylavan.app.domain.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize stores an enum entry by its constant name, not by screenName, so renaming a constant
 * changes what a parcel holds, while editing screenName does not.
 */
@Parcelize
enum class EcomScreen(val screenName: String, val isBottomSheet: Boolean = false) : Parcelable {

    SCREEN_WILL_BE_LATER("screen_will_be_later"),
    SCREEN_NOT_NEEDED("screen_not_needed"),
    /**
     * Constant names and screenName strings follow no single rule: HOME reports main. Read the
     * string here rather than deriving it from the constant.
     */
    HOME("main"),
    FAVOURITES("favorites"),
    FAVOURITES_AUTHORIZE("favorites_authorize", true),
    ENTER_PHONE("autorization_phone_input"),
    ENTER_PHONE_QUICK("autorization_quick_phone_input"),
    ADD_BONUS_CARD("cards_add_card"),
    BONUS_CARD("bonus_card"),
    /**
     * The order screens use the orders_ prefix, but ORDER_DETAIL reports orders_purchase; in this
     * group only the two cancel entries below set isBottomSheet.
     */
    ORDER_ORDER("orders_order"),
    ORDER_DETAIL("orders_purchase"),
    ORDERS_FILTERS("orders_filters"),
    ORDERS_DATA_PICKER("orders_filters_period"),
    ORDERS_LIST("orders_list"),
    ORDERS_RECEIPT("orders_receipt"),

    ORDER_CANCEL("orders_order_cancel", true),
    ORDER_CANCEL_CONFIRMATION("orders_order_cancel_confirmation", true),

    /**
     * Of the product card screens, only PRODUCT_CARD_PACKAGE_TYPE_INFO sets isBottomSheet.
     */
    PRODUCT_CARD("product_card"),
    PRODUCT_CARD_INFO("product_card_info"),
    PRODUCT_CARD_WHERE_TO_FIND("product_card_where_find"),
    PRODUCT_CARD_AVAILABILITY("product_card_availability"),
    PRODUCT_CARD_ASSORTMENT_TAGS("product_card_assortment_tags"),
    PRODUCT_CARD_PACKAGE_TYPE_INFO("product_card_package_type_info", true),

    MORE("more"),
    MORE_THEME("more_choose_theme", true),

    /**
     * CART and CART_ADDRESS_INFO take the default false; every cart entry from
     * CART_CREATE_NEW_ORDER through CART_PICKUP_CONFIRMATION passes true.
     */
    CART("cart"),
    CART_ADDRESS_INFO("cart_address_info"),
    CART_CREATE_NEW_ORDER("cart_create_new_order", true),
    CART_OVERWEIGHT("cart_overweight", true),
    CART_ADD_TO_EXISTING_ORDER("cart_add_to_existing_order", true),
    СART_BASKET_DIFFERENCE("cart_basket_difference", true),
    CART_UNSUCCESSFULL_ADD_TO_EXISTING_ORDER("cart_unsuccessfull_add_to_existing_order", true),
    /**
     * This entry reports cart_delivery_change_confirmation, a string that shares no words with its
     * constant name.
     */
    CART_CANT_DELIEVER("cart_delivery_change_confirmation", true),
    CART_MY_PROMOCODES("cart_available_promocodes", true),
    CART_MERGE_CONFIRMATION("cart_merge_confirmation", true),
    CART_DELIVERY_INFO("cart_delivery_info", true),
    CART_CLEAR_CONFIRMATION("cart_clear_confirmation", true),
    CART_CAKE_INSCRIPTION("cart_cake_inscription", true),
    CART_PICKUP_CONFIRMATION("cart_pickup_confirmation", true),

    STATIC_PAGE_SECTION("static_page_section"),
    STATIC_PAGE("static_page"),

    /**
     * CHOICE_PURCHASE itself reports choice_purchase_map, the same prefix the map confirmation
     * entries further down build on.
     */
    CHOICE_PURCHASE_FIRST_LOGIN("choice_purchase_first_login"),
    CHOICE_PURCHASE("choice_purchase_map"),
    CHOICE_PURCHASE_ADDRESS_DETAILS("choice_purchase_address_details"),
    CHOICE_PURCHASE_ADDRESS("choice_purchase_address"),

    CATALOG_FILTERS("catalog_goods_filters"),
    CATALOG_FIRST_LEVEL("catalog_1_level"),
    CATALOG_SECOND_LEVEL("catalog_2_level"),
    CATALOG_GOODS_AGE_RESTRICTION("catalog_goods_age_approval", true),
    CATALOG_ADULT_DISCLAMER("catalog_adult_disclaimer", true),
    CATALOG_FILTERS_MULTISELECT("catalog_goods_filters_values_list"),
    CATALOG_FILTERS_MAIN("catalog_goods_filters"),

    /**
     * The search and catalog list screens from here to CATALOG_QUICK_SORT use the default false;
     * CATALOG_QUICK_SORT is the only one of them that passes true.
     */
    SEARCH_PRODUCT_LIST("search_results"),
    SEARCH_PREVIEW("search_preview"),
    SEARCH_PREVIEW_NOTHING_FOUND("search_preview_nothing_found"),
    SEARCH_RESULTS_NOTHING_FOUND("search_results_nothing_found"),
    CATALOG_ALREADY_BOUGHT("catalog_already_bought"),
    CATALOG_OBLEVEX("catalog_oblevex"),
    CATALOG_ALREADY_BOUGHT_UNAUTHOZIED("catalog_already_bought_unauthorized"),
    CATALOG_ALREADY_BOUGHT_EMPTY("catalog_already_bought_empty"),
    CATALOG_COMBO_PAGE("catalog_combo_page"),
    COMBO_PAGE_NOT_FOUND("combo_page_not_found"),
    CATALOG_QUICK_SORT("catalog_quick_sort", true),

    /**
     * The seven map confirmation entries pass true, while the two entries after them, for the
     * hypermarket and pickup point lists, take the default.
     */
    CHOICE_PURCHASE_ONLINE_TO_OFFLINE("choice_purchase_map_offline_confirmation", true),
    CHOICE_PURCHASE_OFFLINE_TO_ONLINE("choice_purchase_map_online_confirmation", true),
    CHOICE_PURCHASE_OFFLINE_TO_OFFLINE("choice_purchase_map_change_hypermarket_confirmation", true),
    CHOICE_PURCHASE_CONFIRM_HYPERMARKET("choice_purchase_map_choose_hypermarket", true),
    CHOICE_PURCHASE_ONLINE_TO_ONLINE("choice_purchase_map_change_confirmation", true),
    CHOICE_PURCHASE_CHANGE_ADDRESS_CONFIRMATION("choice_purchase_map_change_address_confirmation", true),
    CHOICE_PURCHASE_CHANGE_ONLINE_CONFIRMATION("choice_purchase_map_change_online_confirmation", true),
    CHOICE_PURCHASE_MODAL_HYPERMARKET("choice_purchase_hypermarkets"),
    CHOICE_PURCHASE_MODAL_PICKUP_POINTS("choice_purchase_pickup_points"),

    TIME_TO_LOG_OUT("time_to_log_out"),

    MESSAGE("message"),
    MESSAGE_LIST("message_list"),

    SCANNER("search_barcode_scanning"),
    SCANNER_SUCCESS("search_barcode_scanning_success"),

    CARDS_SCANNER("cards_scan_card"),
    CARDS_ADD_CARD_INFO("cards_add_card_info", true),

    /**
     * Within this profile block, only PROFILE_LOGOUT_CHOOSE sets isBottomSheet.
     */
    PROFILE_DELIVERY_ADDRESS("profile_delivery_addresses"),
    PROFILE_NEW_ADDRESS_MAP("profile_new_address_map"),
    PROFILE_ADDRESS_MAP_EDIT("profile_delivery_addresses_edit_address_map"),
    PROFILE_NEW_ADDRESS_DATA("profile_new_address_data"),
    PROFILE_ADDRESS_DATE_EDIT("profile_delivery_addresses_edit_address_details"),
    PROFILE_EDIT("profile_change_profile_information"),
    PROFILE_LOGOUT_CHOOSE("profile_log_out_choose", true),

    PROFILE_REVIEW("profile"),
    PROFILE_REVIEW_ONLINE("profile_online"),

    /**
     * Here the deletion, sex, phone, new contact and contact deletion entries pass true;
     * subscriptions, contacts, promo codes and approval substitutions do not.
     */
    PROFILE_DELETION("profile_account_deletion", true),
    PROFILE_EDIT_SEX("profile_change_profile_information_change_sex", true),
    PROFILE_EDIT_PHONE("profile_change_profile_information_change_phone", true),
    PROFILE_SUBSCRIBES("profile_subscribe_newsletters"),
    PROFILE_RECEIVERS("profile_contacts"),
    PROFILE_NEW_RECEIVER("profile_contacts_new_contact", true),
    PROFILE_CONTACT_DELETION_CONFIRMATION("profile_contacts_deletion_confirmation", true),
    PROFILE_PROMOCODES("profile_promocodes"),
    PROFILE_APPROVAL_SUBSTITUTIONS("profile_approval_substitutions"),

    AUTHORIZATION_SSO("authorization_sso"),

    /**
     * Spread over several lines only for length; like the other deletion confirmations it passes
     * true.
     */
    PRODILE_DELIVERY_ADDRESS_DELETION_CONFIRMATION(
        "profile_delivery_addresses_deletion_confirmation",
        true
    ),

    PROFILE_CHILDREN("profile_children"),
    PROFILE_ADD_CHILD("profile_add_child", true),

    ONBOARDING_PUSH("onboarding_push"),

    REGISTRATION_BONUS_CARD("registration_bonus_card"),
    REGISTRATION_ABORT_CONFIRMATION("registration_abort_confirmation", true),
    REGISTRATION_DETAILS("registration_details"),

    /**
     * These registration entries do not report what their constant names suggest:
     * PROFILE_NAME_FILLING reports registration_name, PROFILE_BIRTHDAY_FILLING reports
     * registration_information, and CONFIRM_PHONE reports autorization_sms_input.
     */
    PROFILE_NAME_FILLING("registration_name"),
    QUICK_REGISTRATION("quick_registration_confirmation"),
    PROFILE_EMAIL_FILLING("registration_email"),
    PROFILE_BIRTHDAY_FILLING("registration_information"),
    PROFILE_REGISTRATION_SUCCESSFUL("registration_success"),
    CONFIRM_PHONE("autorization_sms_input"),
    CONFIRM_PHONE_QUICK("autorization_quick_sms_input"),
    PROFILE_FILLING_REVIEW("registration_confirmation"),

    /**
     * Every shopping list entry passes true, including the four numbered onboarding steps, which
     * differ only in the three-digit suffix of their screenName.
     */
    SHOPPING_LIST_MAIN("shopping_list_goods", true),
    SHOPPING_LIST_INVITATION("shopping_list_goods_invitation", true),
    SHOPPING_LIST_GOODS_SETTINGS("shopping_list_goods_settings", true),
    SHOPPING_LIST_ONBOARDING_1("shopping_list_onboarding_001", true),
    SHOPPING_LIST_ONBOARDING_2("shopping_list_onboarding_002", true),
    SHOPPING_LIST_ONBOARDING_3("shopping_list_onboarding_003", true),
    SHOPPING_LIST_ONBOARDING_4("shopping_list_onboarding_004", true),
    SHOPPING_LIST_GOODS_CHANGE_TITLE("shopping_list_goods_change_title", true),
    SHOPPING_LIST_GOODS_ADD_MEMBER("shopping_list_goods_add_member", true),
    SHOPPING_LIST_GOODS_DELETION("shopping_list_goods_deletion", true),
    SHOPPING_LIST_GOODS_LIST_OF_LISTS("shopping_list_goods_list_of_lists", true),

    RECIPES_MAIN("recipes"),
    RECIPES_SELECTION("recipes_selection"),
    RECIPES_SELECTION_LIST("recipes_selection_list"),
    RECIPE_DETAILED("recipes_recipe"),
    RECIPES_FILTERS("recipes_filters",false),

    /**
     * CHECKOUT_CANCEL_PROMO and every entry from CHECKOUT_SAVE_BANKCARD_INFO onward pass true;
     * CHECKOUT, the two change-order entries and CHECKOUT_ADD_BANK_CARD take the default.
     */
    CHECKOUT("checkout"),
    СHECKOUT_UPDATE_ORDER_DETAILS("checkout_change_order_details"),
    CHECKOUT_UPDATE_PARAMS_PRODUCTS("checkout_change_order_products"),
    CHECKOUT_CANCEL_PROMO("checkout_cancel_promocode_confirmation", true),
    CHECKOUT_ADD_BANK_CARD("checkout_add_bankcard"),
    CHECKOUT_SAVE_BANKCARD_INFO("checkout_save_bankcard_info", true),
    CHECKOUT_PAYMENT_TYPE("checkout_payment_type", true),
    CHECKOUT_REPLACEMENT("checkout_replacement_type", true),
    CHECKOUT_TIMESLOT("checkout_timeslot", true),
    CHECKOUT_RECIPIENTS("checkout_recipients", true),
    CHECKOUT_ORDER_PLACED("checkout_placed_order", true),
    CHECKOUT_BONUSES_CONSUME("checkout_bonuses_consume", true),
    CHECKOUT_BONUSES_CONSUME_SWITCHED_OFF("checkout_bonuses_consume_switched_off", true),
    CHECKOUT_BONUSES_CONSUME_NO_BALANCE("checkout_bonuses_consume_no_balance", true),
    CHECKOUT_BONUSES_CONSUME_OUT_CONDITIONED("checkout_bonuses_consume_out_conditioned", true),
    CHECKOUT_TIMESLOT_RESTRICTIONS("checkout_timeslot_restrictions", true),

    MY_BONUS_CARDS("cards"),

    INDIVIDUAL_PRODUCT("individuals_list"),
    INDIVIDUAL_PAGE("individuals_page"),

    /**
     * Of the hypermarket screens, only HYPERMARKET_SERVICES sets isBottomSheet; TENANTS_LIST
     * reports hypermarkets_mall.
     */
    HYPERMARKETS("hypermarkets"),
    HYPERMARKET_INFO("hypermarkets_about"),
    HYPERMARKET_WORKIN_HOURS("hypermarkets_working_hours"),
    TENANTS_LIST("hypermarkets_mall"),
    TENANT("hypermarkets_about_shop"),
    HYPERMARKET_SERVICES("hypermarkets_service", true),

    CHAT("chat"),
    FAQ("faq"),
    SPLASH("onboarding_splash"),
    CHARITY("charity"),

    FEEDBACK_CONTACT("feedback_message_contact"),
    FEEDBACK_TEXT("feedback_message_text"),
    FEEDBACK_THEME("feedback_message_theme"),
    FEEDBACK_CATEGORY("feedback_message_category"),
    FEEDBACK_TYPE("feedback_message_type"),

    /**
     * This is the only screenName here in mixed case and containing an ampersand; all the others
     * are lowercase with underscores.
     */
    DATE_AND_TIME_DETAILS("Date&TimeDetails"),

    /**
     * The onboarding entries take the default, but ONBOARDING_BRIGHTNESS reports a bonus_card_
     * name, and the last two entries of this group pass true.
     */
    ONBOARDING_WELCOME("onboarding_welcome"),
    ONBOARDING_CHOICE_PURCHASE("onboarding_choice_purchase"),
    ONBOARDING_DELIVERY("onboarding_delivery"),
    ONBOARDING_PICK_UP("onboarding_pick_up"),
    ONBOARDING_PROMO_CODE("onboarding_promo_code"),
    ONBOARDING_HYPERMARKET("onboarding_hypermarket"),
    ONBOARDING_BONUS_CARD("onboarding_bonus_card"),
    ONBOARDING_BRIGHTNESS("bonus_card_barcode_brightness_onboarding"),
    SAVE_CARD_DATA("save_card_data", true),
    ADVERTISING_ERID("banner_adv_marking", true),

    /**
     * STUB_SOCIAL_ACTION and STUB_ENGINEERING have no main variant; each of the other seven STUB_
     * entries has a STUB_MAIN_ entry below whose screenName inserts main_ after stub_.
     */
    STUB_SOCIAL_ACTION("stub_social_actions"),
    STUB_UPDATE("stub_update"),
    STUB_NO_INTERNET("stub_no_internet"),
    STUB_ENGINEERING("stub_engineering"),
    STUB_UNDEFINED("stub_undefined"),
    STUB_VPN("stub_vpn"),
    STUB_UNDEFINED_WAF("stub_undefined_waf"),
    STUB_UNDEFINED_CF("stub_undefined_cf"),
    STUB_DEPRECATED_METHOD("stub_deprecated_method"),

    STUB_COMMUNICATION_PERMISSION("stub_communication_permission"),
    STUB_COMMUNICATION_PERMISSION_GRANTED("stub_communication_permission_granted"),

    STUB_MAIN_UPDATE("stub_main_update"),
    STUB_MAIN_NO_INTERNET("stub_main_no_internet"),
    STUB_MAIN_UNDEFINED("stub_main_undefined"),
    STUB_MAIN_VPN("stub_main_vpn"),
    STUB_MAIN_UNDEFINED_WAF("stub_main_undefined_waf"),
    STUB_MAIN_UNDEFINED_CF("stub_main_undefined_cf"),
    STUB_MAIN_DEPRECATED_METHOD("stub_main_deprecated_method"),
    STUB_EMPTY_FAVORITES("stub_empty_favorites"),
    STUB_EMPTY_FAVORITES_GUEST("stub_empty_favorites_guest"),
    STUB_EMPTY_CART("stub_empty_cart"),
    /**
     * Despite its STUB_ prefix, this entry reports a search_barcode_scanning name, so its string
     * groups it with SCANNER and SCANNER_SUCCESS.
     */
    STUB_EMPTY_BARCODE_NOTHING_FOUND("search_barcode_scanning_nothing_found"),

    MESSAGE_DELETION("message_deletion", true),

    /**
     * Both info entries here pass true, while REPLACEABLES_MANAGEMENT below passes false.
     */
    SERVICE_CHARGE_INFO("service_charge_info", true),
    REPLACEABLES_MANAGEMENT_INFO("replaceables_management_info", true),
    REPLACEABLES_MANAGEMENT("replaceables_management", false);
}
