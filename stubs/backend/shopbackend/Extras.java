/*
 * Holds shopping lists, favourite recipes and invitation tokens in memory and answers the routes
 * that register adds, reading products, stores and recipes from the shared Shop's catalog. A GET
 * of the lists first makes a default list for a user who has none, and a DELETE of a member drops
 * a list left empty. Invite hands out a token that Join maps back to its list. sync applies
 * updates, removing a product whose quantity is zero or less, then builds each product's view for
 * a store, and page slices results by the request's pagination.
 */
package shopbackend;

// Stands for the shop backend's shopping-lists service (lists, members, invitations, product sync)
// and its information answers: store details, the More menu, FAQ topics and questions, static pages, recipes
// (filters, collections, favourites).

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import shopbackend.Catalog.Product;
import shopbackend.Catalog.Store;
import shopbackend.ShopBackend.Call;
import shopbackend.ShopBackend.Reply;

final class Extras {

    private static final class ShoppingList {
        final String id = UUID.randomUUID().toString();
        String name;
        final String created = now();
        String changed = created;
        final Set<String> members = new LinkedHashSet<>();
        /** productId -> {quantity, isBought, statusDtt} */
        final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    }

    static final String[][] FAQ = {
        {"1", "Заказы", "Как оформить заказ?", "Добавьте товары в корзину, выберите время получения и нажмите «Оформить заказ»."},
        {"1", "Заказы", "Можно ли изменить заказ?", "Да, пока заказ не начали собирать: откройте его в истории покупок."},
        {"2", "Бонусы", "Как копить бонусы?", "Покажите бонусную карту на кассе или войдите в приложение перед заказом."},
    };
    /** Info pages {section id, section, page id, page, html}: the app asks sections 1-3 (company, delivery, pickup) and pages 24 (guarantees) and 300 (loyalty program) by id. */
    private static final String[][] PAGES = {
        {"1", "Покупателям", "1", "О доставке", "<p>Доставляем ежедневно с 10:00 до 22:00.</p>"},
        {"1", "Покупателям", "300", "Правила программы лояльности", "<p>1 бонус за каждые 100 рублей покупки.</p>"},
        {"1", "Покупателям", "24", "Гарантии", "<p>Вернём деньги за товар ненадлежащего качества в течение 14 дней.</p>"},
        {"2", "Доставка", "21", "Зоны и время доставки", "<p>Доставляем по Москве ежедневно с 10:00 до 22:00.</p>"},
        {"3", "Самовывоз", "31", "Как забрать заказ", "<p>Заказ ждёт в пункте выдачи гипермаркета 2 дня.</p>"},
    };

    /** The recipe fields the recipes are filtered by: {field, filter name}. */
    private static final String[][] RECIPE_FILTERS = {{"cuisine", "Кухня"}, {"difficulty", "Сложность"}};

    private final Shop shop;
    private final Map<String, ShoppingList> lists = new LinkedHashMap<>();
    private final Set<String> favoriteRecipes = new LinkedHashSet<>();
    private final Map<String, String> invitations = new LinkedHashMap<>();

    Extras(Shop shop) {
        this.shop = shop;
    }

