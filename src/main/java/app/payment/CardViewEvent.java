/*
 * Event names for card-list touches and list view appearance and disappearance, each constant
 * returning its fixed string through getEventName.
 */
package app.payment;

public enum CardViewEvent implements EventName {
    TOUCH_CARD("TouchCard"),
    LC_LIST_CARD_VIEW_APPEARED("LCListCardViewAppeared"),
    LC_LIST_CARD_VIEW_DISAPPEARED("LCListCardViewDisappeared");

    public final String eventName;

    CardViewEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
