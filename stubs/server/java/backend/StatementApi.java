// Backend stand-in (stubs/server): member statements, trees, generations, bonus lists and reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ledger is the store list "transactions" (seed.json), one row per movement of a member's money;
 * every statement, bonus list and report here is computed from it:
 *   id            the row's number (post() gives the next one)
 *   member_id     whose account moves
 *   date          "yyyy-MM-dd" (post() gives today's when the row has none)
 *   account       "income" (Income PVC), "joining" (Joining PVC) or "hat" (the Hat balance)
 *   type          what moved it (below)
 *   amount        a number: positive for a credit, negative for a debit
 *   from_member   id of the member it came from or went to ("" for none)
 *   particular    text (the work bonus list shows it)
 *   charge, status  of a withdrawal: its fee (part of the amount) and state ("Pending", "Paid");
 *                 a transfer_out's charge too
 * Types so far. On income: refer_bonus (+, from the member joined), generation_bonus (+, from a
 * member joined deeper in the sponsor line), daily_bonus (+), withdraw (-), transfer_in (+) and
 * transfer_out (-) (from_member: the other side). On joining: deposit (+), joining (-, from_member:
 * the member joined; what it cost is that member's PV), transfer_in and transfer_out. On hat:
 * withdraw (the Hat form) and hat_income (+, the Hat level income; no form posts it). The member
 * forms post theirs through FormApi.
 * A balance is the sum of an account's amounts (balance()); post() adds a row, rows() reads a
 * member's. transfer_report.php's "type" names the account ("0": every account). The trees and
 * generations come from the members' sponsor ("refer") and placement ("placement_id", "hand").
 */
final class StatementApi {

    static final String[] HANDS = {"A", "B", "C"};
    static final String[] LINKS = {"1st_link_Member", "2nd_link_Member", "3rd_link_Member"};

    private StatementApi() {
    }

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("trees.php", (f, s) -> {
            JsonObject m = s.find("members", "id", f.get("id"));
            return m == null ? BackendServer.reply(1, "No member here") : treeInfo(s, m);
        });
        r.put("uni_tree.php", MemberApi.asMember(StatementApi::uniTree));
        r.put("tree.php", MemberApi.asMember(StatementApi::tree));
        r.put("generation.php", MemberApi.asMember(StatementApi::generations));
        r.put("generation_details.php", MemberApi.asMember(StatementApi::generationDetails));
        for (String[] a : new String[][]{{"", "income"}, {"2", "joining"}}) {
            r.put("accounts" + a[0] + ".php", MemberApi.asMember((f, s, m) -> balances(s, id(m), a[1])));
            r.put("accounts_income" + a[0] + ".php", MemberApi.asMember((f, s, m) -> lines(s, id(m), a[1], "Income")));
            r.put("accounts_expense" + a[0] + ".php", MemberApi.asMember((f, s, m) -> lines(s, id(m), a[1], "Expense")));
        }
        r.put("withdraw_report.php", MemberApi.asMember(StatementApi::withdrawReport));
        r.put("transfer_report.php", MemberApi.asMember(StatementApi::transferReport));
        r.put("daily_bonus.php", MemberApi.asMember(StatementApi::dailyBonus));
        r.put("refer_bonus.php", MemberApi.asMember(StatementApi::referBonus));
        r.put("generation_bonus.php", MemberApi.asMember(StatementApi::generationBonus));
        r.put("joining_list.php", MemberApi.asMember(StatementApi::joiningList));
    }

    /** The balance of a member's account: the sum of its amounts. */
    static double balance(Store s, String memberId, String account) {
        double sum = 0;
        for (JsonObject t : rows(s, memberId)) {
            if (str(t, "account").equals(account)) {
                sum += t.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** Adds a ledger row, giving it the next id and, when it has none, today's date; returns it. */
    static JsonObject post(Store s, JsonObject row) {
        row.addProperty("id", s.nextId("transactions", "id"));
        if (!row.has("date")) {
            row.addProperty("date", LocalDate.now().toString());
        }
        s.list("transactions").add(row);
        return row;
    }

    /** The member's ledger rows of the given types (all types when none is given), oldest first. */
    static List<JsonObject> rows(Store s, String memberId, String... types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "member_id").equals(memberId) && (types.length == 0 || Arrays.asList(types).contains(str(t, "type")))) {
                out.add(t);
            }
        }
        return out;
    }

    /** trees.php (id): the member's card: links = members in sponsor generations 1-3, A/B team points and carry. */
    static JsonObject treeInfo(Store s, JsonObject m) {
        JsonObject o = copy(m, "user", "name", "gender", "join", "rank");
        o.addProperty("refer", user(s, str(m, "refer")));
        for (int g = 0; g < LINKS.length; g++) {
            o.addProperty(LINKS[g], String.valueOf(generation(s, id(m), g + 1).size()));
        }
        double a = teamPoints(s, id(m), "A");
        double b = teamPoints(s, id(m), "B");
        o.addProperty("A_team_carry", money(a - Math.min(a, b)));
        o.addProperty("B_team_carry", money(b - Math.min(a, b)));
        o.addProperty("A_Team_Point", money(a));
        o.addProperty("B_Team_Point", money(b));
        o.add("photo", m.get("image"));
        JsonArray info = new JsonArray();
        info.add(o);
        return ok("tree_info", info);
    }

    /** uni_tree.php (user_id, id): the members sponsored by id, who must be the caller or in the caller's sponsor line. */
    static JsonObject uniTree(Fields f, Store s, JsonObject m) {
        String node = f.get("id");
        if (depth(s, id(m), node, "refer") < 0) {
            return BackendServer.reply(1, "This member is not in your team");
        }
        JsonArray tree = new JsonArray();
        for (JsonObject d : children(s, node, "refer")) {
            JsonObject o = copy(d, "user", "name", "rank", "join");
            o.addProperty(LINKS[0], String.valueOf(children(s, id(d), "refer").size()));
            o.addProperty("refer", user(s, node));
            o.addProperty("sub_id", id(d));
            tree.add(o);
        }
        return ok("tree", tree);
    }

    /**
     * tree.php (id, user_id): the placement node id (the caller or below) and its hands A, B, C, each
     * {id: the slot's parent ("0" above the caller), sub_id: the slot's member ("" when empty), hand, gender}.
     */
    static JsonObject tree(Fields f, Store s, JsonObject m) {
        JsonObject node = s.find("members", "id", f.get("id"));
        if (node == null || depth(s, id(m), id(node), "placement_id") < 0) {
            return BackendServer.reply(1, "This member is not in your tree");
        }
        JsonArray tree = new JsonArray();
        tree.add(slot(id(node).equals(id(m)) ? "0" : str(node, "placement_id"), node, str(node, "hand")));
        for (String hand : HANDS) {
            JsonObject child = null;
            for (JsonObject c : children(s, id(node), "placement_id")) {
                child = str(c, "hand").equals(hand) ? c : child;
            }
            tree.add(slot(id(node), child, hand));
        }
        return ok("tree", tree);
    }

    /** generation.php (id): one row per sponsor generation: members, last joining, bonus earned from it. */
    static JsonObject generations(Fields f, Store s, JsonObject m) {
        JsonArray rows = new JsonArray();
        List<JsonObject> members = generation(s, id(m), 1);
        for (int g = 1; !members.isEmpty(); members = generation(s, id(m), ++g)) {
            String last = "";
            List<String> ids = new ArrayList<>();
            for (JsonObject d : members) {
                last = str(d, "join").compareTo(last) > 0 ? str(d, "join") : last;
                ids.add(id(d));
            }
            double income = 0;
            for (JsonObject t : rows(s, id(m), "refer_bonus", "generation_bonus")) {
                income += ids.contains(str(t, "from_member")) ? t.get("amount").getAsDouble() : 0;
            }
            rows.add(genRow(String.valueOf(g), members.size() + " members", last, money(income)));
        }
        return bonusList(rows, null, "No generation yet");
    }

    /** generation_details.php (serial, member_id, limit): the members of generation serial, paged. */
    static JsonObject generationDetails(Fields f, Store s, JsonObject m) {
        int serial;
        try {
            serial = Integer.parseInt(f.get("serial"));
        } catch (NumberFormatException e) {
            serial = 0;
        }
        List<JsonObject> members = serial < 1 ? new ArrayList<>() : generation(s, id(m), serial);
        List<JsonObject> report = new ArrayList<>();
        for (JsonObject d : members) {
            JsonObject o = new JsonObject();
            o.addProperty("Serial", String.valueOf(report.size() + 1));
            o.add("User", d.get("user"));
            o.add("Name", d.get("name"));
            o.addProperty("PV", money(pv(s, id(d))));
            report.add(o);
        }
        return page(report, f.get("limit"), "No more members");
    }

    /** accounts(2).php: the account's total income, total expense and balance. */
    static JsonObject balances(Store s, String memberId, String account) {
        double in = 0;
        double out = 0;
        for (JsonObject t : rows(s, memberId)) {
            double amount = str(t, "account").equals(account) ? t.get("amount").getAsDouble() : 0;
            in += Math.max(amount, 0);
            out -= Math.min(amount, 0);
        }
        JsonArray balance = new JsonArray();
        balance.add(typed("Total Income", "Balance", in));
        balance.add(typed("Total Expense", "Balance", out));
        balance.add(typed("Current Balance", "Balance", in - out));
        return ok("balance", balance);
    }

    /** accounts_income(2).php / accounts_expense(2).php: the account's credits (or debits) summed by type. */
    static JsonObject lines(Store s, String memberId, String account, String side) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject t : rows(s, memberId)) {
            double amount = t.get("amount").getAsDouble();
            if (str(t, "account").equals(account) && (amount > 0) == side.equals("Income")) {
                sums.merge(str(t, "type"), Math.abs(amount), Double::sum);
            }
        }
        if (sums.isEmpty()) {
            return BackendServer.reply(1, "No " + side.toLowerCase(Locale.ROOT) + " yet");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            list.add(typed(caption(e.getKey()), side, e.getValue()));
        }
        return ok(side.toLowerCase(Locale.ROOT), list);
    }

    /** withdraw_report.php (credentials, limit): the caller's withdrawals, paged. */
    static JsonObject withdrawReport(Fields f, Store s, JsonObject m) {
        List<JsonObject> report = new ArrayList<>();
        for (JsonObject t : rows(s, id(m), "withdraw")) {
            report.add(withdrawRow(t));
        }
        return page(report, f.get("limit"), "No more withdrawals");
    }

    /** A withdraw row as the withdraw reports show it: {ID, Request, Charge, Status, Withdraw (paid out), Date}. */
    static JsonObject withdrawRow(JsonObject t) {
        double request = -t.get("amount").getAsDouble();
        double charge = t.get("charge").getAsDouble();
        JsonObject o = new JsonObject();
        o.add("ID", t.get("id"));
        o.addProperty("Request", money(request));
        o.addProperty("Charge", money(charge));
        o.add("Status", t.get("status"));
        o.addProperty("Withdraw", money(request - charge));
        o.add("Date", t.get("date"));
        return o;
    }

    /** transfer_report.php (credentials, limit, type = account or "0"): the caller's transfers both ways, paged. */
    static JsonObject transferReport(Fields f, Store s, JsonObject m) {
        List<JsonObject> report = new ArrayList<>();
        for (JsonObject t : rows(s, id(m), "transfer_in", "transfer_out")) {
            if (!f.get("type").equals("0") && !str(t, "account").equals(f.get("type"))) {
                continue;
            }
            boolean in = str(t, "type").equals("transfer_in");
            String other = user(s, str(t, "from_member"));
            JsonObject o = new JsonObject();
            o.addProperty("Serial", String.valueOf(report.size() + 1));
            o.addProperty("From", in ? other : str(m, "user"));
            o.add("Date", t.get("date"));
            o.addProperty("To", in ? str(m, "user") : other);
            o.addProperty("Amount", money(Math.abs(t.get("amount").getAsDouble())));
            report.add(o);
        }
        return page(report, f.get("limit"), "No more transfers");
    }

    /** daily_bonus.php (id): {SL, date, particular, income} and the total. */
    static JsonObject dailyBonus(Fields f, Store s, JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonObject t : rows(s, id(m), "daily_bonus")) {
            JsonObject o = new JsonObject();
            o.addProperty("SL", String.valueOf(list.size() + 1));
            o.add("date", t.get("date"));
            o.add("particular", t.get("particular"));
            o.addProperty("income", money(t.get("amount").getAsDouble()));
            list.add(o);
        }
        return bonusList(list, "income", "No work bonus yet");
    }

    /** refer_bonus.php (id): {SL, user, name (of the joined member), income} and the total. */
    static JsonObject referBonus(Fields f, Store s, JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonObject t : rows(s, id(m), "refer_bonus")) {
            JsonObject o = memberRow(s, list.size() + 1, str(t, "from_member"));
            o.addProperty("income", money(t.get("amount").getAsDouble()));
            list.add(o);
        }
        return bonusList(list, "income", "No refer bonus yet");
    }

    /** generation_bonus.php (id): {Generation (sponsor distance of the joined member), User, Date, Income} and the total. */
    static JsonObject generationBonus(Fields f, Store s, JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonObject t : rows(s, id(m), "generation_bonus")) {
            String from = str(t, "from_member");
            list.add(genRow(String.valueOf(depth(s, id(m), from, "refer")), user(s, from), str(t, "date"),
                    money(t.get("amount").getAsDouble())));
        }
        return bonusList(list, "Income", "No generation bonus yet");
    }

    /** joining_list.php (id): the members the caller joined {SL, user, name, date}; "Total" is what they cost. */
    static JsonObject joiningList(Fields f, Store s, JsonObject m) {
        JsonArray list = new JsonArray();
        long total = 0;
        for (JsonObject t : rows(s, id(m), "joining")) {
            JsonObject o = memberRow(s, list.size() + 1, str(t, "from_member"));
            o.add("date", t.get("date"));
            list.add(o);
            total -= t.get("amount").getAsLong();
        }
        JsonObject o = bonusList(list, null, "No joining yet");
        if (list.size() > 0) {
            o.addProperty("Total", total);
        }
        return o;
    }

    /** The members whose key (refer or placement_id) is the given id. */
    static List<JsonObject> children(Store s, String id, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("members")) {
            if (str(e.getAsJsonObject(), key).equals(id)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The members n steps below id in the sponsor line. */
    static List<JsonObject> generation(Store s, String id, int n) {
        List<JsonObject> level = new ArrayList<>();
        level.add(s.find("members", "id", id));
        for (int i = 0; i < n; i++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject d : level) {
                next.addAll(children(s, id(d), "refer"));
            }
            level = next;
        }
        return level;
    }

    /** Steps from member up to ancestor along key (refer or placement_id); -1 when member is not below or at ancestor. */
    static int depth(Store s, String ancestor, String member, String key) {
        JsonObject m = s.find("members", "id", member);
        for (int d = 0; m != null; d++, m = s.find("members", "id", str(m, key))) {
            if (id(m).equals(ancestor)) {
                return d;
            }
        }
        return -1;
    }

    /** A member's PV: what their joining cost. */
    static double pv(Store s, String memberId) {
        double sum = 0;
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "type").equals("joining") && str(t, "from_member").equals(memberId)) {
                sum -= t.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** The PV of the member's placement team on a hand: the child there and everyone placed below it. */
    static double teamPoints(Store s, String id, String hand) {
        double sum = 0;
        for (JsonObject c : children(s, id, "placement_id")) {
            if (hand == null || str(c, "hand").equals(hand)) {
                sum += pv(s, id(c)) + teamPoints(s, id(c), null);
            }
        }
        return sum;
    }

    /** The paged reply {"report":[...]} for limit "offset,count"; error 1 for an empty page. */
    static JsonObject page(List<JsonObject> rows, String limit, String empty) {
        int offset = 0;
        int count = 10;
        try {
            offset = Math.max(0, Integer.parseInt(limit.split(",")[0].trim()));
            count = Integer.parseInt(limit.split(",")[1].trim());
        } catch (RuntimeException ignored) {
        }
        JsonArray report = new JsonArray();
        for (int i = offset; i < rows.size() && report.size() < count; i++) {
            report.add(rows.get(i));
        }
        return report.size() == 0 ? BackendServer.reply(1, empty) : ok("report", report);
    }

    private static JsonObject slot(String parent, JsonObject member, String hand) {
        JsonObject o = new JsonObject();
        o.addProperty("id", parent);
        o.addProperty("sub_id", member == null ? "" : id(member));
        o.addProperty("hand", hand);
        o.addProperty("gender", member == null ? "" : str(member, "gender"));
        return o;
    }

    private static JsonObject genRow(String generation, String user, String date, String income) {
        JsonObject o = new JsonObject();
        o.addProperty("Generation", generation);
        o.addProperty("User", user);
        o.addProperty("Date", date);
        o.addProperty("Income", income);
        return o;
    }

    private static JsonObject memberRow(Store s, int serial, String memberId) {
        JsonObject d = s.find("members", "id", memberId);
        JsonObject o = new JsonObject();
        o.addProperty("SL", String.valueOf(serial));
        o.addProperty("user", d == null ? "" : str(d, "user"));
        o.addProperty("name", d == null ? "" : str(d, "name"));
        return o;
    }

    /** {"gen_info":[...]} with "total_bal", the sum of the rows' totalKey when given; error 1 (empty) for no rows. */
    private static JsonObject bonusList(JsonArray list, String totalKey, String empty) {
        if (list.size() == 0) {
            return BackendServer.reply(1, empty);
        }
        JsonObject o = ok("gen_info", list);
        if (totalKey != null) {
            double total = 0;
            for (JsonElement e : list) {
                total += e.getAsJsonObject().get(totalKey).getAsDouble();
            }
            o.addProperty("total_bal", money(total));
        }
        return o;
    }

    private static JsonObject typed(String type, String key, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("Type", type);
        o.addProperty(key, money(amount));
        return o;
    }

    /** "refer_bonus" → "Refer Bonus". */
    private static String caption(String type) {
        StringBuilder b = new StringBuilder();
        for (String w : type.split("_")) {
            b.append(b.length() == 0 ? "" : " ").append(w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        }
        return b.toString();
    }

    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    static String user(Store s, String memberId) {
        JsonObject d = s.find("members", "id", memberId);
        return d == null ? "" : str(d, "user");
    }

    static JsonObject copy(JsonObject m, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, m.get(k));
        }
        return o;
    }

    static String id(JsonObject m) {
        return str(m, "id");
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject ok(String key, JsonArray list) {
        JsonObject o = BackendServer.reply(0, "");
        o.add(key, list);
        return o;
    }
}