    private static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    void register(ShopBackend b) {
        // Shopping lists
        b.on("GET", "v1/Lists", c -> {
            String user = c.query.getOrDefault("userId", "");
            if (lists.values().stream().noneMatch(l -> l.members.contains(user))) {
                create(user, "Мой список");
            }
            return lists.values().stream().filter(l -> l.members.contains(user)).map(this::listJson).collect(Collectors.toList());
        });
        b.on("POST", "v1/Lists", c -> info(create(c.query.getOrDefault("userId", ""), c.query.getOrDefault("name", "Новый список"))));
        b.on("PATCH", "v1/Lists/{}", c -> {
            ShoppingList list = lists.get(c.param(0));
            if (list == null) {
                return new Reply(404, "");
            }
            list.name = c.query.getOrDefault("newName", list.name);
            list.changed = now();
            return "";
        });
        b.on("DELETE", "v1/Lists/{}/Members/{}", c -> {
            ShoppingList list = lists.get(c.param(0));
            if (list == null) {
                return new Reply(404, "");
            }
            list.members.remove(c.param(1));
            if (list.members.isEmpty()) {
                lists.remove(list.id);
            }
            return "";
        });
        b.on("POST", "v1/Lists/{}/Members/{}/LeaveAndCopy", c -> {
            ShoppingList list = lists.get(c.param(0));
            if (list == null) {
                return new Reply(404, "");
            }
            list.members.remove(c.param(1));
            ShoppingList copy = create(c.param(1), list.name);
            list.products.forEach((id, p) -> copy.products.put(id, new LinkedHashMap<>(p)));
            return info(copy);
        });
        b.on("GET", "v1/Lists/{}/Products/Changes", c -> sync(c, List.of()));
        b.on("PATCH", "v1/Lists/{}/Products/Sync", c -> sync(c, (List<?>) (c.body instanceof List ? c.body : List.of())));
        b.on("GET", "v1/Lists/{}/Share", c -> {
            ShoppingList list = lists.get(c.param(0));
            if (list == null) {
                return new Reply(404, "");
            }
            StringBuilder text = new StringBuilder(list.name);
            list.products.forEach((id, p) -> text.append("\n").append(Boolean.TRUE.equals(p.get("isBought")) ? "✓ " : "• ")
                .append(shop.catalog.products.get(id).name()).append(" × ").append(p.get("quantity")));
            return text.toString();
        });
        b.on("POST", "v1/shopping-list/{}:invite", c -> {
            ShoppingList list = lists.get(c.param(0));
            if (list == null) {
                return new Reply(404, Shop.error("list_not_found", "Список не найден"));
            }
            String token = UUID.randomUUID().toString();
            invitations.put(token, list.id);
            return shop.ok(Shop.obj("share_text", "Присоединяйтесь к списку «" + list.name
                + "»: https://www.shop.example/shoppinglist/invitation/?token=" + token));
        });
        b.on("PUT", "v1/Lists/Members/{}/Join", c -> {
            ShoppingList list = lists.get(invitations.get(c.query.getOrDefault("token", "")));
            if (list == null) {
                return new Reply(404, "");
            }
            list.members.add(c.param(0));
            return Shop.obj("shoppingListData", listJson(list));
        });
        b.on("POST", "v1/shopping-list/current:add-favorite-products", c -> {
            ShoppingList list = lists.values().stream().findFirst().orElseGet(() -> create("", "Мой список"));
            for (String id : shop.favorites) {
                list.products.putIfAbsent(id, Shop.obj("quantity", 1.0, "isBought", false, "statusDtt", now()));
            }
            list.changed = now();
            return shop.ok(Shop.obj());
        });

        // Stores, More menu, FAQ, static pages
        b.on("GET", "v1/store:detail", c -> {
            Store s = shop.catalog.stores.get(Long.parseLong(c.query.getOrDefault("store_id", "0")));
            if (s == null) {
                return new Reply(404, Shop.error("store_not_found", "Магазин не найден"));
            }
            // the schedule page shows the description; the services and the tenants' gallery, theirs
            String image = shop.baseUrl + "images/";
            return Shop.obj("data", Shop.obj("id", s.id(), "name", s.name(), "address", s.address(), "latitude", s.lat(),
                "longitude", s.lon(), "schedule_status", "Открыто " + s.schedule(), "status_type", 1,
                "description", "Ежедневно " + s.schedule() + "\nВ праздничные дни часы работы могут меняться",
                "services", List.of(
                    Shop.obj("service_id", 1, "name", "Банкомат", "icon", image + "service-1.png",
                        "description", "Банкомат у входа в торговый зал", "detailed_description_link", null),
                    Shop.obj("service_id", 2, "name", "Кафе", "icon", image + "service-2.png",
                        "description", "Кафе рядом с кассами", "detailed_description_link", null)),
                "tenants", List.of(
                    Shop.obj("tenant_id", 1, "name", "Оптика", "description", "Очки и контактные линзы", "site", null,
                        "logo_url", image + "tenant-1.png", "business_type", "Салон оптики", "schedule", "Ежедневно 10:00–21:00",
                        "contact_phone_number", "74950000001", "extension_number", null),
                    Shop.obj("tenant_id", 2, "name", "Аптека", "description", "Лекарства и товары для здоровья", "site", null,
                        "logo_url", image + "tenant-2.png", "business_type", "Аптечный пункт", "schedule", "Ежедневно 08:00–22:00",
                        "contact_phone_number", "74950000002", "extension_number", null)),
                "store_notifications", List.of()));
        });
        b.on("GET", "v1/menu", c -> shop.ok(Shop.obj("help", Shop.obj("telegram", "", "whats_app", ""),
            "faq_topic", topics(), "agreements", List.of(), "networks", Shop.obj())));
        b.on("GET", "v1/faq/topics", c -> Shop.obj("data", topics()));
        b.on("GET", "v1/faq/questions", c -> {
            List<Object> questions = new ArrayList<>();
            for (int i = 0; i < FAQ.length; i++) {
                if (FAQ[i][0].equals(c.query.get("theme_id"))) {
                    questions.add(Shop.obj("id", i + 1, "question_text", FAQ[i][2], "answer_text", FAQ[i][3]));
                }
            }
            return Shop.obj("data", questions);
        });
        // Recipes: the filters (each recipe field of RECIPE_FILTERS with the values the recipes have), the list
        // (recipe_ids narrows it, and each chosen filter, "field:value,value", to the recipes with one of its values; paged) and one recipe with its
        // ingredients from the catalog
        b.on("GET", "v1/recipes/filters", c -> shop.ok(Shop.obj("filters", Arrays.stream(RECIPE_FILTERS).map(f -> Shop.obj(
            "id", f[0], "name", f[1], "values", shop.catalog.list("recipes").stream().map(r -> Catalog.str(r, f[0])).distinct()
                .map(v -> Shop.obj("id", v, "name", v)).collect(Collectors.toList()))).collect(Collectors.toList()))));
        b.on("POST", "v1/recipes", c -> {
            List<String> ids = Shop.strings(Shop.cast(c.json().get("filter")).get("recipe_ids"));
            // each chosen filter comes as "filterId:value,value"
            Map<String, List<String>> chosen = new LinkedHashMap<>();
            for (String f : Shop.strings(Shop.cast(c.json().get("filter")).get("filter"))) {
                int colon = f.indexOf(':');
                chosen.put(colon < 0 ? f : f.substring(0, colon), colon < 0 ? List.of() : Arrays.asList(f.substring(colon + 1).split(",")));
            }
            return shop.ok(Shop.obj("recipes", page(c, shop.catalog.list("recipes").stream()
                .filter(r -> ids.isEmpty() || ids.contains(Catalog.str(r, "id")))
                .filter(r -> chosen.entrySet().stream().allMatch(f -> f.getValue().contains(Catalog.str(r, f.getKey()))))
                .map(r -> Shop.obj("id", r.get("id"), "name", r.get("name"), "cooking_time", r.get("cooking_time")))
                .collect(Collectors.toList()))));
        });
        // Recipe collections (per_page 0: all of them) and one collection's recipes
        b.on("POST", "v1/recipes/collections", c -> shop.ok(Shop.obj("collections", page(c, shop.catalog.list("recipe_collections")
            .stream().map(k -> Shop.obj("id", Integer.parseInt(Catalog.str(k, "id")), "name", k.get("name"), "preview_image", null,
                "count", Shop.strings(k.get("recipes")).size())).collect(Collectors.toList())))));
        b.on("POST", "v1/recipes/collections/{}:recipes", c -> {
            List<String> ids = shop.catalog.list("recipe_collections").stream().filter(k -> Catalog.str(k, "id").equals(c.param(0)))
                .findFirst().map(k -> Shop.strings(k.get("recipes"))).orElse(List.of());
            return shop.ok(Shop.obj("recipes", page(c, shop.catalog.list("recipes").stream()
                .filter(r -> ids.contains(Catalog.str(r, "id")))
                .map(r -> Shop.obj("id", r.get("id"), "name", r.get("name"), "cooking_time", r.get("cooking_time")))
                .collect(Collectors.toList()))));
        });
        // Favourite recipes: the user's, paged by offset; add, remove, and which of the given ids are no longer favourite
        b.on("GET", "api/recipes/v1/favorites", c -> {
            List<Object> found = shop.catalog.list("recipes").stream().filter(r -> favoriteRecipes.contains(Catalog.str(r, "id")))
                .map(r -> Shop.obj("id", r.get("id"), "name", r.get("name"), "preview_image", null, "cooking_time", r.get("cooking_time")))
                .collect(Collectors.toList());
            int offset = Math.min(found.size(), Integer.parseInt(c.query.getOrDefault("offset", "0")));
            int end = Math.min(found.size(), offset + Integer.parseInt(c.query.getOrDefault("limit", "20")));
            return Shop.obj("is_last_page", end == found.size(), "next_offset", end == found.size() ? null : end,
                "elements", found.subList(offset, end));
        });
        b.on("POST", "api/recipes/v1/recipes/{}/favorite", c -> {
            if (shop.catalog.list("recipes").stream().noneMatch(r -> Catalog.str(r, "id").equals(c.param(0)))) {
                return new Reply(404, Shop.error("recipe_not_found", "Рецепт не найден"));
            }
            favoriteRecipes.add(c.param(0));
            return "";
        });
        b.on("POST", "api/recipes/v1/recipes/{}/unfavorite", c -> {
            favoriteRecipes.remove(c.param(0));
            return "";
        });
        b.on("GET", "api/recipes/v1/favorites/compare", c -> Shop.obj("deleted", Arrays.stream(c.query.getOrDefault("id", "").split(","))
            .filter(id -> !id.isBlank() && !favoriteRecipes.contains(id)).map(Integer::parseInt).collect(Collectors.toList())));
        b.on("GET", "v1/recipes/{}", c -> {
            for (Map<String, Object> r : shop.catalog.list("recipes")) {
                if (r.get("id").equals(c.params.get(0))) {
                    return shop.ok(Shop.obj("recipe", recipe(r)));
                }
            }
            return new Reply(404, Shop.error("recipe_not_found", "Рецепт не найден"));
        });
        // The agreement and rules links the app asks for by code; each is a page of this backend
        b.on("POST", "v1/urls:search", c -> shop.ok(((List<?>) Shop.cast(c.json().get("filter")).getOrDefault("code", List.of())).stream()
            .map(code -> Shop.obj("code", code, "value", b.baseUrl() + "info/" + code)).collect(Collectors.toList())));
        b.on("GET", "v1/static-pages/detail", this::pages);
        b.on("GET", "static-pages/detail", this::pages);
    }

