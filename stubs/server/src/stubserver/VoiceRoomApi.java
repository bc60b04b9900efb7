// Stand-in for the app's backend (not available): the voice room (enter and leave, seats, the mic queue, moderation, user cards, reports, gifts to seats).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class VoiceRoomApi {
    static final int OWNER = 1, ADMIN = 2, VISITOR = 3;

    private VoiceRoomApi() {
    }

    /** A room as it is now: seats 1–9 (9 the host's), who is in it, the mic queue, who is banned from its chat or put out of it. */
    static final class Live {
        final JSONObject[] pits = new JSONObject[10];
        final Set<String> online = new LinkedHashSet<>();
        final List<JSONObject> queue = new ArrayList<>(); // {user_id, pit_number}, first come first
        final Set<String> banned = new HashSet<>();
        final Set<String> forbid = new HashSet<>();

        Live() {
            for (int i = 1; i <= 9; i++) {
                pits[i] = new JSONObject(true);
                pits[i].put("pit_number", i);
                pits[i].put("user_id", "");
                pits[i].put("shutup", 0); // 1: the seat's mic is muted
                pits[i].put("state", 0);  // 1: the seat is locked
                pits[i].put("xin_dong", 0);
                pits[i].put("voice", 0);  // 1: its user has the mic on
            }
        }

        int seatOf(String uid) {
            for (int i = 1; i <= 9; i++) if (uid.equals(pits[i].getString("user_id"))) return i;
            return 0;
        }

        void leaveSeat(String uid) {
            int i = seatOf(uid);
            if (i > 0) pits[i].fluentPut("user_id", "").put("voice", 0);
        }

        void sit(String uid, int pit) {
            leaveSeat(uid);
            pits[pit].fluentPut("user_id", uid).put("voice", 1);
            queue.removeIf(q -> uid.equals(q.getString("user_id")));
        }

        void leave(String uid) {
            online.remove(uid);
            leaveSeat(uid);
            queue.removeIf(q -> uid.equals(q.getString("user_id")));
        }
    }

    static void register(StubServer s) {
        Store st = s.store;

        // a locked room asks a visitor who is not yet in it for its password (status 2)
        s.route("/Api/UserRoomApi/userRoomInfo", r -> {
            JSONObject room = room(st, r);
            String me = st.me(r).getString("user_id");
            Live l = live(st, room);
            int role = role(st, room, me);
            if (l.forbid.contains(me)) throw new Fail("你已被踢出该房间");
            if (role == VISITOR && !l.online.contains(me) && "1".equals(room.getString("is_password"))) {
                if (r.p("password").isEmpty()) throw new Fail(2, "请输入房间密码");
                if (!r.p("password").equals(room.getString("password"))) throw new Fail(2, "房间密码错误");
            }
            for (Live other : st.live.values()) if (other != l) other.leave(me);
            l.online.add(me);
            JSONObject v = st.roomView(room, r);
            v.put("playing", room.getOrDefault("playing", "欢迎来到" + room.getString("room_name") + "，上麦聊天请文明发言。"));
            v.put("chatrooms", "room" + room.getString("room_id"));
            v.put("role", role);
            v.put("is_collect", collected(st, room, me) ? 1 : 0);
            v.put("is_banned", l.banned.contains(me) ? 1 : 0);
            v.put("wheat", room.getIntValue("wheat") == 2 ? 2 : 1);
            v.put("cardiac", room.getIntValue("cardiac") == 2 ? 2 : 1);
            v.put("online_num", l.online.size());
            v.put("house_pit", pits(st, l, r));
            return v;
        });

        s.route("/Api/UserRoomApi/checkRoomPassword", r -> {
            JSONObject room = room(st, r);
            if ("1".equals(room.getString("is_password")) && !r.p("password").equals(room.getString("password"))) throw new Fail("房间密码错误");
            return "";
        });

        s.route("/Api/UserRoomApi/quitRoom", r -> {
            live(st, room(st, r)).leave(st.me(r).getString("user_id"));
            r.info = "已退出房间";
            return "";
        });

        // the host seat 9 is for the owner and admins; in a room whose wheat is 2 a visitor queues for a seat
        s.route("/Api/UserRoomApi/applyWheat", r -> {
            JSONObject room = room(st, r);
            String me = st.me(r).getString("user_id");
            Live l = live(st, room);
            JSONObject pit = l.pits[pit(r)];
            if (!l.online.contains(me)) throw new Fail("请先进入房间");
            if (pit.getIntValue("state") == 1) throw new Fail("该麦位已锁定");
            if (!pit.getString("user_id").isEmpty()) throw new Fail("该麦位已有人");
            int role = role(st, room, me);
            if (pit.getIntValue("pit_number") == 9 && role == VISITOR) throw new Fail("主持麦仅房主和管理员可上");
            if (role == VISITOR && "2".equals(room.getString("wheat"))) {
                l.queue.removeIf(q -> me.equals(q.getString("user_id")));
                l.queue.add(new JSONObject(true).fluentPut("user_id", me).fluentPut("pit_number", pit.getIntValue("pit_number")));
                r.info = "已申请上麦，请等待房主同意";
                return "";
            }
            l.sit(me, pit.getIntValue("pit_number"));
            r.info = "上麦成功";
            return "";
        });

        s.route("/Api/UserRoomApi/downWheat", r -> {
            Live l = live(st, room(st, r));
            String me = st.me(r).getString("user_id");
            if (l.seatOf(me) != pit(r)) throw new Fail("你不在该麦位上");
            l.leaveSeat(me);
            r.info = "下麦成功";
            return "";
        });

        s.route("/Api/UserRoomApi/underWheat", r -> {
            String target = r.need("user_id", "请选择用户");
            Live l = manage(st, r, target);
            if (l.seatOf(target) == 0) throw new Fail("该用户不在麦上");
            l.leaveSeat(target);
            r.info = "已将TA抱下麦";
            return "";
        });

        s.route("/Api/UserRoomApi/clearCardiac", r -> {
            manage(st, r, null).pits[pit(r)].put("xin_dong", 0);
            r.info = "已清空心动值";
            return "";
        });

        // type 1 mutes the seat's mic, 2 unmutes it
        s.route("/Api/UserRoomApi/shutup", r -> {
            manage(st, r, null).pits[pit(r)].put("shutup", r.i("type", 1) == 1 ? 1 : 0);
            r.info = r.i("type", 1) == 1 ? "已禁麦" : "已解除禁麦";
            return "";
        });

        // type 1 locks the seat (its user leaves it), 2 unlocks it
        s.route("/Api/UserRoomApi/closePit", r -> {
            JSONObject pit = manage(st, r, null).pits[pit(r)];
            boolean lock = r.i("type", 1) == 1;
            pit.put("state", lock ? 1 : 0);
            if (lock) pit.fluentPut("user_id", "").put("voice", 0);
            r.info = lock ? "已封麦" : "已解封";
            return "";
        });

        // type 1 turns my mic on, 2 off
        s.route("/Api/UserRoomApi/switchVoice", r -> {
            Live l = live(st, room(st, r));
            int seat = l.seatOf(st.me(r).getString("user_id"));
            if (seat == 0) throw new Fail("请先上麦");
            l.pits[seat].put("voice", r.i("type", 1) == 1 ? 1 : 0);
            r.info = r.i("type", 1) == 1 ? "已开麦" : "已闭麦";
            return "";
        });

        s.route("/Api/UserRoomApi/roomUserInfo", r -> {
            JSONObject room = room(st, r);
            JSONObject u = st.user(r.p("user_id"));
            if (u == null) throw new Fail("用户不存在");
            String id = u.getString("user_id");
            Live l = live(st, room);
            int seat = l.seatOf(id);
            JSONObject v = person(u, r);
            v.put("user_code", u.getString("user_code"));
            v.put("pit", seat);
            v.put("identity", role(st, room, id));
            v.put("banned", l.banned.contains(id) ? 1 : 0);
            v.put("shutup", seat == 0 ? 0 : l.pits[seat].getIntValue("shutup"));
            v.put("follow", follows(st, st.me(r).getString("user_id"), id) ? 1 : 0);
            return v;
        });

        s.route("/Api/UserRoomApi/kickOutRoom", r -> {
            String target = r.need("user_id", "请选择用户");
            Live l = manage(st, r, target);
            l.leave(target);
            l.forbid.add(target);
            r.info = "已将TA踢出房间";
            return "";
        });

        // type 1 bans the user from the room's chat, 2 lifts the ban
        s.route("/Api/UserRoomApi/setRoomBanned", r -> {
            String target = r.need("user_id", "请选择用户");
            Live l = manage(st, r, target);
            if (r.i("type", 1) == 2) l.banned.remove(target);
            else l.banned.add(target);
            r.info = r.i("type", 1) == 2 ? "已解除禁言" : "已禁言";
            return "";
        });

        s.route("/Api/UserRoomApi/deleteRoomBanned", r -> {
            String target = r.need("user_id", "请选择用户");
            manage(st, r, target).banned.remove(target);
            r.info = "已解除禁言";
            return "";
        });

        // an empty password unlocks the room
        s.route("/Api/UserRoomApi/setRoomPassword", r -> {
            manage(st, r, null);
            JSONObject room = room(st, r);
            String password = r.p("password");
            if (!password.isEmpty() && !password.matches("\\d{4}")) throw new Fail("请输入4位数字密码");
            room.put("password", password);
            room.put("is_password", password.isEmpty() ? "0" : "1");
            r.info = password.isEmpty() ? "房间已解锁" : "房间已加锁";
            return "";
        });

        // type 1 collects the room, 2 uncollects it
        s.route("/Api/UserRoomApi/addRoomCollect", r -> {
            String room = room(st, r).getString("room_id");
            String me = st.me(r).getString("user_id");
            st.favorites.removeIf(f -> me.equals(f.getString("user_id")) && room.equals(f.getString("room_id")));
            if (r.i("type", 1) != 2) st.favorites.add(0, new JSONObject(true).fluentPut("user_id", me).fluentPut("room_id", room));
            r.info = r.i("type", 1) != 2 ? "收藏成功" : "已取消收藏";
            return "";
        });

        // tells the user's followers which room they are in
        s.route("/Api/UserRoomApi/informFans", r -> {
            JSONObject me = st.me(r);
            String id = me.getString("user_id");
            String room = null;
            for (String k : st.live.keySet()) if (st.live.get(k).online.contains(id)) room = k;
            if (room == null) throw new Fail("请先进入房间");
            int n = 0;
            for (JSONObject f : st.relations) {
                if (!"follow".equals(f.getString("kind")) || !id.equals(f.getString("to"))) continue;
                st.notices.add(new JSONObject(true).fluentPut("user_id", f.getString("user_id")).fluentPut("from", id).fluentPut("room_id", room)
                        .fluentPut("content", me.getString("nickname") + "正在" + st.rooms.get(room).getString("room_name") + "等你"));
                n++;
            }
            r.info = "已通知" + n + "位粉丝";
            return "";
        });

        s.route("/Api/UserRoomApi/roomOnLine", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (String id : live(st, room(st, r)).online) out.add(person(st.user(id), r));
            return IndexApi.page(out, r);
        });

        s.route("/Api/UserRoomApi/roomLineUser", r -> live(st, room(st, r)).queue.size());

        s.route("/Api/UserRoomApi/applyList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : live(st, room(st, r)).queue) out.add(person(st.user(q.getString("user_id")), r).fluentPut("pit_number", q.get("pit_number")));
            return IndexApi.page(out, r);
        });

        // type 1 seats one user, 2 each of a comma list, on the seat asked for or else the first free one
        s.route("/Api/UserRoomApi/agreeApply", r -> {
            Live l = manage(st, r, null);
            List<String> ids = Arrays.asList(r.need("user_id", "请选择用户").split(","));
            int seated = 0;
            for (JSONObject q : new ArrayList<>(l.queue)) {
                if (!ids.contains(q.getString("user_id"))) continue;
                int pit = free(l, q.getIntValue("pit_number")) ? q.getIntValue("pit_number") : 0;
                for (int i = 1; i <= 8 && pit == 0; i++) if (free(l, i)) pit = i;
                if (pit == 0) break;
                l.sit(q.getString("user_id"), pit);
                seated++;
            }
            if (seated == 0) throw new Fail("没有可上的麦位");
            r.info = "已同意上麦";
            return "";
        });

        s.route("/Api/UserRoomApi/deleteApply", r -> {
            List<String> ids = Arrays.asList(r.need("user_id", "请选择用户").split(","));
            manage(st, r, null).queue.removeIf(q -> ids.contains(q.getString("user_id")));
            r.info = "已移除";
            return "";
        });

        // a user (user_id) or a room (id)
        s.route("/Api/UserRoomApi/report", r -> {
            String me = st.me(r).getString("user_id");
            String content = r.need("content", "请输入举报内容");
            JSONObject report = new JSONObject(true).fluentPut("user_id", me).fluentPut("content", content);
            if (!r.p("user_id").isEmpty()) report.put("to", r.p("user_id"));
            else report.put("room_id", room(st, r).getString("room_id"));
            st.reports.add(report);
            r.info = "举报成功";
            return "";
        });

        s.route("/Api/UserCenterApi/userMoney", r -> st.me(r).getString("money"));

        // type 1: a gift from the shop (type 2: from the backpack) to each of user_id (a comma list), paid from the giver's money;
        // a recipient on a seat of room_id gains price × number in heart value
        s.route("/Api/UserCenterApi/giveGifts", r -> {
            JSONObject me = st.me(r);
            JSONObject gift = null;
            for (JSONObject g : st.gifts) if (g.getString("id").equals(r.p("gift_id"))) gift = g;
            int type = r.i("type", 1);
            if (gift == null || type != 1 && type != 2) throw new Fail("礼物不存在");
            int number = r.i("number", 0);
            if (number < 1) throw new Fail("请选择数量");
            List<String> to = Arrays.asList(r.need("user_id", "请选择赠送对象").split(","));
            BigDecimal money = new BigDecimal(me.getString("money"));
            BigDecimal cost = BigDecimal.valueOf((long) gift.getIntValue("price") * number * to.size());
            if (type == 2) GiftApi.take(st, me, gift.getString("id"), number * to.size()); // type 2: from the backpack
            else if (money.compareTo(cost) < 0) throw new Fail("余额不足");
            else me.put("money", money.subtract(cost).setScale(2).toPlainString());
            Live l = st.rooms.containsKey(r.p("room_id")) ? live(st, st.rooms.get(r.p("room_id"))) : null;
            for (String u : to) {
                JSONObject got = st.user(u); // the recipient earns the gift's worth in yuan
                if (got != null) got.put("earnings", new BigDecimal(got.getString("earnings")).add(BigDecimal.valueOf((long) gift.getIntValue("price") * number, 0)
                        .divide(BigDecimal.valueOf(st.goldRatio), 2, BigDecimal.ROUND_DOWN)).toPlainString());
                int seat = l == null ? 0 : l.seatOf(u);
                st.giftLog.add(new JSONObject(true).fluentPut("from", me.getString("user_id")).fluentPut("to", u).fluentPut("room_id", r.p("room_id"))
                        .fluentPut("gift_id", gift.getString("id")).fluentPut("number", number).fluentPut("time", System.currentTimeMillis() / 1000).fluentPut("pit_number", seat));
                if (seat > 0) l.pits[seat].put("xin_dong", l.pits[seat].getIntValue("xin_dong") + gift.getIntValue("price") * number);
            }
            r.info = "赠送成功";
            return "";
        });
    }

    static JSONObject room(Store st, Req r) {
        JSONObject room = st.rooms.get(r.p("id"));
        if (room == null) throw new Fail("房间不存在");
        return room;
    }

    static Live live(Store st, JSONObject room) {
        return st.live.computeIfAbsent(room.getString("room_id"), k -> new Live());
    }

    /** Seat pit_number, 1–9. */
    static int pit(Req r) {
        int pit = r.i("pit_number", 0);
        if (pit < 1 || pit > 9) throw new Fail("麦位不存在");
        return pit;
    }

    static boolean free(Live l, int pit) {
        return pit >= 1 && pit <= 9 && l.pits[pit].getString("user_id").isEmpty() && l.pits[pit].getIntValue("state") == 0;
    }

    static int role(Store st, JSONObject room, String uid) {
        if (uid.equals(room.getString("user_id"))) return OWNER;
        for (JSONObject a : st.admins) if (uid.equals(a.getString("user_id")) && room.getString("room_id").equals(a.getString("room_id"))) return ADMIN;
        return VISITOR;
    }

    /** The room of an owner's or admin's request; a target user, if any, must rank below them. */
    static Live manage(Store st, Req r, String target) {
        JSONObject room = room(st, r);
        int mine = role(st, room, st.me(r).getString("user_id"));
        if (mine == VISITOR || target != null && role(st, room, target) <= mine) throw new Fail("没有权限");
        return live(st, room);
    }

    static boolean collected(Store st, JSONObject room, String uid) {
        for (JSONObject f : st.favorites) if (uid.equals(f.getString("user_id")) && room.getString("room_id").equals(f.getString("room_id"))) return true;
        return false;
    }

    static boolean follows(Store st, String uid, String to) {
        for (JSONObject f : st.relations) if ("follow".equals(f.getString("kind")) && uid.equals(f.getString("user_id")) && to.equals(f.getString("to"))) return true;
        return false;
    }

    static JSONObject person(JSONObject u, Req r) {
        return RankApi.person(u, r).fluentPut("sex", u.getIntValue("sex")).fluentPut("age", u.getIntValue("age")).fluentPut("rank_id", u.getString("rank_id"));
    }

    /** Seats 1–9 with their users' names and pictures. */
    static JSONArray pits(Store st, Live l, Req r) {
        JSONArray out = new JSONArray();
        for (int i = 1; i <= 9; i++) {
            JSONObject p = new JSONObject(true);
            p.putAll(l.pits[i]);
            JSONObject u = st.user(p.getString("user_id"));
            p.put("nickname", u == null ? "" : u.getString("nickname"));
            p.put("head_picture", u == null ? "" : r.fileUrl(u.getString("head_picture")));
            p.put("dress_picture", "");
            out.add(p);
        }
        return out;
    }

    /** The room as the room socket tells it: {house_user, house_pit}. */
    static JSONObject house(Store st, JSONObject room, Req r) {
        Live l = live(st, room);
        JSONObject user = new JSONObject(true);
        for (String k : new String[]{"room_id", "room_name", "popularity", "label_name", "is_password"}) user.put(k, room.get(k));
        user.put("chatrooms", "room" + room.getString("room_id"));
        user.put("wheat", room.getOrDefault("wheat", "1"));
        user.put("cardiac", room.getOrDefault("cardiac", 1));
        user.put("apply_count", String.valueOf(l.queue.size()));
        return new JSONObject(true).fluentPut("house_user", user).fluentPut("house_pit", pits(st, l, r));
    }
}
