// Stand-in for the app's backend (not available): a room's info and its management by its owner and admins
// (name, rules, greeting, label, managers, mute and entry-ban lists, seat mode, heart values, seat earnings).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class RoomInfoApi {
    static final int MAX_MANAGERS = 20;

    private RoomInfoApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String p = "/Api/UserRoomApi/";

        s.route(p + "roomInfo", r -> {
            VoiceRoomApi.Live l = VoiceRoomApi.manage(st, r, null);
            JSONObject room = VoiceRoomApi.room(st, r);
            JSONObject v = new JSONObject(true);
            v.put("room_name", room.getString("room_name"));
            v.put("playing", playing(room));
            v.put("greeting", room.getOrDefault("greeting", ""));
            v.put("manager_count", managers(st, room).size());
            v.put("banned_count", l.banned.size());
            v.put("forbid_count", l.forbid.size());
            v.put("label_name", room.getString("label_name"));
            v.put("label_type", room.getIntValue("label_type"));
            return v;
        });

        s.route(p + "setRoomName", r -> set(st, r, "room_name", r.need("room_name", "请输入房间名称")));
        s.route(p + "setRoomPlay", r -> set(st, r, "playing", r.p("playing")));
        s.route(p + "setRoomGreeting", r -> set(st, r, "greeting", r.p("greeting")));

        // a label of the list; a system label (label_type 1) is set by the platform only
        s.route(p + "setRoomLabel", r -> {
            JSONObject room = VoiceRoomApi.room(st, r);
            VoiceRoomApi.manage(st, r, null);
            if (room.getIntValue("label_type") == 1) throw new Fail("系统标签无法修改");
            for (JSONObject label : st.roomLabels) {
                if (label.getString("id").equals(r.p("label_id"))) return set(st, r, "label_name", label.getString("label_name"));
            }
            throw new Fail("请选择标签");
        });

        s.route(p + "roomManagerList", r -> {
            VoiceRoomApi.manage(st, r, null);
            return people(st, managers(st, VoiceRoomApi.room(st, r)), r);
        });

        // only the owner names managers, up to 20
        s.route(p + "setRoomManager", r -> {
            JSONObject room = VoiceRoomApi.room(st, r);
            if (VoiceRoomApi.role(st, room, st.me(r).getString("user_id")) != VoiceRoomApi.OWNER) throw new Fail("没有权限");
            JSONObject u = st.user(r.need("user_id", "请输入ID"));
            if (u == null) throw new Fail("用户不存在");
            if (VoiceRoomApi.role(st, room, u.getString("user_id")) != VoiceRoomApi.VISITOR) throw new Fail("该用户已是管理员");
            if (managers(st, room).size() >= MAX_MANAGERS) throw new Fail("管理员已满");
            st.admins.add(new JSONObject(true).fluentPut("room_id", room.getString("room_id")).fluentPut("user_id", u.getString("user_id")));
            r.info = "设置成功";
            return "";
        });

        s.route(p + "deleteRoomManager", r -> {
            String target = r.need("user_id", "请选择用户");
            VoiceRoomApi.manage(st, r, target);
            String room = VoiceRoomApi.room(st, r).getString("room_id");
            st.admins.removeIf(a -> room.equals(a.getString("room_id")) && target.equals(a.getString("user_id")));
            r.info = "已取消管理员";
            return "";
        });

        s.route(p + "roomBannedList", r -> people(st, VoiceRoomApi.manage(st, r, null).banned, r));
        s.route(p + "roomForbidList", r -> people(st, VoiceRoomApi.manage(st, r, null).forbid, r));

        s.route(p + "deleteRoomForbid", r -> {
            String target = r.need("user_id", "请选择用户");
            VoiceRoomApi.manage(st, r, target).forbid.remove(target);
            r.info = "已解除禁入";
            return "";
        });

        // wheat 1: a visitor takes a free seat directly; 2: through the mic queue
        s.route(p + "setWheat", r -> {
            VoiceRoomApi.manage(st, r, null);
            boolean free = r.i("wheat", 1) == 1;
            set(st, r, "wheat", free ? "1" : "2");
            r.info = free ? "已开启自由上麦" : "已关闭自由上麦";
            return "";
        });

        // type 1 shows the seats' heart values, 2 hides them
        s.route(p + "setRoomCardiac", r -> {
            VoiceRoomApi.manage(st, r, null);
            boolean on = r.i("type", 1) == 1;
            set(st, r, "cardiac", on ? 1 : 2);
            r.info = on ? "已开启心动值" : "已关闭心动值";
            return "";
        });

        s.route(p + "clearRoomCardiac", r -> {
            VoiceRoomApi.Live l = VoiceRoomApi.manage(st, r, null);
            for (int i = 1; i <= 9; i++) l.pits[i].put("xin_dong", 0);
            r.info = "已清空心动值";
            return "";
        });

        // per seat 1–9: the value of the gifts received on it (number) and how many users gave them (user_number)
        s.route(p + "pitEarnings", r -> {
            VoiceRoomApi.manage(st, r, null);
            String room = VoiceRoomApi.room(st, r).getString("room_id");
            List<JSONObject> out = new ArrayList<>();
            for (int i = 1; i <= 9; i++) {
                long number = 0;
                Set<String> givers = new HashSet<>();
                for (JSONObject g : st.giftLog) {
                    if (!room.equals(g.getString("room_id")) || g.getIntValue("pit_number") != i) continue;
                    for (JSONObject gift : st.gifts) if (gift.getString("id").equals(g.getString("gift_id"))) number += (long) gift.getIntValue("price") * g.getIntValue("number");
                    givers.add(g.getString("from"));
                }
                out.add(new JSONObject(true).fluentPut("pit_number", i).fluentPut("number", number).fluentPut("user_number", givers.size()));
            }
            return out;
        });

        // the older room's settings screen (/api/room/...): what its owner or an admin may change, and the change
        List<JSONObject> bgs = new ArrayList<>();
        for (Object o : st.load("room_bgs.json")) bgs.add((JSONObject) o);
        s.route("/api/room/extraInfo", r -> {
            JSONObject room = xmanaged(st, r);
            JSONObject v = new JSONObject(true);
            v.put("room_name", room.getString("room_name"));
            v.put("cover_picture", r.fileUrl(room.getString("cover_picture")));
            v.put("bg_picture", r.fileUrl(room.getString("bg_picture")));
            v.put("label_id", "");
            for (JSONObject l : st.roomLabels) if (l.getString("label_name").equals(room.getString("label_name"))) v.put("label_id", l.getString("id"));
            v.put("type_id", room.getString("type_id"));
            v.put("wheat", room.getIntValue("wheat") == 2 ? "2" : "1");
            v.put("is_password", room.getIntValue("is_password"));
            v.put("playing", playing(room));
            v.put("greeting", room.getOrDefault("greeting", ""));
            v.put("label_list", st.roomLabels);
            List<JSONObject> types = new ArrayList<>();
            for (JSONObject t : st.roomTypes) if (t.getIntValue("type") == 0) types.add(t);
            v.put("type_list", types);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : bgs) list.add(new JSONObject(true).fluentPut("picture", r.fileUrl(b.getString("picture"))));
            v.put("bg_list", list);
            return v;
        });

        // is_password 1 locks the room with a 4-digit password, 0 opens it; the cover may be an uploaded OSS file
        s.route("/api/room/edit", r -> {
            JSONObject room = xmanaged(st, r);
            String name = r.need("room_name", "请输入房间名称");
            boolean locked = "1".equals(r.p("is_password"));
            if (locked && !r.p("password").matches("\\d{4}")) throw new Fail("请输入4位房间密码");
            String label = null;
            for (JSONObject l : st.roomLabels) if (l.getString("id").equals(r.p("label_id"))) label = l.getString("label_name");
            boolean kind = false;
            for (JSONObject t : st.roomTypes) kind |= r.p("type_id").equals(t.getString("id"));
            if (!kind) throw new Fail("请选择房间类型");
            room.put("room_name", name);
            if (!r.p("cover_picture").isEmpty()) room.put("cover_picture", file(r, r.p("cover_picture")));
            room.put("bg_picture", file(r, r.p("bg_picture")));
            if (label != null) room.put("label_name", label);
            room.put("type_id", r.p("type_id"));
            room.put("wheat", "2".equals(r.p("wheat")) ? "2" : "1");
            room.put("is_password", locked ? "1" : "0");
            room.put("password", locked ? r.p("password") : "");
            room.put("playing", r.p("playing"));
            room.put("greeting", r.p("greeting"));
            r.info = "修改成功";
            return "";
        });
    }

    /** The name a URL of ours (served under /files/ or uploaded to OSS) names its file by; another URL as it is. */
    static String file(Req r, String url) {
        return url.startsWith(r.base + "/files/") ? url.substring(url.lastIndexOf('/') + 1) : MeApi.local(url);
    }

    /** The room (room_id) of its owner's or an admin's request. */
    static JSONObject xmanaged(Store st, Req r) {
        JSONObject room = st.rooms.get(r.p("room_id"));
        if (room == null) throw new Fail("房间不存在");
        if (VoiceRoomApi.role(st, room, st.me(r).getString("user_id")) == VoiceRoomApi.VISITOR) throw new Fail("没有权限");
        return room;
    }

    /** Sets one field of the room of an owner's or admin's request. */
    static String set(Store st, Req r, String key, Object value) {
        VoiceRoomApi.manage(st, r, null);
        VoiceRoomApi.room(st, r).put(key, value);
        r.info = "保存成功";
        return "";
    }

    static String playing(JSONObject room) {
        return (String) room.getOrDefault("playing", "欢迎来到" + room.getString("room_name") + "，上麦聊天请文明发言。");
    }

    static List<String> managers(Store st, JSONObject room) {
        List<String> out = new ArrayList<>();
        for (JSONObject a : st.admins) if (room.getString("room_id").equals(a.getString("room_id"))) out.add(a.getString("user_id"));
        return out;
    }

    static List<JSONObject> people(Store st, Iterable<String> ids, Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) if (st.user(id) != null) out.add(VoiceRoomApi.person(st.user(id), r));
        return out;
    }
}
