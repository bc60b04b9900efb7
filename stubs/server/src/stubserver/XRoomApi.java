// Stand-in for the app's backend (not available): the older voice room's paths (/api/room/...), thin routes over VoiceRoomApi's room state.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class XRoomApi {
    private XRoomApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // status 0: enter; 1: a locked room the visitor is not in yet (is_password 1 asks for it); 2: put out of the room
        s.route("/api/room/roomAuth", r -> {
            JSONObject room = room(st, r);
            String me = st.me(r).getString("user_id");
            VoiceRoomApi.Live l = VoiceRoomApi.live(st, room);
            JSONObject a = new JSONObject(true);
            if (l.forbid.contains(me)) return a.fluentPut("status", "2").fluentPut("is_password", "0").fluentPut("message", "你已被踢出该房间");
            boolean ask = VoiceRoomApi.role(st, room, me) == VoiceRoomApi.VISITOR && !l.online.contains(me) && "1".equals(room.getString("is_password"));
            return a.fluentPut("status", ask ? "1" : "0").fluentPut("is_password", ask ? "1" : "0").fluentPut("message", "");
        });

        s.route("/api/room/enter", r -> {
            JSONObject room = room(st, r);
            String me = st.me(r).getString("user_id");
            VoiceRoomApi.Live l = VoiceRoomApi.live(st, room);
            if (l.forbid.contains(me)) throw new Fail("你已被踢出该房间");
            if (VoiceRoomApi.role(st, room, me) == VoiceRoomApi.VISITOR && !l.online.contains(me) && "1".equals(room.getString("is_password"))
                    && !r.p("password").equals(room.getString("password"))) throw new Fail("房间密码错误");
            for (VoiceRoomApi.Live other : st.live.values()) if (other != l) other.leave(me);
            l.online.add(me);
            return wheat(st, room, r);
        });

        s.route("/api/room/quit", r -> {
            VoiceRoomApi.live(st, room(st, r)).leave(st.me(r).getString("user_id"));
            return "";
        });

        s.route("/api/room/applyWheat", r -> {
            JSONObject room = room(st, r);
            sit(st, room, r);
            return "";
        });

        // a room whose wheat is 2 queues a visitor (state 0); otherwise the seat is taken at once (state 1)
        s.route("/api/room/applyWheatWait", r -> {
            JSONObject room = room(st, r);
            String me = st.me(r).getString("user_id");
            VoiceRoomApi.Live l = VoiceRoomApi.live(st, room);
            if (VoiceRoomApi.role(st, room, me) == VoiceRoomApi.VISITOR && "2".equals(room.getString("wheat"))) {
                int pit = VoiceRoomApi.pit(r);
                l.queue.removeIf(q -> me.equals(q.getString("user_id")));
                l.queue.add(new JSONObject(true).fluentPut("user_id", me).fluentPut("pit_number", pit));
                return new JSONObject().fluentPut("state", "0");
            }
            sit(st, room, r);
            return new JSONObject().fluentPut("state", "1");
        });

        s.route("/api/room/downWheat", r -> {
            VoiceRoomApi.Live l = VoiceRoomApi.live(st, room(st, r));
            String me = st.me(r).getString("user_id");
            if (l.seatOf(me) == 0) throw new Fail("你不在麦上");
            l.leaveSeat(me);
            return "";
        });

        // the queue of a room, each request's id being "<room_id>-<user_id>"
        s.route("/api/room/applyWheatList", r -> {
            JSONObject room = room(st, r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : VoiceRoomApi.live(st, room).queue) {
                JSONObject u = st.user(q.getString("user_id"));
                out.add(new JSONObject(true).fluentPut("id", room.getString("room_id") + "-" + q.getString("user_id")).fluentPut("user_id", q.getString("user_id"))
                        .fluentPut("nickname", u.getString("nickname")).fluentPut("head_picture", r.fileUrl(u.getString("head_picture"))).fluentPut("pit_number", q.getString("pit_number")));
            }
            return out;
        });

        s.route("/api/room/agreeApply", r -> {
            String[] id = r.need("id", "请选择申请").split("-", 2);
            agree(st, r, id[0], Collections.singletonList(id[1]));
            return "";
        });

        s.route("/api/room/agreeApplyAll", r -> {
            List<String> all = new ArrayList<>();
            for (JSONObject q : VoiceRoomApi.live(st, room(st, r)).queue) all.add(q.getString("user_id"));
            agree(st, r, r.p("room_id"), all);
            return "";
        });

        s.route("/api/room/deleteApply", r -> {
            for (String one : r.need("ids", "请选择申请").split(",")) {
                String[] id = one.split("-", 2);
                manage(st, r, id[0]).queue.removeIf(q -> q.getString("user_id").equals(id[1]));
            }
            return "";
        });

        // the room's emoji list; id 0 is the random dice
        s.route("/Api/UserRoomApi/faceList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : st.load("faces.json")) {
                JSONObject f = (JSONObject) o;
                out.add(new JSONObject(true).fluentPut("id", f.getString("id")).fluentPut("name", f.getString("name"))
                        .fluentPut("picture", r.fileUrl(f.getString("picture"))).fluentPut("special", r.fileUrl(f.getString("special"))));
            }
            return out;
        });

        s.route("/api/room/clearCardiac", r -> {
            VoiceRoomApi.manage(st, r, null).pits[VoiceRoomApi.pit(r)].put("xin_dong", 0);
            return "";
        });

        s.route("/api/room/clearRoomCardiac", r -> {
            VoiceRoomApi.Live l = manage(st, r, r.p("room_id"));
            for (int i = 1; i <= 9; i++) l.pits[i].put("xin_dong", 0);
            return "";
        });

        // state 1 shows the seats' heart values, 0 hides them
        s.route("/api/room/setRoomCardiac", r -> {
            manage(st, r, r.p("room_id"));
            room(st, r).put("cardiac", r.i("state", 0) == 1 ? 1 : 0);
            return "";
        });

        s.route("/api/room/addFavorite", r -> favorite(st, r, true));
        s.route("/api/room/removeFavorite", r -> favorite(st, r, false));

        s.route("/api/room/kickOut", r -> {
            String target = r.need("user_id", "请选择用户");
            VoiceRoomApi.Live l = manageUser(st, r, target);
            l.leave(target);
            l.forbid.add(target);
            return "";
        });

        s.route("/api/room/downUserWheat", r -> {
            String target = r.need("user_id", "请选择用户");
            VoiceRoomApi.Live l = manageUser(st, r, target);
            if (l.seatOf(target) == 0) throw new Fail("该用户不在麦上");
            l.leaveSeat(target);
            return "";
        });
    }

    static Object favorite(Store st, Req r, boolean add) {
        String room = room(st, r).getString("room_id");
        String me = st.me(r).getString("user_id");
        st.favorites.removeIf(f -> me.equals(f.getString("user_id")) && room.equals(f.getString("room_id")));
        if (add) st.favorites.add(0, new JSONObject(true).fluentPut("user_id", me).fluentPut("room_id", room));
        r.info = add ? "收藏成功" : "已取消收藏";
        return "";
    }

    /** The room (room_id) of an owner's or admin's request about a user who ranks below them. */
    static VoiceRoomApi.Live manageUser(Store st, Req r, String target) {
        VoiceRoomApi.Live l = manage(st, r, r.p("room_id"));
        JSONObject room = room(st, r);
        if (VoiceRoomApi.role(st, room, target) <= VoiceRoomApi.role(st, room, st.me(r).getString("user_id"))) throw new Fail("没有权限");
        return l;
    }

    /** The room's owner or an admin (else refused); the room being roomId. */
    static VoiceRoomApi.Live manage(Store st, Req r, String roomId) {
        JSONObject room = st.rooms.get(roomId);
        if (room == null) throw new Fail("房间不存在");
        if (VoiceRoomApi.role(st, room, st.me(r).getString("user_id")) == VoiceRoomApi.VISITOR) throw new Fail("没有权限");
        return VoiceRoomApi.live(st, room);
    }

    /** Seats the queued users on the seat each asked for, or else the first free one of 1–8. */
    static void agree(Store st, Req r, String roomId, List<String> users) {
        VoiceRoomApi.Live l = manage(st, r, roomId);
        int seated = 0;
        for (JSONObject q : new ArrayList<>(l.queue)) {
            if (!users.contains(q.getString("user_id"))) continue;
            int pit = VoiceRoomApi.free(l, q.getIntValue("pit_number")) ? q.getIntValue("pit_number") : 0;
            for (int i = 1; i <= 8 && pit == 0; i++) if (VoiceRoomApi.free(l, i)) pit = i;
            if (pit == 0) break;
            l.sit(q.getString("user_id"), pit);
            seated++;
        }
        if (seated == 0) throw new Fail("当前没有可用麦位");
    }

    static JSONObject room(Store st, Req r) {
        JSONObject room = st.rooms.get(r.p("room_id"));
        if (room == null) throw new Fail("房间不存在");
        return room;
    }

    static void sit(Store st, JSONObject room, Req r) {
        String me = st.me(r).getString("user_id");
        VoiceRoomApi.Live l = VoiceRoomApi.live(st, room);
        int pit = VoiceRoomApi.pit(r);
        if (!l.online.contains(me)) throw new Fail("请先进入房间");
        if (!VoiceRoomApi.free(l, pit)) throw new Fail("该麦位不可用");
        if (pit == 9 && VoiceRoomApi.role(st, room, me) == VoiceRoomApi.VISITOR) throw new Fail("主持麦仅房主和管理员可上");
        l.sit(me, pit);
    }

    /** The room's seats and state as RoomActivity reads them: {house_user, house_pit}; shutup "1" muted / "2" open, banned "1". */
    static JSONObject list(Store st, JSONObject room, Req r) {
        JSONObject list = VoiceRoomApi.house(st, room, r);
        VoiceRoomApi.Live l = VoiceRoomApi.live(st, room);
        for (Object p : list.getJSONArray("house_pit")) {
            JSONObject pit = (JSONObject) p;
            pit.put("shutup", pit.getIntValue("shutup") == 1 ? "1" : "2");
            pit.put("banned", l.banned.contains(pit.getString("user_id")) ? "1" : "0");
        }
        JSONObject user = list.getJSONObject("house_user");
        user.put("user_id", room.getString("user_id"));
        user.put("cardiac", room.containsKey("cardiac") ? room.getIntValue("cardiac") : 1);
        user.put("playing", room.getOrDefault("playing", "欢迎来到" + room.getString("room_name") + "，上麦聊天请文明发言。"));
        user.put("bg_picture", room.containsKey("bg_picture") ? r.fileUrl(room.getString("bg_picture")) : "");
        int sum = 0;
        for (JSONObject g : st.giftLog) if (room.getString("room_id").equals(g.getString("room_id"))) sum += g.getIntValue("number");
        user.put("contribution", String.valueOf(sum));
        return list;
    }

    /** The room as RoomActivity draws it on entry: {list: {house_user, house_pit}, extra_info}. */
    static JSONObject wheat(Store st, JSONObject room, Req r) {
        JSONObject me = st.me(r);
        JSONObject extra = new JSONObject(true);
        for (String k : new String[]{"room_id", "room_name"}) extra.put(k, room.get(k));
        extra.put("cover_picture", r.fileUrl(room.getString("cover_picture")));
        JSONObject owner = st.user(room.getString("user_id"));
        extra.put("head_picture", owner == null ? "" : r.fileUrl(owner.getString("head_picture")));
        extra.put("chatrooms", "room" + room.getString("room_id"));
        extra.put("favorite", VoiceRoomApi.collected(st, room, me.getString("user_id")) ? 1 : 0);
        extra.put("manager", VoiceRoomApi.role(st, room, me.getString("user_id")) == VoiceRoomApi.ADMIN ? 1 : 0);
        extra.put("greeting", room.getOrDefault("greeting", ""));
        extra.put("official_notice", ((JSONObject) st.load("service.json").get(0)).getString("official_notice"));
        String rank = me.getString("rank_id") == null ? "1" : me.getString("rank_id");
        extra.put("rank_info", new JSONObject(true).fluentPut("rank_id", rank).fluentPut("rank_name", "VIP" + rank)
                .fluentPut("nobility_id", "0").fluentPut("nobility_name", "").fluentPut("picture", ""));
        return new JSONObject(true).fluentPut("list", list(st, room, r)).fluentPut("extra_info", extra);
    }
}
