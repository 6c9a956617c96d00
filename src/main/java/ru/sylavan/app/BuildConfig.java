package ru.sylavan.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.sylavan.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prodPlayGms";

  public static final String FLAVOR_environment = "prod";

  public static final String FLAVOR_platform = "gms";

  public static final String FLAVOR_store = "play";

  public static final int VERSION_CODE = 106020000;

  public static final String ENV = "prod";

  public static final String APP_METRICA_API_KEY = "YOUR_APP_METRICA_API_KEY";

  public static final String API_BASE_URL = "https://api.shop.example/";

  public static final String VERSION_NAME = "6.20.0";

  public static final String BUILD_NUMBER = "81405";

  public static final String PLATFORM_TITLE = "android";

  public static final String VARIOQUB_CLIENT_ID = "YOUR_VARIOQUB_CLIENT_ID";

  public static final boolean USE_AGCONFIG_DEV_MODE = false;

  public static final String CHAT_URL = "https://chat.shop.example/";

  public static final String API_PAYMENT_URL = "https://securepayments.sberbank.ru/";

  public static final String CHAT_SOCKET_URL = "chat/api";

  public static final String CHAT_SOCKET_PATH = "/chat/api/socket.io/";

  public static final String SBER_KEY_PROD = "null";

  public static final String YANDEX_GEOCODER_KEY = "YOUR_YANDEX_GEOCODER_KEY";

  public static final String YANDEX_GEOCODER_URL = "https://geocode-maps.yandex.ru/1.x/";

  public static final String DEEPLINK_SCHEME = "links.shop.example";

  public static final String ACTION_ID_APPLINK_KEY = "actionId";

  public static final String APPLINK_HOST = "www.shop.example";

  public static final String APPLINK_SCHEME = "https";

  public static final int BONUS_PROGRAM_PAGE = 300;

  public static final String BFF_API_PATH = "d1-mobile-bff/api/";

  public static final String CHAT_API_PATH = "chat/";

  public static final String SHOPPING_LISTS_API_PATH = "shoppinglists/api/";

  public static final long CONFIG_FETCH_INTERVAL = 10800L;

  public static final String MAIN_APPLINK_PATH = "/mobileapp/main-page";

  public static final String PROMO_APPLINK_PATH = "/mobileapp/promotions/personal.*";

  public static final String COMBO_OFFERS_APPLINK_PATH = "/mobileapp/offers/combo/..*";

  public static final String TEXTBANNER_APPLINK_PATH = "/mobileapp/promotions/textpage/..*";

  public static final String PRODUCT_APPLINK_PATH = "/mobileapp/catalog/product/..*";

  public static final String CATEGORY_APPLINK_PATH = "/mobileapp/catalog/category/..*";

  public static final String CATALOG_APPLINK_PATH = "/mobileapp/catalog";

  public static final String STATIC_SECTION_APPLINK_PATH = "/mobileapp/static-pages/..*";

  public static final String FAVORITE_APPLINK_PATH = "/mobileapp/catalog/favorite-products";

  public static final String OBLEVEX_APPLINK_PATH = "/mobileapp/catalog/oblevex";

  public static final String YOU_BOUGHT_APPLINK_PATH = "/mobileapp/catalog/you-bought-set";

  public static final String CATALOG_SET_APPLINK_PATH = "/mobileapp/catalog/set/..*";

  public static final String PROFILE_APPLINK_PATH = "/mobileapp/profile";

  public static final String SHOPPING_LIST_APPLINK_PATH = "/mobileapp/shoppinglist";

  public static final String SHOPPING_LIST_WITH_TOKEN_APPLINK_PATH =
      "/shoppinglist/invitation..*";

  public static final String CARD_APPLINK_PATH = "/mobileapp/card";

  public static final String PROMOCODES_APPLINK_PATH = "promos";

  public static final String MESSAGES_APPLINK_PATH = "/mobileapp/messages";

  public static final String BASKET_APPLINK_PATH = "/mobileapp/basket";

  public static final String CHAT_APPLINK_PATH = "/mobileapp/chat";

  public static final String PURCHASE_METHODE_APPLINK_PATH = "/mobileapp/changePurchaseMethod";

  public static final String ONLINE_ORDER_DETAILS_PATH =
      "/mobileapp/operation-history/details-online/..*";

  public static final String HISTORY_APPLINK_PATH = "/mobileapp/loyalty/history";

  public static final String DISCLAIMER_DEEPLINK_HOST = "disclaimer";

  public static final String CATALOG_DEEPLINK_HOST = "catalog";

  public static final String MAINPAGE_DEEPLINK_HOST = "main-page";

  public static final String PAYMENT_DEEPLINK_HOST = "payment";

  public static final String OFFERS_DEEPLINK_HOST = "offers";

  public static final String SHOPPING_LIST_DEEPLINK_HOST = "shoppinglist";

  public static final String BONUS_CARD_DEEPLINK_HOST = "card";

  public static final String MESSAGES_DEEPLINK_HOST = "messages";

  public static final String BASKET_DEEPLINK_HOST = "basket";

  public static final String CHAT_DEEPLINK_HOST = "chat";

  public static final String OLD_DEEPLINK_SCHEME = "shopapp";

  public static final String STATICPAGE_DEEPLINK_HOST = "staticpage";

  public static final String STATIC_SECTION_DEEPLINK_HOST = "static-pages";

  public static final String PROMO_DEEPLINK_HOST = "promotions";

  public static final String PROFILE_DEEPLINK_HOST = "profile";

  public static final String LOYALTY_HISTORY_DEEPLINK_HOST = "loyalty";

  public static final String CHANGEPURCHASEMETHOD_DEEPLINK_HOST = "changepurchasemethod";

  public static final String ONLINE_ORDER_DETAILS_DEEPLINK_HOST = "operation-history";

  public static final String PROMO_ID_APPLINK_KEY = "promoId";

  public static final String SCANNER_DEEPLINK_HOST = "scanner";

  public static final String SHOPPING_LIST_TOKEN_APPLINK_KEY = "token";

  public static final String PUBLISH_MARKET = "playmarket";

  public static final long COLD_START_FETCH_TIMEOUT = 10000L;

  public static final String API_OLD_URL = "https://api.shop.example/";

  public static final String API_VERSION_V1 = "v1";

  public static final String API_VERSION_V2 = "v2";

  public static final String API_VERSION_V3 = "v3";

  public static final String API_VERSION_V4 = "v4";

  public static final String API_VERSION_V5 = "v5";

  public static final String API_VERSION_V6 = "v6";

  public static final String API_VERSION_V7 = "v7";

  public static final String API_VERSION_V8 = "v8";

  public static final Boolean IS_PROD_SALT_KEY = true;

  public static final int PRODUCT_LIST_LIMIT = 20;

  public static final int MESSAGES_LIST_LIMIT = 10;

  public static final int RECIPES_LIST_LIMIT = 10;
}
