/*
 * Analytics events for the binding flow, each constant carrying the name string that getEventName
 * reports. The string is the constant's words run together, so RQ_GOOD_PAY_BINDING_V2 reports
 * "RQGoodPayBindingV2" and TOUCH_BACK reports "TouchBack".
 */
package app.payment;

public enum BindingAnalyticsEvent implements AnalyticsEvent {
    /**
     * Most steps form a group: a base RQ event, RQ Good and Fail variants, and RS Good and Fail
     * results; confirm has no RS pair, and pay adds a V2 request trio.
     */
    RQ_BINDING_SESSION_ID("RQBindingSessionId"),
    RQ_GOOD_BINDING_SESSION_ID("RQGoodBindingSessionId"),
    RQ_FAIL_BINDING_SESSION_ID("RQFailBindingSessionId"),
    RS_GOOD_BINDING_SESSION_ID("RSGoodBindingSessionId"),
    RS_FAIL_BINDING_SESSION_ID("RSFailBindingSessionId"),
    RQ_CREATE_BINDING("RQCreateBinding"),
    RQ_GOOD_CREATE_BINDING("RQGoodCreateBinding"),
    RQ_FAIL_CREATE_BINDING("RQFailCreateBinding"),
    RS_GOOD_CREATE_BINDING("RSGoodCreateBinding"),
    RS_FAIL_CREATE_BINDING("RSFailCreateBinding"),
    RQ_CONFIRM_BINDING("RQConfirmBinding"),
    RQ_GOOD_CONFIRM_BINDING("RQGoodConfirmBinding"),
    RQ_FAIL_CONFIRM_BINDING("RQFailConfirmBinding"),
    RQ_CHECK_BINDING("RQCheckBinding"),
    RQ_GOOD_CHECK_BINDING("RQGoodCheckBinding"),
    RQ_FAIL_CHECK_BINDING("RQFailCheckBinding"),
    RS_GOOD_CHECK_BINDING("RSGoodCheckBinding"),
    RS_FAIL_CHECK_BINDING("RSFailCheckBinding"),
    RQ_PAY_BINDING("RQPayBinding"),
    RQ_GOOD_PAY_BINDING("RQGoodPayBinding"),
    RQ_FAIL_PAY_BINDING("RQFailPayBinding"),
    RQ_PAY_BINDING_V2("RQPayBindingV2"),
    RQ_GOOD_PAY_BINDING_V2("RQGoodPayBindingV2"),
    RQ_FAIL_PAY_BINDING_V2("RQFailPayBindingV2"),
    RS_GOOD_PAY_BINDING("RSGoodPayBinding"),
    RS_FAIL_PAY_BINDING("RSFailPayBinding"),
    /**
     * These four stand outside the step groups: two touch events and two error view appearance
     * events.
     */
    TOUCH_BACK("TouchBack"),
    TOUCH_PAY_OTHER_WAY("TouchPayOtherWay"),
    LC_PAY_BINDING_ERROR_VIEW_APPEARED("LCPayBindingErrorViewAppeared"),
    LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED("LCPayBindingErrorViewDisappeared");

    /**
     * Enum constructors are implicitly private, so the strings passed above are the complete set
     * of reported names.
     */
    BindingAnalyticsEvent(String str) {
        this.eventName = str;
    }
    /**
     * Set once per constant; renaming a constant leaves what is reported unchanged, while editing
     * its string changes it.
     */
    public final String eventName;

    @Override
    public final String getEventName() {
        return eventName;
    }
}
