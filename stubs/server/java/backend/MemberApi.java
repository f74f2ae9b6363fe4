// Backend stand-in (stubs/server): sign-in and the member's own account (base http://<domain>/api/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Store lists used: "members" {id,user,password,category ("Member"/"Agent", matched ignoring case),
 * catagory_type,name,address,mobile,email,institute_name,image,birth,prof,nid,father_name,
 * mother_name,gender,join,rank,refer (sponsor's id),placement_id (placement parent's id),hand
 * ("A"/"B"),geo,range}, "company" (one row {name,address,logo,about_us,products:[{title,image,url}]})
 * and the written "images" {path,data (base64)}.
 */
final class MemberApi {

    /** A handler for a request whose member has been found. */
    interface MemberHandler {
        JsonObject handle(Fields f, Store s, JsonObject member);
    }

    private MemberApi() {
    }

    static void register(Map<String, BackendServer.Handler> r) {
        r.put("login.php", asMember(MemberApi::login));
        r.put("push_notification.php", asMember((f, s, m) -> {
            m.addProperty("token", f.get("token"));
            return BackendServer.reply(0, "");
        }));
        r.put("get_geo.php", asMember((f, s, m) -> fields(m, "geo", "range")));
        r.put("mobile_reply.php", (f, s) -> {
            JsonObject m = byUser(f, s);
            return m == null ? unknownUser(f) : fields(m, "mobile");
        });
        r.put("forget_password_change.php", (f, s) -> {
            JsonObject m = byUser(f, s);
            return m == null ? unknownUser(f) : setPassword(m, f);
        });
        r.put("myprofile.php", asMember(MemberApi::myProfile));
        r.put("profile.php", asMember((f, s, m) -> fields(m, "name", "mobile", "birth", "address", "prof", "nid",
                "father_name", "mother_name")));
        r.put("profile_edit.php", asMember(MemberApi::profileEdit));
        r.put("password.php", asMember(MemberApi::password));
        r.put("profile_update.php", asMember(MemberApi::profileImage));
        r.put("about_us.php", MemberApi::aboutUs);
    }

    /**
     * The member a request speaks for: by user_name, password and category when user_name is sent,
     * else by the member id sent as user_id, member_id or id; null when none matches.
     */
    static JsonObject member(Fields f, Store s) {
        if (f.has("user_name")) {
            JsonObject m = byUser(f, s);
            return m != null && m.get("password").getAsString().equals(f.get("password")) ? m : null;
        }
        String id = f.has("user_id") ? f.get("user_id") : f.has("member_id") ? f.get("member_id") : f.get("id");
        return s.find("members", "id", id);
    }

    /** Runs the handler for the request's member; a request that matches no member is refused. */
    static BackendServer.Handler asMember(MemberHandler h) {
        return (f, s) -> {
            JsonObject m = member(f, s);
            return m == null ? BackendServer.reply(1, "Wrong user name, password, category or member id") : h.handle(f, s, m);
        };
    }

    /** The member with this user_name and category (no password: the forgotten-password steps). */
    static JsonObject byUser(Fields f, Store s) {
        for (JsonElement e : s.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user").getAsString().equals(f.get("user_name"))
                    && m.get("category").getAsString().equalsIgnoreCase(f.get("category"))) {
                return m;
            }
        }
        return null;
    }

    static JsonObject login(Fields f, Store s, JsonObject m) {
        JsonObject o = fields(m, "id", "catagory_type", "name", "address", "institute_name", "mobile");
        o.add("image_url", m.get("image"));
        return o;
    }

    /** The member's profile page: the company header, the photo path and the details as title/details rows. */
    static JsonObject myProfile(Fields f, Store s, JsonObject m) {
        JsonObject company = s.list("company").get(0).getAsJsonObject();
        JsonObject sponsor = s.find("members", "id", m.get("refer").getAsString());
        JsonArray profiles = new JsonArray();
        String[][] rows = {{"Name", "name"}, {"User Name", "user"}, {"Category", "category"}, {"Mobile", "mobile"},
                {"Email", "email"}, {"Address", "address"}, {"Date of Birth", "birth"}, {"Profession", "prof"},
                {"NID", "nid"}, {"Father's Name", "father_name"}, {"Mother's Name", "mother_name"},
                {"Gender", "gender"}, {"Joining Date", "join"}, {"Rank", "rank"}};
        for (String[] row : rows) {
            profiles.add(titled(row[0], m.get(row[1]).getAsString()));
        }
        profiles.add(titled("Sponsor", sponsor == null ? "" : sponsor.get("user").getAsString()));
        JsonObject o = fields(m, "image");
        o.add("company_name", company.get("name"));
        o.add("company_address", company.get("address"));
        o.add("profiles", profiles);
        return o;
    }

    /** Stores the edited details of the member whose id is sent; the profession comes as "profesasion". */
    static JsonObject profileEdit(Fields f, Store s, JsonObject m) {
        if (!m.get("id").getAsString().equals(f.get("id"))) {
            return BackendServer.reply(1, "Wrong member id");
        }
        for (String k : new String[]{"name", "birth", "address", "nid", "father_name", "mother_name"}) {
            m.addProperty(k, f.get(k));
        }
        m.addProperty("prof", f.get("profesasion"));
        return BackendServer.reply(0, "Profile updated successfully");
    }

    /** Changes the password when the old one is right. */
    static JsonObject password(Fields f, Store s, JsonObject m) {
        if (!m.get("password").getAsString().equals(f.get("old_password"))) {
            return BackendServer.reply(1, "Old password is wrong");
        }
        return setPassword(m, f);
    }

    /** Stores the uploaded photo (multipart part "image") and makes it the member's image. */
    static JsonObject profileImage(Fields f, Store s, JsonObject m) {
        byte[] image = f.file("image");
        if (image == null || image.length == 0) {
            return BackendServer.reply(1, "No image received");
        }
        String path = "uploads/members/" + m.get("id").getAsString() + "_" + (s.list("images").size() + 1) + ".jpg";
        JsonObject stored = new JsonObject();
        stored.addProperty("path", path);
        stored.addProperty("data", Base64.getEncoder().encodeToString(image));
        s.list("images").add(stored);
        m.addProperty("image", path);
        return BackendServer.reply(0, "Profile image updated");
    }

    /** The company, its description and its products (field category; the same for every category). */
    static JsonObject aboutUs(Fields f, Store s) {
        JsonObject company = s.list("company").get(0).getAsJsonObject();
        JsonObject o = BackendServer.reply(0, "");
        o.add("logo", company.get("logo"));
        o.add("company_name", company.get("name"));
        o.add("about_us", company.get("about_us"));
        o.add("products", company.get("products").deepCopy());
        return o;
    }

    /** {"error":0,"error_report":""} with the member's values under the same keys. */
    private static JsonObject fields(JsonObject m, String... keys) {
        JsonObject o = BackendServer.reply(0, "");
        for (String k : keys) {
            o.add(k, m.get(k));
        }
        return o;
    }

    private static JsonObject unknownUser(Fields f) {
        return BackendServer.reply(1, "No " + f.get("category") + " with user name " + f.get("user_name"));
    }

    private static JsonObject setPassword(JsonObject m, Fields f) {
        String next = f.get("new_password");
        if (next.length() < 6 || !next.equals(f.get("again_password"))) {
            return BackendServer.reply(1, "The new password must have at least 6 characters and be typed the same twice");
        }
        m.addProperty("password", next);
        return BackendServer.reply(0, "Password changed successfully");
    }

    private static JsonObject titled(String title, String details) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("details", details);
        return o;
    }
}
