/*
 * Feature handler fed by version events: update replaces either the allowed-version list or the
 * message, and evaluate answers by key ordinal from that stored state.
 */
package app.payment;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import app.pay.spay.UnknownFeatureOptionException;

public final class VersionFilterState implements FeatureHandler {
    public final ArrayList allowedVersions = new ArrayList();
    public String message = "";

    @Override
    public void update(FeatureEvent event) {
        // Events of other types are ignored; an unrecognised VersionEvent subtype throws
        // NoWhenBranchMatchedException.
        if (!(event instanceof VersionEvent)) return;

        VersionEvent desiredEvent = (VersionEvent) event;
        if ((VersionEvent) desiredEvent instanceof MessageEvent) {
            message = ((MessageEvent) event).message;
        } else if ((VersionEvent) desiredEvent instanceof AllowedVersionsEvent) {
            ArrayList arrayList = allowedVersions;
            // Clearing before addAll makes each event replace the list rather than extend it.
            arrayList.clear();
            arrayList.addAll(((AllowedVersionsEvent) event).versions);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Object evaluate(FeatureKey key) {
        if (!(key instanceof VersionKey)) throw new UnknownFeatureOptionException(String.valueOf(key));
        // Dispatch is by ordinal, so reordering the VersionKey constants changes which answer each
        // key gets.
        int i = ((VersionKey) key).ordinal();
        if (i == 0) {
            // Examples: an empty list gives true, ["3.1.0"] gives true, ["3.2.0", "3.3.0"] gives
            // false.
            ArrayList arrayList = allowedVersions;
            // false only when the list contains "3.2.0"
            return (arrayList.isEmpty() || arrayList.contains("3.2.0")) && !arrayList.isEmpty() ? false : true;
        } else if (i == 1) {
            // message starts as an empty string, so this throws only after a MessageEvent has
            // stored null.
            if (message != null) return message;
            throw new UnknownFeatureOptionException(String.valueOf(key));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
