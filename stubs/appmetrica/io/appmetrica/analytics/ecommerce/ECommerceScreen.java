// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): records nothing and sends nothing.
// (The registry serves the real SDK, but it refuses the placeholder API key the app passes and would
// send data; analytics services get plain stand-ins.)
package io.appmetrica.analytics.ecommerce;

import java.util.List;
import java.util.Map;

public class ECommerceScreen {
    public ECommerceScreen setName(String name) {
        return this;
    }

    public ECommerceScreen setSearchQuery(String searchQuery) {
        return this;
    }

    public ECommerceScreen setCategoriesPath(List<String> categoriesPath) {
        return this;
    }

    public ECommerceScreen setPayload(Map<String, String> payload) {
        return this;
    }
}
