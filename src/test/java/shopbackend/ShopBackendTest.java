/*
 * Starts the shop backend and checks its cart summary before and after one quantity update sent
 * over HTTP. call sends a single request and fails the test on any status but 200; summary fetches
 * the cart, asserts that no promo codes are applied and returns the cart's summary map.
 */
package shopbackend;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ShopBackendTest {

    @Test
    public void addingToCartChangesItsTotals() throws IOException {
        ShopBackend backend = ShopBackend.start(0);
        try {
            String api = backend.baseUrl() + "d1-mobile-bff/api/";
            // assertEquals(Object, Object) boxes 0.0 here, so the parsed amount must be a Double
            // equal to it, not an Integer.
            assertEquals(0.0, summary(api).get("total"));
            // 2 x milk at 89.90 (regular 99.90): cost 199.80, discount 20.00, total 179.80
            call("POST", api + "v1/basket:update-products-quantity", "{\"products\":[{\"product_id\":\"1001\",\"quantity\":2}]}");
            Map<?, ?> summary = summary(api);
            // Amounts are in hundredths: 2 × 99.90 = 199.80 gives 19980, the 2 × 10.00 discount
            // gives 2000, and 19980 − 2000 = 17980.
            assertEquals(19980.0, summary.get("basket_cost"));
            assertEquals(2000.0, summary.get("discount"));
            assertEquals(17980.0, summary.get("total"));
        } finally {
            // In finally, so the backend stops even when an assertion fails.
            backend.stop();
        }
    }

    private static Map<?, ?> summary(String api) throws IOException {
        Map<?, ?> cart = (Map<?, ?>) ((Map<?, ?>) ShopBackend.JSON.fromJson(call("GET", api + "v7/basket", null))).get("data");
        assertEquals(List.of(), cart.get("promo_codes_applied"));
        return (Map<?, ?>) cart.get("summary");
    }

    private static String call(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // A null body skips the output stream, so GET requests send none; setDoOutput must come
        // before getOutputStream.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