    /** One page of the items as the request's pagination asks, with the pagination answer. */
    private static Map<String, Object> page(Call c, List<?> found) {
        Map<String, Object> page = Shop.cast(c.json().get("pagination"));
        int perPage = page.get("per_page") == null ? 20 : Catalog.num(page, "per_page").intValue();
        perPage = perPage > 0 ? perPage : Math.max(1, found.size());
        int number = page.get("page") == null ? 1 : Math.max(1, Catalog.num(page, "page").intValue());
        int from = Math.min(found.size(), (number - 1) * perPage);
        return Shop.obj("items", found.subList(from, Math.min(found.size(), from + perPage)),
            "pagination", Shop.obj("per_page", perPage, "page", number, "total", found.size(),
                "total_page", Math.max(1, (found.size() + perPage - 1) / perPage)));
    }

    private ShoppingList create(String user, String name) {
        ShoppingList list = new ShoppingList();
        list.name = name;
        list.members.add(user);
        lists.put(list.id, list);
        return list;
    }

    private static Map<String, Object> info(ShoppingList list) {
        return Shop.obj("shoppingListId", list.id, "type", 1, "name", list.name, "creationDtt", list.created);
    }

    private Map<String, Object> listJson(ShoppingList list) {
        return Shop.obj("shoppingList", info(list), "totalMembers", list.members.size(), "lastChangeDtt", list.changed,
            "totalPositionsCount", list.products.size());
    }

