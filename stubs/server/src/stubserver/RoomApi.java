// Stand-in for the app's backend (not available): my rooms (managed, favourites), room labels and creating a room.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class RoomApi {
    private RoomApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // the rooms I own (identity 1), then those I am an admin of (identity 0)
        s.route("/api/room/manage", r -> {
            String me = st.me(r).getString("user_id");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) if (me.equals(room.getString("user_id"))) all.add(managed(st, room, 1, r));
            for (JSONObject a : st.admins) {
                JSONObject room = st.rooms.get(a.getString("room_id"));
                if (room != null && me.equals(a.getString("user_id"))) all.add(managed(st, room, 0, r));
            }
            return IndexApi.page(all, r);
        });

        s.route("/api/room/collect", r -> {
            String me = st.me(r).getString("user_id");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject f : st.favorites) {
                JSONObject room = st.rooms.get(f.getString("room_id"));
                if (room != null && me.equals(f.getString("user_id"))) all.add(room);
            }
            return IndexApi.rooms(st, IndexApi.page(all, r), r);
        });

        s.route("/Api/UserRoomApi/isFoundRoom", r -> ownRoom(st, st.me(r)) == null ? "0" : "1");

        s.route("/api/room/labelList", r -> st.roomLabels);

        // name, kind (a room type of type 0) and an optional label and cover; one room per user
        s.route("/api/room/create", r -> {
            JSONObject me = st.me(r);
            if (ownRoom(st, me) != null) throw new Fail("你已经有房间了");
            String name = r.need("room_name", "请输入房间名称");
            String type = r.p("type_id");
            boolean kind = false;
            for (JSONObject t : st.roomTypes) kind |= type.equals(t.getString("id")) && t.getIntValue("type") == 0;
            if (!kind) throw new Fail("请选择房间类型");
            String label = "";
            for (JSONObject l : st.roomLabels) if (l.getString("id").equals(r.p("label_id"))) label = l.getString("label_name");
            int max = 0;
            for (String id : st.rooms.keySet()) max = Math.max(max, Integer.parseInt(id));
            JSONObject room = new JSONObject(true);
            room.put("room_id", String.valueOf(max + 1));
            room.put("room_name", name);
            room.put("cover_picture", r.p("cover_picture"));
            room.put("user_id", me.getString("user_id"));
            room.put("type_id", type);
            room.put("label_name", label);
            room.put("popularity", "0");
            room.put("is_password", "0");
            room.put("on_line", 0);
            st.rooms.put(room.getString("room_id"), room);
            r.info = "创建成功";
            return st.roomView(room, r);
        });
    }

    /** The room the user owns, or null. */
    static JSONObject ownRoom(Store st, JSONObject u) {
        for (JSONObject room : st.rooms.values()) if (u.getString("user_id").equals(room.getString("user_id"))) return room;
        return null;
    }

    static JSONObject managed(Store st, JSONObject room, int identity, Req r) {
        JSONObject v = st.roomView(room, r);
        v.put("identity", identity);
        return v;
    }
}
