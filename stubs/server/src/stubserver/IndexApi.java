// Stand-in for the app's backend (not available): the home tab (room types, banners, horn, rooms, search).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class IndexApi {
    static final int PER_PAGE = 10;
    static final int ROOMS = 1, USERS = 2; // search history types

    private IndexApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("/api/index/roomType", r -> st.roomTypes);

        s.route("/api/index/banners", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : st.banners) {
                JSONObject v = new JSONObject(true);
                v.put("id", b.getString("id"));
                v.put("picture", r.fileUrl(b.getString("picture")));
                String url = b.getString("url");
                v.put("url", url != null && url.startsWith("/") ? r.base + url : url);
                out.add(v);
            }
            return out;
        });

        s.route("/api/index/trumpet", r -> {
            if (st.trumpets.isEmpty()) throw new Fail("暂无喇叭消息");
            JSONObject t = st.trumpets.get(st.trumpets.size() - 1);
            JSONObject room = st.rooms.get(t.getString("room_id"));
            JSONObject sender = st.user(t.getString("user_id"));
            JSONObject v = new JSONObject(true);
            v.put("room_id", t.getString("room_id"));
            v.put("room_name", room == null ? "" : room.getString("room_name"));
            v.put("nickname", sender == null ? "" : sender.getString("nickname"));
            v.put("content", t.getString("content"));
            return v;
        });

        s.route("/api/index/online", r -> {
            int n = 0;
            for (String id : st.tokens.values()) if (st.user(id) != null) n++;
            return String.valueOf(n);
        });

        s.route("/api/index/roomList", r -> {
            String type = r.p("type_id");
            String kw = r.p("keyword");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) {
                if (!type.isEmpty() && !listsEveryRoom(st, type) && !type.equals(room.getString("type_id"))) continue;
                if (!kw.isEmpty() && !room.getString("room_name").contains(kw) && !room.getString("room_id").contains(kw)) continue;
                all.add(room);
            }
            JSONObject me = st.optMe(r);
            if (!kw.isEmpty() && me != null) st.remember(me, kw, ROOMS);
            all.sort(BY_POPULARITY);
            return rooms(st, page(all, r), r);
        });

        s.route("/api/index/hotRoom", r -> {
            List<JSONObject> all = new ArrayList<>(st.rooms.values());
            all.sort(Comparator.<JSONObject>comparingInt(room -> -room.getIntValue("on_line")).thenComparing(BY_POPULARITY));
            return rooms(st, page(all, r), r);
        });

        s.route("/api/index/randRoom", r -> {
            List<JSONObject> others = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) if (!room.getString("user_id").equals(r.p("user_id"))) others.add(room);
            if (others.isEmpty()) others.addAll(st.rooms.values());
            if (others.isEmpty()) throw new Fail("暂无房间");
            return st.roomView(others.get(st.random.nextInt(others.size())), r);
        });

        s.route("/api/index/searchList", r -> {
            int type = r.i("type", ROOMS);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : st.history(st.me(r))) if (e.getIntValue("type") == type) out.add(e);
            return out;
        });

        s.route("/api/index/deleteSearch", r -> {
            List<JSONObject> h = st.history(st.me(r));
            int type = r.i("type", 0);
            if (type == 1) {
                String id = r.p("id");
                if (!h.removeIf(e -> e.getString("id").equals(id))) throw new Fail("记录不存在");
            } else if (type == 2) {
                int which = r.i("delete_type", ROOMS);
                h.removeIf(e -> e.getIntValue("type") == which);
            } else {
                throw new Fail("参数错误");
            }
            r.info = "删除成功";
            return "";
        });

        s.route("/api/index/searchUser", r -> {
            String kw = r.need("keyword", "请输入搜索内容");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (u.getString("nickname").contains(kw) || u.getString("user_code").contains(kw)) all.add(u);
            }
            JSONObject me = st.optMe(r);
            if (me != null) st.remember(me, kw, USERS);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : page(all, r)) {
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"user_id", "user_code", "nickname", "sex"}) v.put(k, u.get(k));
                v.put("head_picture", r.fileUrl(u.getString("head_picture")));
                out.add(v);
            }
            return out;
        });
    }

    static final Comparator<JSONObject> BY_POPULARITY = Comparator.comparingLong(room -> -popularity(room));

    static long popularity(JSONObject room) {
        try {
            return Long.parseLong(room.getString("popularity"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Page p (1-based, default 1) of PER_PAGE items; a page past the end is empty. */
    static <T> List<T> page(List<T> all, Req r) {
        int from = (Math.max(1, r.i("p", 1)) - 1) * PER_PAGE;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + PER_PAGE));
    }

    static List<JSONObject> rooms(Store st, List<JSONObject> rooms, Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject room : rooms) out.add(st.roomView(room, r));
        return out;
    }

    /** A room type laid out as recommended, hot or all rooms (its type 1 to 3) lists every room. */
    static boolean listsEveryRoom(Store st, String typeId) {
        for (JSONObject t : st.roomTypes) if (typeId.equals(t.getString("id"))) return t.getIntValue("type") != 0;
        return false;
    }
}
