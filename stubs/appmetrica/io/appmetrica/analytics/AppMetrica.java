// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): records nothing and sends nothing.
// (The registry serves the real SDK, but it refuses the placeholder API key the app passes and would
// send data; analytics services get plain stand-ins.)
package io.appmetrica.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import java.util.Map;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void sendEventsBuffer() {
    }

    public static void reportAppOpen(Activity activity) {
    }

    public static void reportAppOpen(Intent intent) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void reportECommerce(ECommerceEvent event) {
    }
}
