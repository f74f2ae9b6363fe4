// Backend stand-in (stubs/server): notices, mail, tracking, geofences and the institute header (base http://<domain>/api/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Store lists used: "notices" {notice_id, student_id (the member it is for, "0" for every member),
 * notice, date}, "mails" {message_id, sender_id, receiver_id, subject, message, date, status
 * ("Unread"/"Read")}, "locations" {member_id, live ("lat, lng"), time} (the positions the members'
 * phones reported, oldest first), "institute" (one row {phone, email, website, logo, head_of_institute,
 * head_image}; name, address and about_us are the company's), and the members' geo/range (their
 * geofence, which get_geo.php answers). Lists are newest first, paged by limit "offset,count" (or
 * "count"), error 1 for an empty page.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("notice.php", MemberApi.asMember(MessageApi::notices));
        r.put("inbox.php", MemberApi.asMember(MessageApi::inbox));
        r.put("outbox.php", MemberApi.asMember(MessageApi::outbox));
        r.put("mail_details.php", MemberApi.asMember(MessageApi::mailDetails));
        r.put("read.php", MemberApi.asMember(MessageApi::read));
        r.put("mail.php", MemberApi.asMember(MessageApi::mail));
        r.put("teacher_list.php", MemberApi.asMember((f, s, m) -> list("search_result", others(s, m, ""), "No member found")));
        r.put("live_request.php", MemberApi.asMember(MessageApi::live));
        r.put("track_list.php", MessageApi::trackList);
        r.put("geofence.php", MessageApi::geofence);
        r.put("institute.php", MemberApi.asMember(MessageApi::institute));
    }

    /** The notices for the member and for every member. */
    static JsonObject notices(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newestFirst(s, "notices")) {
            String to = n.get("student_id").getAsString();
            if (to.equals("0") || to.equals(id(m))) {
                rows.add(n.deepCopy());
            }
        }
        return list("notice", page(rows, f.get("limit")), "No notice");
    }

    /** The mails the member received: {message_id, name and phone of the sender, date_time, message}. */
    static JsonObject inbox(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mail : newestFirst(s, "mails")) {
            if (mail.get("receiver_id").getAsString().equals(id(m))) {
                JsonObject sender = s.find("members", "id", mail.get("sender_id").getAsString());
                JsonObject row = pick(mail, "message_id", "message");
                row.add("name", sender.get("name"));
                row.add("phone", sender.get("mobile"));
                row.add("date_time", mail.get("date"));
                rows.add(row);
            }
        }
        return list("report", page(rows, f.get("limit")), "No message in the inbox");
    }

    /** The mails the member sent: {message_id, title (the subject), name of the receiver, status, date}. */
    static JsonObject outbox(Fields f, Store s, JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mail : newestFirst(s, "mails")) {
            if (mail.get("sender_id").getAsString().equals(id(m))) {
                JsonObject row = pick(mail, "message_id", "status", "date");
                row.add("title", mail.get("subject"));
                row.add("name", s.find("members", "id", mail.get("receiver_id").getAsString()).get("name"));
                rows.add(row);
            }
        }
        return list("report", page(rows, f.get("limit")), "No message in the outbox");
    }

    /** Subject and text of a mail (field mail_id) the member sent or received. */
    static JsonObject mailDetails(Fields f, Store s, JsonObject m) {
        JsonObject mail = s.find("mails", "message_id", f.get("mail_id"));
        if (mail == null || !(id(m).equals(mail.get("sender_id").getAsString()) || id(m).equals(mail.get("receiver_id").getAsString()))) {
            return BackendServer.reply(1, "No such message");
        }
        JsonObject o = BackendServer.reply(0, "");
        o.add("subject", mail.get("subject"));
        o.add("message", mail.get("message"));
        return o;
    }

    /** Marks a mail of the member's inbox (fields message_id, type "inbox") read. */
    static JsonObject read(Fields f, Store s, JsonObject m) {
        JsonObject mail = s.find("mails", "message_id", f.get("message_id"));
        if (!f.get("type").equals("inbox") || mail == null || !mail.get("receiver_id").getAsString().equals(id(m))) {
            return BackendServer.reply(1, "No such message in the inbox");
        }
        mail.addProperty("status", "Read");
        return BackendServer.reply(0, "");
    }

    /** Stores a mail from the member to receiver_id (of receiver_category) with subject and message. */
    static JsonObject mail(Fields f, Store s, JsonObject m) {
        JsonObject receiver = s.find("members", "id", f.get("receiver_id"));
        if (receiver == null || !receiver.get("category").getAsString().equalsIgnoreCase(f.get("receiver_category"))) {
            return BackendServer.reply(1, "No receiver " + f.get("receiver_id") + " (" + f.get("receiver_category") + ")");
        }
        if (f.get("subject").trim().isEmpty() || f.get("message").trim().isEmpty()) {
            return BackendServer.reply(1, "Subject and message are needed");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("message_id", s.nextId("mails", "message_id"));
        mail.addProperty("sender_id", id(m));
        mail.addProperty("receiver_id", id(receiver));
        mail.addProperty("subject", f.get("subject"));
        mail.addProperty("message", f.get("message"));
        mail.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        mail.addProperty("status", "Unread");
        s.list("mails").add(mail);
        return BackendServer.reply(0, "Message sent successfully");
    }

    /** The last reported positions {name, livetime, live}: of every other member (for "1"), else of whom_id. */
    static JsonObject live(Fields f, Store s, JsonObject m) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : others(s, m, f.get("for").equals("1") ? "" : f.get("whom_id"))) {
            JsonObject member = e.getAsJsonObject();
            JsonObject at = lastLocation(s, id(member));
            JsonObject row = pick(member, "name");
            row.addProperty("live", at == null ? "" : at.get("live").getAsString());
            row.addProperty("livetime", at == null ? "" : at.get("time").getAsString());
            rows.add(row);
        }
        return list("search_result", rows, "No member found");
    }

    /** The members whose phones reported a position, each at its last one: {name, time, image, late, long}. */
    static JsonObject trackList(Fields f, Store s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("members")) {
            JsonObject member = e.getAsJsonObject();
            JsonObject at = lastLocation(s, id(member));
            if (at != null) {
                String[] latLng = at.get("live").getAsString().split(",");
                JsonObject row = pick(member, "name", "image");
                row.add("time", at.get("time"));
                row.addProperty("late", latLng[0].trim());
                row.addProperty("long", latLng[1].trim());
                rows.add(row);
            }
        }
        return list("geo_result", page(rows, f.get("limit")), "No more tracked members");
    }

    /** Sets the geofence (geo "lat, lng", radius geodata in metres) of member whom_id, or of every member for "0". */
    static JsonObject geofence(Fields f, Store s) {
        List<JsonObject> fenced = new ArrayList<>();
        for (JsonElement e : s.list("members")) {
            if (f.get("whom_id").equals("0") || id(e.getAsJsonObject()).equals(f.get("whom_id"))) {
                fenced.add(e.getAsJsonObject());
            }
        }
        if (fenced.isEmpty() || f.get("geo").split(",").length != 2 || f.get("geodata").isEmpty()) {
            return BackendServer.reply(1, "A member, a place and a radius are needed");
        }
        for (JsonObject member : fenced) {
            member.addProperty("geo", f.get("geo"));
            member.addProperty("range", f.get("geodata"));
        }
        return BackendServer.reply(0, "Geofence set");
    }

    /** The institute header: the company with the institute's contacts, logo and head. */
    static JsonObject institute(Fields f, Store s, JsonObject m) {
        JsonObject company = s.list("company").get(0).getAsJsonObject();
        JsonObject institute = s.list("institute").get(0).getAsJsonObject();
        JsonObject o = BackendServer.reply(0, "");
        o.add("institute_name", company.get("name"));
        o.add("institute_address", company.get("address"));
        o.add("about_us", company.get("about_us"));
        for (String k : new String[]{"phone", "email", "website", "logo"}) {
            o.add("institute_" + k, institute.get(k));
        }
        o.add("head_of_institute", institute.get("head_of_institute"));
        o.add("head_image", institute.get("head_image"));
        return o;
    }

    private static String id(JsonObject member) {
        return member.get("id").getAsString();
    }

    /** The members other than m {id, name, who (category), image}; only the one with this id unless it is "". */
    private static JsonArray others(Store s, JsonObject m, String only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("members")) {
            JsonObject member = e.getAsJsonObject();
            if (!id(member).equals(id(m)) && (only.isEmpty() || id(member).equals(only))) {
                JsonObject row = pick(member, "id", "name", "image");
                row.add("who", member.get("category"));
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject lastLocation(Store s, String memberId) {
        for (JsonObject at : newestFirst(s, "locations")) {
            if (at.get("member_id").getAsString().equals(memberId)) {
                return at;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(Store s, String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list(name)) {
            rows.add(e.getAsJsonObject());
        }
        Collections.reverse(rows);
        return rows;
    }

    /** The rows of limit "offset,count" (or "count" from the start). */
    private static JsonArray page(List<JsonObject> rows, String limit) {
        String[] parts = limit.split(",");
        int offset = parts.length > 1 ? Integer.parseInt(parts[0].trim()) : 0;
        int count = Integer.parseInt(parts[parts.length - 1].trim());
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && out.size() < count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** {"error":0,"error_report":"",key:rows}, error 1 with emptyReport when there is no row. */
    private static JsonObject list(String key, JsonArray rows, String emptyReport) {
        JsonObject o = BackendServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? emptyReport : "");
        o.add(key, rows);
        return o;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, row.get(k));
        }
        return o;
    }
}
