/*
 * Enumerates screens, each paired with a display label that need not match the constant name.
 */
package app.payment;

public enum ScreenType {
    NONE("None"),
    MERCHANT_VIEW("MerchantView"),
    AUTH_VIEW("AuthView"),
    PHONE_AUTH_VIEW("PhoneAuthView"),
    PAY_VIEW("PayView"),
    LIST_CARD_VIEW("ListCardView"),
    BNPL_VIEW("BNPLView"),
    BNPL_PARTS_VIEW("PartPayView"),
    WEB_VIEW("WebView"),
    OTP_VIEW("OTPView"),
    STATUS_VIEW("StatusView"),
    PROFILE_VIEW("ProfileView"),
    HELPERS_VIEW("HelpersView"),
    NO_ACTIVE_CARDS_VIEW("NoActiveCardsView"),
    OTP_REVIEW_VIEW("OtpReviewView"),
    REVIEW_HINT_VIEW("ReviewHintView"),
    DENY_VIEW("DenyView"),
    DENY_BLOCK_VIEW("DenyBlockView"),
    TDS_VIEW("TDSView"),
    PAY_BINDING_ERROR_VIEW("PayBindingErrorView");

    /**
     * Set once in the constructor, for example BNPL_PARTS_VIEW carries "PartPayView" and TDS_VIEW
     * carries "TDSView".
     */
    public final String label;

    ScreenType(String label) {
        this.label = label;
    }
}
