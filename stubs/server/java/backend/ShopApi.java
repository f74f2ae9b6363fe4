// Backend stand-in (stubs/server): the shop endpoints (base https://store.example/cfc/api/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Store lists used: "slides" {id,image}, "categories" {SL,category,image}, "products" {id,category,
 * title,price (selling),regular_price (MRP or ""),image,point,stock,home,details}, "payments"
 * {ID,Method,Acc,Charge}, and the written "customers" and "orders".
 */
final class ShopApi {

    static final String[] ORDER_FIELDS = {"unique_id", "product_id", "quantity", "point", "size", "color",
            "special_price", "money", "device_id", "user_id", "ship_cost", "payment_method", "trans_id", "user_type"};

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("slide.php", ShopApi::slides);
        r.put("home_page.php", ShopApi::homeProducts);
        r.put("home_page_category.php", ShopApi::homeCategories);
        r.put("category_wise_product.php", ShopApi::categoryRows);
        r.put("category_wise_prodict.php", ShopApi::categoryProducts);
        r.put("search_product.php", ShopApi::search);
        r.put("product_details.php", ShopApi::details);
        r.put("online_payment.php", ShopApi::payments);
        r.put("cart_submit.php", ShopApi::cartSubmit);
        r.put("cart_insert.php", ShopApi::cartInsert);
    }

    static JsonObject slides(Fields f, Store s) {
        JsonArray report = new JsonArray();
        for (JsonElement e : s.list("slides")) {
            report.add(e.deepCopy());
        }
        return ok("report", report);
    }

    static JsonObject homeProducts(Fields f, Store s) {
        List<JsonObject> home = new ArrayList<>();
        for (JsonObject p : products(s)) {
            if (p.get("home").getAsBoolean()) {
                home.add(p);
            }
        }
        return productList(home, "No products");
    }

    static JsonObject homeCategories(Fields f, Store s) {
        JsonArray report = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("category", c.get("category"));
            o.add("image", c.get("image"));
            report.add(o);
        }
        return ok("report", report);
    }

    /** One row per category: {SL, Category, Product:[{ID,Name,Price,Regular_Price,Image}]}. */
    static JsonObject categoryRows(Fields f, Store s) {
        JsonArray menu = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray rowProducts = new JsonArray();
            for (JsonObject p : inCategory(s, c.get("category").getAsString())) {
                JsonObject o = new JsonObject();
                o.add("ID", p.get("id"));
                o.add("Name", p.get("title"));
                o.add("Price", p.get("price"));
                o.add("Regular_Price", p.get("regular_price"));
                o.add("Image", p.get("image"));
                rowProducts.add(o);
            }
            JsonObject row = new JsonObject();
            row.add("SL", c.get("SL"));
            row.add("Category", c.get("category"));
            row.add("Product", rowProducts);
            menu.add(row);
        }
        return ok("menu", menu);
    }

    /** Fields category (the category name) and limit "offset,count". */
    static JsonObject categoryProducts(Fields f, Store s) {
        List<JsonObject> all = inCategory(s, f.get("category"));
        int offset = 0;
        int count = 10;
        String[] limit = f.get("limit").split(",");
        try {
            offset = Integer.parseInt(limit[0].trim());
            count = Integer.parseInt(limit[1].trim());
        } catch (RuntimeException ignored) {
        }
        List<JsonObject> page = new ArrayList<>();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < count; i++) {
            page.add(all.get(i));
        }
        return productList(page, "No more products");
    }

    static JsonObject search(Fields f, Store s) {
        String key = f.get("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products(s)) {
            if (p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(p);
            }
        }
        return productList(found, "No product found for \"" + f.get("search") + "\"");
    }

    /** Flat: pro_price is the selling price (as in the lists), price the regular price (else the selling price). */
    static JsonObject details(Fields f, Store s) {
        JsonObject p = s.find("products", "id", f.get("product_id"));
        if (p == null) {
            return BackendServer.reply(1, "Product not found");
        }
        String regular = p.get("regular_price").getAsString();
        JsonObject o = BackendServer.reply(0, "");
        o.add("id", p.get("id"));
        o.add("title", p.get("title"));
        o.add("image", p.get("image"));
        o.add("pro_price", p.get("price"));
        o.addProperty("price", regular.isEmpty() ? p.get("price").getAsString() : regular);
        o.add("point", p.get("point"));
        o.addProperty("stock", p.get("stock").getAsInt());
        o.add("details", p.get("details"));
        return o;
    }

    /** Field member_id; every member gets the same methods, in the order the checkout spinner expects. */
    static JsonObject payments(Fields f, Store s) {
        JsonArray payments = new JsonArray();
        for (JsonElement e : s.list("payments")) {
            payments.add(e.deepCopy());
        }
        return ok("payments", payments);
    }

    /** Stores a guest customer and answers its new userid. */
    static JsonObject cartSubmit(Fields f, Store s) {
        if (f.get("name").trim().isEmpty() || f.get("mobile").trim().isEmpty() || f.get("address").trim().isEmpty()) {
            return BackendServer.reply(1, "Name, mobile and address are required");
        }
        JsonObject c = new JsonObject();
        String userid = s.nextId("customers", "userid");
        c.addProperty("userid", userid);
        for (String k : new String[]{"unique_id", "device_id", "name", "mobile", "address", "refer", "placement", "password"}) {
            c.addProperty(k, f.get(k));
        }
        s.list("customers").add(c);
        JsonObject o = BackendServer.reply(0, "");
        o.addProperty("userid", userid);
        return o;
    }

    /** Stores one order line (one cart row of a checkout, all rows sharing unique_id); refuses more than the stock. */
    static JsonObject cartInsert(Fields f, Store s) {
        JsonObject p = s.find("products", "id", f.get("product_id"));
        if (p == null) {
            return BackendServer.reply(1, "Unknown product " + f.get("product_id"));
        }
        int quantity;
        try {
            quantity = Integer.parseInt(f.get("quantity").trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1) {
            return BackendServer.reply(1, "Quantity must be at least 1");
        }
        if (quantity > p.get("stock").getAsInt()) {
            return BackendServer.reply(1, p.get("title").getAsString() + " is out of stock");
        }
        JsonObject line = new JsonObject();
        line.addProperty("order_id", s.nextId("orders", "order_id"));
        line.add("title", p.get("title"));
        for (String k : ORDER_FIELDS) {
            line.addProperty(k, f.get(k));
        }
        s.list("orders").add(line);
        return BackendServer.reply(0, "Order placed");
    }

    private static List<JsonObject> products(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("products")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> inCategory(Store s, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products(s)) {
            if (p.get("category").getAsString().equalsIgnoreCase(category.trim())) {
                out.add(p);
            }
        }
        return out;
    }

    /** {"error":0,"error_report":"","report":[{id,title,price,regular_price,image}]}, or error 1 with emptyReport when empty. */
    private static JsonObject productList(List<JsonObject> products, String emptyReport) {
        if (products.isEmpty()) {
            return BackendServer.reply(1, emptyReport);
        }
        JsonArray report = new JsonArray();
        for (JsonObject p : products) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "price", "regular_price", "image"}) {
                o.add(k, p.get(k));
            }
            report.add(o);
        }
        return ok("report", report);
    }

    private static JsonObject ok(String key, JsonArray list) {
        JsonObject o = BackendServer.reply(0, "");
        o.add(key, list);
        return o;
    }
}
