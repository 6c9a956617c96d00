/*
 * Analytics events, each carrying the fixed external name that getEventName reports, such as
 * TouchBack for TOUCH_BACK.
 */
package app.payment;

public enum TdsEvent implements AnalyticsEvent {
    TOUCH_BACK("TouchBack"),
    LC_TDS_VIEW_APPEARED("LCTdsViewAppeared"),
    LC_TDS_VIEW_DISAPPEARED("LCTdsViewDisappeared");

    public final String eventName;

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    TdsEvent(String str) {
        this.eventName = str;
    }
}
