/*
 * Keeps one entry per feature tag in an insertion-ordered map, and every entry starts with a null
 * value. The registry also has three public store fields, which the constructor leaves null.
 */
package app.payment;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FeatureFlagRegistry {
  /**
   * The map goes from FeatureTag to a value and iterates in the order of the pairs in the
   * constructor, from REFRESH_TOKEN to SWIPE_TO_DISMISS_ENABLED. Because every value starts as
   * null, get returns null for both listed and unlisted tags; containsKey tells them apart.
   */
  public final LinkedHashMap featureFlags;
  /**
   * The constructor does not set this field, so it stays null until something assigns it.
   */
  public SessionStore sessionStore;
  /**
   * The constructor does not set this field, so it stays null until something assigns it.
   */
  public BooleanStateHolder tokenStore;
  /**
   * The constructor does not set this field, so it stays null until something assigns it.
   */
  public VersionFilterState configStore;

  public FeatureFlagRegistry() {
    // every feature starts without a value
    Pair refreshToken = new Pair<>(FeatureTag.REFRESH_TOKEN, null);
    // A new tag needs both a pair here and a place in the array below, or it never enters the map.
    Pair bnpl = new Pair<>(FeatureTag.BNPL, null);
    Pair compoundWallet = new Pair<>(FeatureTag.COMPOUND_WALLET, null);
    Pair cardBalance = new Pair<>(FeatureTag.CARD_BALANCE, null);
    Pair cardHelperBnpl = new Pair<>(FeatureTag.CARD_HELPER_BNPL, null);
    Pair cardHelperSbp = new Pair<>(FeatureTag.CARD_HELPER_SBP, null);
    Pair cardHelperCredit = new Pair<>(FeatureTag.CARD_HELPER_CREDIT, null);
    Pair cardHelperDebit = new Pair<>(FeatureTag.CARD_HELPER_DEBIT, null);
    Pair retries = new Pair<>(FeatureTag.RETRIES, null);
    Pair sBonuses = new Pair<>(FeatureTag.S_BONUSES, null);
    Pair sBonusesPayment = new Pair<>(FeatureTag.S_BONUSES_PAYMENT, null);
    Pair cardListSort = new Pair<>(FeatureTag.CARD_LIST_SORT, null);
    Pair useCachedCardsList = new Pair<>(FeatureTag.USE_CACHED_CARDS_LIST, null);
    Pair ssl = new Pair<>(FeatureTag.SSL, null);
    Pair dynatraceMetrics = new Pair<>(FeatureTag.DYNATRACE_METRICS, null);
    Pair clickstreamMetrics = new Pair<>(FeatureTag.CLICKSTREAM_METRICS, null);
    Pair localSessionId = new Pair<>(FeatureTag.LOCAL_SESSION_ID, null);
    Pair seamlessAuthorization = new Pair<>(FeatureTag.SEAMLESS_AUTHORIZATION, null);
    Pair payBinding = new Pair<>(FeatureTag.PAY_BINDING, null);
    Pair payBindingV2 = new Pair<>(FeatureTag.PAY_BINDING_V2, null);
    Pair sBonusesPaymentV2 = new Pair<>(FeatureTag.S_BONUSES_PAYMENT_V2, null);
    Pair sBonusesPaymentV2Fix = new Pair<>(FeatureTag.S_BONUSES_PAYMENT_V2_FIX, null);
    Pair phoneNumberAuth = new Pair<>(FeatureTag.PHONE_NUMBER_AUTH, null);
    Pair appAuth = new Pair<>(FeatureTag.APP_AUTH, null);
    Pair phoneNumberAuthSsl = new Pair<>(FeatureTag.PHONE_NUMBER_AUTH_SSL, null);
    Pair swipeToDismissEnabled = new Pair<>(FeatureTag.SWIPE_TO_DISMISS_ENABLED, null);

    // linkedMapOf inserts the pairs in array order. The 26 pairs all name different tags, so the
    // map ends up with 26 entries.
    this.featureFlags =
        MapsKt.linkedMapOf(
            new Pair[] {
              refreshToken,
              bnpl,
              compoundWallet,
              cardBalance,
              cardHelperBnpl,
              cardHelperSbp,
              cardHelperCredit,
              cardHelperDebit,
              retries,
              sBonuses,
              sBonusesPayment,
              cardListSort,
              useCachedCardsList,
              ssl,
              dynatraceMetrics,
              clickstreamMetrics,
              localSessionId,
              seamlessAuthorization,
              payBinding,
              payBindingV2,
              sBonusesPaymentV2,
              sBonusesPaymentV2Fix,
              phoneNumberAuth,
              appAuth,
              phoneNumberAuthSsl,
              swipeToDismissEnabled
            });
  }
}