    private Object sync(Call c, List<?> updates) {
        ShoppingList list = lists.get(c.param(0));
        if (list == null) {
            return new Reply(404, "");
        }
        for (Object item : updates) {
            Map<String, Object> u = Shop.cast(item);
            String id = Catalog.str(u, "productId");
            if (!shop.catalog.products.containsKey(id)) {
                continue;
            }
            if (Catalog.num(u, "quantity").doubleValue() <= 0) {
                list.products.remove(id);
            } else {
                list.products.put(id, Shop.obj("quantity", Catalog.num(u, "quantity").doubleValue(),
                    "isBought", Boolean.TRUE.equals(u.get("isBought")), "statusDtt", now()));
            }
            list.changed = now();
        }
        long store = Long.parseLong(c.query.getOrDefault("storeId", String.valueOf(shop.storeId())));
        List<Object> products = new ArrayList<>();
        list.products.forEach((id, p) -> {
            Product product = shop.catalog.products.get(id);
            double stock = shop.stock(product, store);
            Store s = shop.catalog.stores.get(store);
            products.add(Shop.obj("productId", id, "quantity", p.get("quantity"), "isBought", p.get("isBought"),
                "statusDtt", p.get("statusDtt"), "shortProduct", Shop.obj("id", id, "name", product.name(), "eanMain", product.barcode(),
                    "priceParams", Shop.obj("tariffingPrice", product.price() / 100.0, "regularPrice", product.cost() / 100.0,
                        "tariffingUom", product.unit(), "orderStep", product.step(), "orderMinVolume", product.step(), "orderUom", product.unit()),
                    "availability", Shop.obj("id", store, "name", s == null ? "" : s.name(), "active", stock > 0,
                        "stateId", stock > 0 ? 1 : product.stock().values().stream().anyMatch(v -> v > 0) ? 3 : 4),
                    "department", Shop.obj("id", Integer.parseInt(product.category()),
                        "name", shop.catalog.categories.get(product.category()).name()))));
        });
        return Shop.obj("serverDtt", now(), "isFull", true, "products", products);
    }

