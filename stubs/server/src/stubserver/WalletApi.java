// Stand-in for the app's backend (not available): the wallet (balance, recharge and billing, history, withdraw, accounts, earnings, asset password).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public final class WalletApi {
    private static final int PAGE = 10;

    private WalletApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        for (Object o : st.load("recharges.json")) st.orders.add((JSONObject) o);
        for (Object o : st.load("money_log.json")) st.moneyLog.add((JSONObject) o);
        for (Object o : st.load("banks.json")) st.banks.add((JSONObject) o);

        s.route("/api/user/myInfo", r -> st.view(st.me(r), r));
        s.route("/Api/UserCenterApi/goldRatio", r -> st.goldRatio);

        // an unpaid order of number coins (a multiple of 100), paid by type 1 WeChat or 2 Alipay
        s.route("/api/UserCenterApi/userRechargeMoney", r -> {
            JSONObject me = st.me(r);
            int number = r.i("number", 0);
            if (number <= 0 || number % 100 != 0) throw new Fail("充值的金额必须是100的倍数");
            int type = r.i("type", 0);
            if (type != 1 && type != 2) throw new Fail("请选择支付方式");
            JSONObject o = new JSONObject(true).fluentPut("id", String.valueOf(st.orders.size() + 1)).fluentPut("user_id", me.getString("user_id"))
                    .fluentPut("number", number).fluentPut("type", type).fluentPut("paid", false).fluentPut("add_time", now());
            st.orders.add(o);
            return o.getString("id");
        });
        // what the app hands to Alipay / WeChat for an unpaid order of its own, priced number / ratio yuan
        s.route("/Api/Payment/payment", r -> {
            JSONObject o = unpaid(st, r, 2);
            // The string has only app_id, out_trade_no, total_amount and subject, with no method
            // or sign field. A real Alipay app payment takes a signed order string, so this one
            // cannot start an actual payment.
            return "app_id=stub&out_trade_no=" + o.getString("id") + "&total_amount=" + yuan(st, o) + "&subject=" + o.getIntValue("number") + "金币";
        });
        s.route("/Api/Wxpay/payment", r -> {
            JSONObject o = unpaid(st, r, 1);
            // Here prepayid is built from the order id and sign holds the fee as plain text.
            // WeChat Pay's app payment instead needs a prepay id issued by WeChat and a signature
            // over these fields, so these parameters cannot start a real payment.
            return new JSONObject(true).fluentPut("appid", "wxstub").fluentPut("partnerid", "stub").fluentPut("prepayid", "wx" + o.getString("id"))
                    .fluentPut("noncestr", Long.toHexString(st.random.nextLong())).fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .fluentPut("package", "Sign=WXPay").fluentPut("sign", "fee=" + yuan(st, o));
        });

        s.route("/Api/UserCenterApi/userRechargeList", r -> {
            String me = st.me(r).getString("user_id");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : page(r, st.orders, o -> o.getBooleanValue("paid") && o.getString("user_id").equals(me))) {
                list.add(new JSONObject(true).fluentPut("remark", "充值" + o.getIntValue("number") + "金币").fluentPut("add_time", o.getString("add_time"))
                        .fluentPut("money", String.valueOf(o.getIntValue("number"))));
            }
            return list;
        });
        s.route("/Api/UserCenterApi/userMoneyLog", r -> {
            String me = st.me(r).getString("user_id");
            return page(r, st.moneyLog, l -> l.getString("user_id").equals(me));
        });

        s.route("/Api/UserCenterApi/userWithdraw", r -> {
            JSONObject me = st.me(r);
            if (bank(st, me, r.p("bank_id")) == null) throw new Fail("请选择提现账户");
            BigDecimal n = amount(r, "请输入提现金额");
            BigDecimal earnings = new BigDecimal(me.getString("earnings"));
            if (n.compareTo(earnings) > 0) throw new Fail("可提现金额不足");
            me.put("earnings", earnings.subtract(n).setScale(2).toPlainString());
            r.info = "提现申请已提交";
            return "";
        });

        s.route("/api/UserCenterApi/userBank", r -> {
            String me = st.me(r).getString("user_id");
            return page(r, st.banks, b -> b.getString("user_id").equals(me));
        });
        s.route("/Api/UserCenterApi/deleteBank", r -> {
            JSONObject b = bank(st, st.me(r), r.p("id"));
            if (b == null) throw new Fail("账户不存在");
            st.banks.remove(b);
            r.info = "删除成功";
            return "";
        });
        // bank_type 1 Alipay, 2 WeChat (account and name), 3 bank card (also bank, mobile, branch, ID number)
        s.route("/Api/UserCenterApi/addUserBank", r -> {
            JSONObject me = st.me(r);
            int type = r.i("bank_type", 0);
            if (type < 1 || type > 3) throw new Fail("请选择账户类型");
            JSONObject b = new JSONObject(true);
            int id = 0;
            for (JSONObject each : st.banks) id = Math.max(id, each.getIntValue("id"));
            b.put("id", String.valueOf(id + 1));
            b.put("user_id", me.getString("user_id"));
            b.put("bank_type", type);
            b.put("bank_num", r.need("bank_num", "请输入账号"));
            b.put("cardholder", r.need("cardholder", "请输入所属人姓名"));
            if (type == 3) {
                b.put("bank_name", r.need("bank_name", "请输入开户行"));
                b.put("mobile", r.need("mobile", "请输入银行预留手机号"));
                b.put("bank_zhi", r.need("bank_zhi", "请输入省份城市开户支行"));
                b.put("card_number", r.need("card_number", "请输入身份证号"));
            }
            st.banks.add(b);
            r.info = "添加成功";
            return "";
        });

        // number yuan of earnings become number × ratio coins
        s.route("/Api/UserCenterApi/convertEarnings", r -> {
            JSONObject me = st.me(r);
            if (!me.containsKey("asset_password")) throw new Fail("请先设置二级密码");
            if (!me.getString("asset_password").equals(r.p("password"))) throw new Fail("二级密码错误");
            BigDecimal n = amount(r, "请输入兑换金额");
            BigDecimal earnings = new BigDecimal(me.getString("earnings"));
            if (n.compareTo(earnings) > 0) throw new Fail("收益不足");
            me.put("earnings", earnings.subtract(n).setScale(2).toPlainString());
            credit(st, me, n.multiply(BigDecimal.valueOf(st.goldRatio)), "收益兑换", 7);
            r.info = "兑换成功";
            return "";
        });
        s.route("/Api/UserCenterApi/setSecondPassword", r -> {
            JSONObject me = st.me(r);
            String password = r.p("password");
            if (!password.matches("\\d{6}")) throw new Fail("请输入6位数字密码");
            if (!password.equals(r.p("password_again"))) throw new Fail("两次输入的密码不一致");
            me.put("asset_password", password);
            r.info = "设置成功";
            return "";
        });
    }

    /**
     * Billing's notice that an order is paid (only tests send it; the payment stand-ins answer unpaid):
     * the order's coins join the payer's balance.
     */
    public static void paid(Store st, String orderId) {
        synchronized (st) {
            for (JSONObject o : st.orders) {
                if (o.getString("id").equals(orderId) && !o.getBooleanValue("paid")) {
                    o.put("paid", true);
                    credit(st, st.user(o.getString("user_id")), BigDecimal.valueOf(o.getIntValue("number")), "充值", 1);
                }
            }
        }
    }

    private static void credit(Store st, JSONObject u, BigDecimal coins, String content, int changeType) {
        u.put("money", new BigDecimal(u.getString("money")).add(coins).setScale(2).toPlainString());
        st.moneyLog.add(new JSONObject(true).fluentPut("user_id", u.getString("user_id")).fluentPut("content", content)
                .fluentPut("change_time", now()).fluentPut("change_type", changeType).fluentPut("user_money", coins.setScale(2).toPlainString()));
    }

    /** The caller's unpaid order id, made for this way of paying. */
    private static JSONObject unpaid(Store st, Req r, int type) {
        JSONObject me = st.me(r);
        for (JSONObject o : st.orders) {
            if (o.getString("id").equals(r.p("id")) && o.getString("user_id").equals(me.getString("user_id"))) {
                if (o.getBooleanValue("paid")) throw new Fail("订单已支付");
                if (o.getIntValue("type") != type) throw new Fail("支付方式与订单不符");
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private static String yuan(Store st, JSONObject order) {
        return BigDecimal.valueOf(order.getIntValue("number")).divide(BigDecimal.valueOf(st.goldRatio), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JSONObject bank(Store st, JSONObject me, String id) {
        for (JSONObject b : st.banks) if (b.getString("id").equals(id) && b.getString("user_id").equals(me.getString("user_id"))) return b;
        return null;
    }

    private static BigDecimal amount(Req r, String missing) {
        try {
            BigDecimal n = new BigDecimal(r.need("number", missing));
            if (n.signum() > 0) return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail("请输入正确的金额");
    }

    /** Page p (from 1) of the matching rows, newest first. */
    private static List<JSONObject> page(Req r, List<JSONObject> all, Predicate<JSONObject> mine) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) if (mine.test(all.get(i))) rows.add(all.get(i));
        int from = (Math.max(r.i("p", 1), 1) - 1) * PAGE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + PAGE, rows.size()));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
