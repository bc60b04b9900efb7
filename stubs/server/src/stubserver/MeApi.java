// Stand-in for the app's backend (not available): my profile, its edits and uploads, friends, following, fans, visitors, regions, service QQ.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

final class MeApi {
    /** Where the app's OSS keys point; an uploaded key is served from /files/ under its last part. */
    static final String OSS = "https://app-bucket.oss.example/";
    private static final int PAGE = 10;

    private MeApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        List<JSONObject> regions = new ArrayList<>();
        for (Object o : st.load("regions.json")) regions.add((JSONObject) o);
        String qq = st.load("service.json").getJSONObject(0).getString("service_qq");

        s.route("/Api/UserCenterApi/serviceUser", r -> qq);
        s.route("/Api/PublicApi/regionList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : regions) if (g.getString("parent_id").equals(r.p("parent_id"))) out.add(g);
            return out;
        });
        // my friends (both follow), the users I follow, the users following me; paged by p
        s.route("/api/user/friendList", r -> people(st, r, "friend_id", true, true));
        s.route("/api/user/followList", r -> people(st, r, "followed_user", true, false));
        s.route("/api/user/fansList", r -> people(st, r, "user_id", false, true));
        s.route("/Api/UserCenterApi/comeUser", r -> {
            JSONObject me = st.me(r);
            List<JSONObject> all = new ArrayList<>();
            for (Object o : visits(me)) {
                JSONObject visit = (JSONObject) o;
                JSONObject v = row(st, st.user(visit.getString("user_id")), r);
                v.put("user_id", visit.getString("user_id"));
                v.put("add_time", visit.getString("add_time"));
                all.add(v);
            }
            return page(all, r);
        });
        // any of the fields; head_picture and user_photo are OSS URLs of uploaded files
        s.route("/api/user/update", r -> {
            JSONObject me = st.me(r);
            for (String k : new String[]{"nickname", "signature", "birthday", "constellation", "profession"}) if (!r.p(k).isEmpty()) me.put(k, r.p(k));
            if (!r.p("head_picture").isEmpty()) me.put("head_picture", local(r.p("head_picture")));
            if (!r.p("user_photo").isEmpty()) photos(me).add(local(r.p("user_photo")));
            if (!r.p("county_id").isEmpty()) {
                for (String k : new String[]{"province_id", "city_id", "county_id"}) {
                    if (region(regions, r.p(k)) == null) throw new Fail("地区不存在");
                    me.put(k, r.p(k));
                }
            }
            r.info = "修改成功";
            return "";
        });
        // the OSS stand-in's upload: key and the file's bytes in base64
        s.route("/api/upload", r -> {
            String name = local(OSS + r.need("key", "缺少key"));
            st.uploads.put(name, Base64.getDecoder().decode(r.need("data", "缺少文件")));
            return r.fileUrl(name);
        });
    }

    /** The profile fields the me tab, the editor and the profile pages read, added to a user view. */
    static void fill(Store st, JSONObject u, JSONObject v, Req r) {
        for (String k : new String[]{"birthday", "constellation", "profession", "province_id", "city_id", "county_id"}) v.put(k, u.getString(k));
        List<JSONObject> regions = new ArrayList<>();
        for (Object o : st.load("regions.json")) regions.add((JSONObject) o);
        for (String k : new String[]{"province", "city", "county"}) {
            JSONObject g = region(regions, u.getString(k + "_id"));
            v.put(k, g == null ? "" : g.getString("region_name"));
        }
        List<String> photos = new ArrayList<>();
        for (Object p : photos(u)) photos.add(r.fileUrl((String) p));
        v.put("user_photo", photos);
        v.put("photo_count", photos.size());
        int friends = related(st, u, true, true).size(), follows = related(st, u, true, false).size(), fans = related(st, u, false, true).size();
        v.put("friend", String.valueOf(friends));
        v.put("friend_count", String.valueOf(friends));
        v.put("guanzhu", String.valueOf(follows));
        v.put("follow_count", String.valueOf(follows));
        v.put("fensi", String.valueOf(fans));
        v.put("fans_count", String.valueOf(fans));
        v.put("come_count", String.valueOf(visits(u).size()));
        v.put("visit_count", String.valueOf(visits(u).size()));
        VipApi.fill(st, u, v);
        v.put("online_text", st.tokens.containsValue(u.getString("user_id")) ? "在线" : "离线");
    }

    /** A profile view by another user: the visit is recorded (unless visit is 0), newest first. */
    static void visit(Store st, JSONObject me, JSONObject u, Req r, JSONObject v) {
        if (me != null && me != u && !"0".equals(r.p("visit"))) {
            JSONArray list = visits(u);
            list.removeIf(o -> ((JSONObject) o).getString("user_id").equals(me.getString("user_id")));
            list.add(0, new JSONObject(true).fluentPut("user_id", me.getString("user_id"))
                    .fluentPut("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        }
        fill(st, u, v, r);
        v.put("follow", String.valueOf(v.getIntValue("is_follow")));
        if (r.params.containsKey("visit")) {
            v.putIfAbsent("room_id", "0");
            v.put("room_id_current", "0");
        }
    }

    private static JSONArray visits(JSONObject u) {
        if (!u.containsKey("visitors")) u.put("visitors", new JSONArray());
        return u.getJSONArray("visitors");
    }

    private static JSONArray photos(JSONObject u) {
        if (!u.containsKey("photos")) u.put("photos", new JSONArray());
        return u.getJSONArray("photos");
    }

    /** The file name an OSS URL is served under (its key's last part); another URL stays as it is. */
    static String local(String url) {
        return url.startsWith(OSS) ? url.substring(url.lastIndexOf('/') + 1) : url;
    }

    private static JSONObject region(List<JSONObject> regions, String id) {
        for (JSONObject g : regions) if (g.getString("id").equals(id)) return g;
        return null;
    }

    /** Users that u follows (out) and/or that follow u (in). */
    private static List<JSONObject> related(Store st, JSONObject u, boolean out, boolean in) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject other : st.users.values()) {
            if (other == u) continue;
            boolean follows = UserApi.count(st, "follow", u, other) > 0, followed = UserApi.count(st, "follow", other, u) > 0;
            if ((!out || follows) && (!in || followed)) list.add(other);
        }
        return list;
    }

    private static List<JSONObject> people(Store st, Req r, String idKey, boolean out, boolean in) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject u : related(st, st.me(r), out, in)) {
            JSONObject v = row(st, u, r);
            v.put(idKey, u.getString("user_id"));
            all.add(v);
        }
        return page(all, r);
    }

    private static JSONObject row(Store st, JSONObject u, Req r) {
        JSONObject v = RankApi.person(u, r);
        v.put("signature", u.getString("signature"));
        v.put("sex", u.getIntValue("sex"));
        v.put("age", u.getIntValue("age"));
        v.put("rank_id", VipApi.rank(st, u));
        v.put("on_line", 0);
        return v;
    }

    private static List<JSONObject> page(List<JSONObject> all, Req r) {
        int p = Math.max(1, r.i("p", 1));
        return new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * PAGE), Math.min(all.size(), p * PAGE)));
    }
}