    private static List<Object> topics() {
        Map<String, String> topics = new LinkedHashMap<>();
        for (String[] q : FAQ) {
            topics.put(q[0], q[1]);
        }
        return topics.entrySet().stream().map(e -> Shop.obj("id", Integer.parseInt(e.getKey()), "name", e.getValue()))
            .collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> recipe(Map<String, Object> r) {
        List<Object> ingredients = new ArrayList<>();
        for (List<String> i : (List<List<String>>) r.get("ingredients")) {
            Product p = shop.catalog.products.get(i.get(0));
            ingredients.add(Shop.obj("id", p.id(), "name", p.name(), "amount", i.get(1), "uom", i.get(2), "comment", null));
        }
        List<Object> steps = new ArrayList<>();
        for (String text : (List<String>) r.get("steps")) {
            steps.add(Shop.obj("id", String.valueOf(steps.size() + 1), "name", "Шаг " + (steps.size() + 1), "text", text, "image", null));
        }
        Map<String, Object> json = new LinkedHashMap<>(r);
        json.put("subrecipes", List.of(Shop.obj("id", 1, "name", null, "ingredients", ingredients)));
        json.put("steps", steps);
        json.remove("ingredients");
        return json;
    }

    /** Sections with their pages; page_id narrows to one page, section_id to one section. */
    @SuppressWarnings("unchecked")
    private Object pages(Call c) {
        String pageId = c.query.get("page_id");
        String sectionId = c.query.get("section_id");
        Map<String, Map<String, Object>> sections = new LinkedHashMap<>();
        for (String[] p : PAGES) {
            if (pageId != null && !pageId.equals("0") && !pageId.equals(p[2])
                || sectionId != null && !sectionId.equals("0") && !sectionId.equals(p[0])) {
                continue;
            }
            Map<String, Object> section = sections.computeIfAbsent(p[0], k -> Shop.obj("section_id", Integer.parseInt(p[0]),
                "section_name", p[1], "pages", new ArrayList<>()));
            ((List<Object>) section.get("pages")).add(Shop.obj("page_id", Integer.parseInt(p[2]), "page_name", p[3],
                "page_type", "HTML", "html_content", p[4]));
        }
        return Shop.obj("data", new ArrayList<>(sections.values()));
    }
}
