// Backend stand-in (stubs/server): the member reports (base http://<domain>/api/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Store lists used: "members" (the placement tree: placement_id, hand "A"/"B"; the sponsor: refer),
 * "products" (the shop's: title, category, price, point, stock, image) and "purchases" {member_id,
 * date, product_id, quantity}. A purchase's points are the product's point times the quantity.
 * Paged lists take limit "offset,count" and answer error 1 for an empty page.
 */
final class ReportApi {

    /** Points each leg gives to one matching, and what a matching pays. */
    static final int MATCHING_POINTS = 10;
    static final int PER_MATCHING = 100;
    /** Share of a sponsored member's purchase paid to the sponsor. */
    static final BigDecimal REPURCHASE_SHARE = new BigDecimal("0.10");
    /** Hat: level N is complete when 2^(N+1)-2 members joined after you; it pays LEVEL_INCOME[N-1]. */
    static final int[] LEVEL_INCOME = {100, 200, 400, 800, 1600};

    private ReportApi() {
    }

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("team_info.php", MemberApi.asMember(ReportApi::teamInfo));
        r.put("matching_list.php", MemberApi.asMember(ReportApi::matchingList));
        r.put("repurchase_income.php", MemberApi.asMember(ReportApi::repurchaseIncome));
        r.put("hat_tree.php", MemberApi.asMember(ReportApi::hatTree));
        r.put("product_list.php", byUser(ReportApi::productList));
        r.put("purchase_list.php", byUser(ReportApi::purchaseList));
        r.put("stock_report.php", MemberApi.asMember(ReportApi::stockReport));
    }

    /** For the lists asked by user_name and category only (no password is sent). */
    static BackendServer.Handler byUser(MemberApi.MemberHandler h) {
        return (f, s) -> {
            JsonObject m = MemberApi.byUser(f, s);
            return m == null ? BackendServer.reply(1, "No " + f.get("category") + " " + f.get("user_name")) : h.handle(f, s, m);
        };
    }

    /** The member's team: members under each leg of the placement tree, and those the member sponsored. */
    static JsonObject teamInfo(Fields f, Store s, JsonObject m) {
        String id = m.get("id").getAsString();
        int a = 0;
        int b = 0;
        int refer = 0;
        for (JsonObject o : members(s)) {
            String leg = leg(s, o, id);
            a += "A".equals(leg) ? 1 : 0;
            b += "B".equals(leg) ? 1 : 0;
            refer += id.equals(o.get("refer").getAsString()) ? 1 : 0;
        }
        JsonObject out = BackendServer.reply(0, "");
        out.addProperty("total_team", String.valueOf(a + b));
        out.addProperty("a_team", String.valueOf(a));
        out.addProperty("b_team", String.valueOf(b));
        out.addProperty("direct_refer", String.valueOf(refer));
        return out;
    }

    /**
     * The purchases of each leg add points in date order; whenever both legs hold MATCHING_POINTS,
     * matchings are paid and their points taken off. What is left is the carry; rest_matching is
     * the points the weaker leg still needs for the next matching.
     */
    static JsonObject matchingList(Fields f, Store s, JsonObject m) {
        String id = m.get("id").getAsString();
        int[] carry = new int[2];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases(s)) {
            String leg = leg(s, s.find("members", "id", p.get("member_id").getAsString()), id);
            if (leg == null) {
                continue;
            }
            carry["A".equals(leg) ? 0 : 1] += points(s, p);
            int matchings = Math.min(carry[0], carry[1]) / MATCHING_POINTS;
            if (matchings > 0) {
                carry[0] -= matchings * MATCHING_POINTS;
                carry[1] -= matchings * MATCHING_POINTS;
                JsonObject row = row(rows.size() + 1, p);
                row.addProperty("Matching", String.valueOf(matchings));
                row.addProperty("Per_Matching", String.valueOf(PER_MATCHING));
                row.addProperty("Amount", String.valueOf(matchings * PER_MATCHING));
                rows.add(row);
            }
        }
        JsonObject out = page(rows, f);
        out.addProperty("a_carry", carry[0]);
        out.addProperty("b_carry", carry[1]);
        out.addProperty("rest_matching", String.valueOf(MATCHING_POINTS - Math.min(carry[0], carry[1])));
        return out;
    }

    /** REPURCHASE_SHARE of every purchase made by a member this member sponsored. */
    static JsonObject repurchaseIncome(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases(s)) {
            JsonObject buyer = s.find("members", "id", p.get("member_id").getAsString());
            if (!buyer.get("refer").getAsString().equals(m.get("id").getAsString())) {
                continue;
            }
            JsonObject row = row(rows.size() + 1, p);
            row.add("Title", product(s, p).get("title"));
            row.add("From", buyer.get("user"));
            row.addProperty("Amount", amount(s, p).multiply(REPURCHASE_SHARE).stripTrailingZeros().toPlainString());
            rows.add(row);
        }
        return page(rows, f);
    }

    /** Serials by joining date; level N is complete when 2^(N+1)-2 members have joined after the member. */
    static JsonObject hatTree(Fields f, Store s, JsonObject m) {
        List<JsonObject> all = members(s);
        all.sort(Comparator.comparing((JsonObject o) -> o.get("join").getAsString())
                .thenComparing(o -> Long.parseLong(o.get("id").getAsString())));
        int serial = all.indexOf(m) + 1;
        int after = all.size() - serial;
        int income = 0;
        JsonObject out = BackendServer.reply(0, "");
        for (int level = 1; level <= LEVEL_INCOME.length; level++) {
            boolean done = after >= (1 << (level + 1)) - 2;
            income += done ? LEVEL_INCOME[level - 1] : 0;
            out.addProperty("level" + level, done ? 1 : 0);
        }
        out.addProperty("total_income", String.valueOf(income));
        out.addProperty("your_serial", String.valueOf(serial));
        out.addProperty("hat_serial", String.valueOf(all.size()));
        return out;
    }

    /** The shop's products; the brand shown is the product's category. */
    static JsonObject productList(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("Image", p.get("image"));
            row.add("Name", p.get("title"));
            row.add("Code", p.get("id"));
            row.add("Brand", p.get("category"));
            row.add("Price", p.get("price"));
            row.add("Point", p.get("point"));
            rows.add(row);
        }
        return page(rows, f);
    }

    /** The member's own purchases: points as Unit, price times quantity as Amount. */
    static JsonObject purchaseList(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases(s)) {
            if (p.get("member_id").getAsString().equals(m.get("id").getAsString())) {
                JsonObject row = row(rows.size() + 1, p);
                row.addProperty("Unit", String.valueOf(points(s, p)));
                row.addProperty("Amount", amount(s, p).toPlainString());
                rows.add(row);
            }
        }
        return page(rows, f);
    }

    /** The stock of each shop product and its worth at the selling price. */
    static JsonObject stockReport(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("Serial", String.valueOf(rows.size() + 1));
            row.add("Product", p.get("title"));
            row.addProperty("Stock", p.get("stock").getAsString());
            row.addProperty("Amount", new BigDecimal(p.get("price").getAsString())
                    .multiply(p.get("stock").getAsBigDecimal()).toPlainString());
            rows.add(row);
        }
        return page(rows, f);
    }

    /** "A" or "B": the leg of the member's placement tree that o stands in; null when o is not under it. */
    private static String leg(Store s, JsonObject o, String id) {
        while (o != null && !o.get("placement_id").getAsString().equals("0")) {
            if (o.get("placement_id").getAsString().equals(id)) {
                return o.get("hand").getAsString();
            }
            o = s.find("members", "id", o.get("placement_id").getAsString());
        }
        return null;
    }

    private static List<JsonObject> members(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("members")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** All purchases, oldest first. */
    private static List<JsonObject> purchases(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("purchases")) {
            out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparing(p -> p.get("date").getAsString()));
        return out;
    }

    private static JsonObject product(Store s, JsonObject purchase) {
        return s.find("products", "id", purchase.get("product_id").getAsString());
    }

    private static int points(Store s, JsonObject purchase) {
        return product(s, purchase).get("point").getAsInt() * purchase.get("quantity").getAsInt();
    }

    private static BigDecimal amount(Store s, JsonObject purchase) {
        return new BigDecimal(product(s, purchase).get("price").getAsString()).multiply(purchase.get("quantity").getAsBigDecimal());
    }

    /** A dated report row {Serial, Date}. */
    private static JsonObject row(int serial, JsonObject purchase) {
        JsonObject row = new JsonObject();
        row.addProperty("Serial", String.valueOf(serial));
        row.add("Date", purchase.get("date"));
        return row;
    }

    /** The rows the limit "offset,count" asks for under "report", or error 1 when there are none. */
    private static JsonObject page(List<JsonObject> rows, Fields f) {
        String[] limit = f.get("limit").split(",");
        int offset = 0;
        int count = 10;
        try {
            offset = Integer.parseInt(limit[0].trim());
            count = Integer.parseInt(limit[1].trim());
        } catch (RuntimeException ignored) {
        }
        JsonArray report = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && report.size() < count; i++) {
            report.add(rows.get(i));
        }
        if (report.size() == 0) {
            return BackendServer.reply(1, "No more rows");
        }
        JsonObject out = BackendServer.reply(0, "");
        out.add("report", report);
        return out;
    }
}
