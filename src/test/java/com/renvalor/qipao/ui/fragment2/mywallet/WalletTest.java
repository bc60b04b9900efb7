/*
 * Tests the wallet and every screen it opens against the stub server. Each test starts from the
 * same state, set up before it: user 1 logged in and the wallet showing a balance of 100.00. The
 * open helper clicks a control, waits for the intent it starts, and builds that screen from the
 * intent. Assertions read both the labels and user 1's live store record, so changes made on the
 * server, such as balances after payment, withdrawal or conversion, are checked directly. Payment
 * completion reaches the recharge screen only through an EventBus event, posted after the store
 * has been marked paid.
 */
package com.renvalor.qipao.ui.fragment2.mywallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment2.myshouyi.MyShowYiActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.cash.CashActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccount.CashAccountActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccount.CashAccountAdapter;
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd.CashAccountAddActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd.CashAccountAddActivity2;
import com.renvalor.qipao.ui.fragment2.mywallet.charge.ChargeActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.chargelist.ChargeListActivity;
import com.renvalor.qipao.ui.fragment2.mywallet.turnover.TurnOverActivity;
import com.renvalor.qipao.util.pay.PayEvent;
import com.renvalor.xqipao.ui.me.activity.SecondLevelPasswordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and the screens it opens, against the stub server (seeded user 1: 100.00 coins, 12.50 earnings, one Alipay account). */
public class WalletTest extends AppTest {
    /**
     * The wallet opened before each test; other screens are opened from it.
     */
    private MyWalletActivity wallet;

    /**
     * Waiting for the seeded balance makes sure the wallet has loaded before any test clicks on
     * it.
     */
    @Before
    public void openWallet() {
        logIn();
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(wallet, R.id.tv_money).equals("100.00"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Clicks the control, waits for the intent it started, and returns the target screen built and
     * set up from that same intent.
     */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Activity from, int id, Class<A> screen) {
        click(from, id);
        return (A) Robolectric.buildActivity(screen, waitForStart(from, screen)).setup().get();
    }

    /**
     * Returns user 1's live store record, so each read sees the server's current money and
     * earnings.
     */
    private JSONObject me() {
        return server.store.user("1");
    }

    @Test
    public void aUserInfoThatParsesToNothingKeepsTheUserAndTheBalance() {
        // A null user info must leave both the shown balance and the app's current user untouched.
        wallet.userInfo(null);
        assertEquals("100.00", text(wallet, R.id.tv_money));
        assertNotNull(MyApplication.getInstance().user);
    }

    @Test
    public void walletShowsTheBalanceAndOpensEachWay() {
        open(wallet, R.id.ll0, TurnOverActivity.class);
        open(wallet, R.id.ll1, CashAccountActivity.class);
        open(wallet, R.id.ll2, MyShowYiActivity.class);
        open(wallet, R.id.btn_submit, CashActivity.class);
        open(wallet, R.id.btn_cahrge, ChargeActivity.class);
        // The route path reaches the wallet too, checked by its start from the wallet itself.
        ARouter.getInstance().build("/me/MyWalletsActivity").navigation();
        waitForStart(wallet, MyWalletActivity.class);
    }

    @Test
    public void rechargeMakesTheOrderAndStaysUnpaidUntilBillingSaysPaid() {
        ChargeActivity charge = open(wallet, R.id.btn_cahrge, ChargeActivity.class);
        waitFor(() -> text(charge, R.id.tv_money).equals("100.00"));
        // 250 is rejected because amounts must be multiples of 100.
        type(charge, R.id.et_money, "250");
        click(charge, R.id.btn_submit);
        waitForToast("充值的金额必须是100的倍数");
        type(charge, R.id.et_money, "300");
        // The button shows the price at one yuan for ten coins: 300 coins reads "支付30.00元".
        assertEquals("支付30.00元", text(charge, R.id.btn_submit));
        // Each submit creates an order on the server but leaves it unpaid, so a toast appears and
        // the screen stays open.
        click(charge, R.id.btn_submit); // WeChat is picked first
        waitForToast("支付未完成");
        click(charge, R.id.ll_ali);
        // The old toast is cleared so the next wait must see a toast from the Alipay submit.
        ShadowToast.reset();
        click(charge, R.id.btn_submit);
        waitForToast("支付未完成");
        List<JSONObject> orders = server.store.orders;
        // The last two orders are the WeChat one (type 1) and then the Alipay one (type 2).
        JSONObject wx = orders.get(orders.size() - 2), ali = orders.get(orders.size() - 1);
        assertEquals(1, wx.getIntValue("type"));
        assertEquals(2, ali.getIntValue("type"));
        assertFalse(ali.getBooleanValue("paid"));
        assertEquals("100.00", me().getString("money"));
        assertFalse(charge.isFinishing());

        // Only after the store marks the order paid and the pay event arrives does the screen
        // finish; this is checked right after posting, without a wait.
        WalletApi.paid(server.store, ali.getString("id"));
        EventBus.getDefault().post(new PayEvent(0));
        assertEquals(true, charge.isFinishing());
        ActivityController<MyWalletActivity> again = Robolectric.buildActivity(MyWalletActivity.class).setup();
        // A new wallet shows the credited balance: 100.00 plus the 300 coins paid gives 400.00.
        waitFor(() -> text(again.get(), R.id.tv_money).equals("400.00"));
    }

    @Test
    public void rechargeHistoryAndFundDetailsArePaged() {
        ChargeActivity charge = open(wallet, R.id.btn_cahrge, ChargeActivity.class);
        ChargeListActivity history = open(charge, R.id.iv_right, ChargeListActivity.class);
        // The recharge history pages ten at a time, newest first; after the base test's
        // failLoadMore helper the list must still grow to 11.
        waitFor(() -> history.getAdapter().getData().size() == 10);
        assertEquals("充值400金币", history.getAdapter().getData().get(0).getRemark());
        failLoadMore(history.findViewById(R.id.srl));
        ((SmartRefreshLayout) history.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> history.getAdapter().getData().size() == 11);

        TurnOverActivity details = open(wallet, R.id.ll0, TurnOverActivity.class);
        waitFor(() -> details.getAdapter().getData().size() == 10);
        // Fund details behave the same way. The eleventh entry, loaded after the failure, has
        // change_type 1.
        assertEquals("赠送礼物", details.getAdapter().getData().get(0).getContent());
        failLoadMore(details.findViewById(R.id.srl));
        ((SmartRefreshLayout) details.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> details.getAdapter().getData().size() == 11);
        assertEquals(1, details.getAdapter().getData().get(10).getChange_type());
    }

    @Test
    public void withdrawPicksAnAccountAndIsHeldToTheWithdrawableEarnings() {
        CashActivity cash = open(wallet, R.id.btn_submit, CashActivity.class);
        // The withdrawable amount comes from the seeded 12.50 of earnings.
        assertEquals("可提现金额¥12.50", text(cash, R.id.tv_hint));
        click(cash, R.id.btn_submit);
        waitForToast("请选择提现账户");
        CashAccountActivity accounts = open(cash, R.id.ll_account, CashAccountActivity.class);
        waitFor(() -> accounts.getAdapter().getData().size() == 1);
        // Picking the only account sets that screen's result, which is then handed back to the
        // cash screen as if the accounts screen had returned.
        accounts.getAdapter().getOnItemClickListener().onItemClick(accounts.getAdapter(), null, 0);
        shadowOf(cash).receiveResult(new Intent(cash, CashAccountActivity.class), shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("张三", text(cash, R.id.tv_name));
        // 20 exceeds the 12.50 that can be withdrawn, so it is refused with a toast.
        type(cash, R.id.et_money, "20");
        click(cash, R.id.btn_submit);
        waitForToast("可提现金额不足");
        // tv_all fills in the full withdrawable amount, so the request succeeds, the screen
        // finishes, and the stored earnings drop to 0.00.
        click(cash, R.id.tv_all);
        click(cash, R.id.btn_submit);
        waitForToast("提现申请已提交");
        assertEquals(true, cash.isFinishing());
        assertEquals("0.00", me().getString("earnings"));
    }

    @Test
    public void aFailedLoadMoreOfTheAccountsIsAskedForAgain() {
        // Ten extra accounts plus the seeded one make 11, one more than a page of ten.
        for (int i = 0; i < 10; i++) {
            server.store.banks.add(new JSONObject().fluentPut("id", String.valueOf(10 + i)).fluentPut("user_id", "1").fluentPut("bank_type", 1)
                    .fluentPut("bank_num", "zhangsan" + i).fluentPut("cardholder", "张三"));
        }
        CashAccountActivity accounts = open(wallet, R.id.ll1, CashAccountActivity.class);
        waitFor(() -> accounts.getAdapter().getData().size() == 10);
        failLoadMore(accounts.findViewById(R.id.srl));
        ((SmartRefreshLayout) accounts.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> accounts.getAdapter().getData().size() == 11);
    }

    @Test
    public void aClosedRechargeScreenHearsNoMorePayments() {
        ActivityController<ChargeActivity> charge = Robolectric.buildActivity(ChargeActivity.class).setup();
        // Destroying the recharge screen must unregister it from EventBus, so later pay events
        // never reach a finished screen.
        charge.destroy();
        assertFalse(EventBus.getDefault().isRegistered(charge.get()));
    }

    @Test
    public void accountsAreListedDeletedAndAdded() {
        CashAccountActivity accounts = open(wallet, R.id.ll1, CashAccountActivity.class);
        CashAccountAdapter adapter = accounts.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        // Deleting the only account through its iv_delete icon asks for confirmation. Afterwards
        // the list is empty, the store has no accounts, and the btn_add in the layout is hidden.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, accounts.findViewById(R.id.iv_delete), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> adapter.getData().isEmpty());
        assertEquals(View.GONE, accounts.findViewById(R.id.btn_add).getVisibility());
        assertEquals(0, server.store.banks.size());

        // With no accounts, the add button inside the adapter's empty view opens the bank-card
        // form.
        adapter.getEmptyView().findViewById(R.id.btn_add).performClick();
        CashAccountAddActivity2 card = (CashAccountAddActivity2) Robolectric.buildActivity(CashAccountAddActivity2.class,
                waitForStart(accounts, CashAccountAddActivity2.class)).setup().get();
        type(card, R.id.et_user_name, "张三");
        // The form validates its fields: with only the name filled, it asks for the bank name
        // first.
        click(card, R.id.btn_submit);
        waitForToast("请输入开户行");
        type(card, R.id.et_bank_name, "工商银行");
        type(card, R.id.et_bank_no, "6222000011112222");
        type(card, R.id.et_bank_address, "北京朝阳支行");
        type(card, R.id.et_user_no, "110101199001011234");
        type(card, R.id.et_user_phone, "13800000001");
        click(card, R.id.btn_submit);
        waitFor(card::isFinishing);
        // The card form's OK result makes the list reload, showing the new card as bank_type 3.
        shadowOf(accounts).receiveResult(new Intent(accounts, CashAccountAddActivity2.class), Activity.RESULT_OK, null);
        waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getBank_type() == 3);

        click(accounts, R.id.btn_add);
        CashAccountAddActivity wechat = (CashAccountAddActivity) Robolectric.buildActivity(CashAccountAddActivity.class,
                waitForStart(accounts, CashAccountAddActivity.class)).setup().get();
        // On the second add form, rb1 picks the type stored as 2, and that account is stored
        // second.
        click(wechat, R.id.rb1);
        type(wechat, R.id.et_bank_num, "wx_zhangsan");
        type(wechat, R.id.et_cardholder, "张三");
        click(wechat, R.id.btn_submit);
        waitFor(wechat::isFinishing);
        assertEquals(2, server.store.banks.get(1).getIntValue("bank_type"));
    }

    @Test
    public void earningsConvertOnlyWithTheAssetPassword() {
        MyShowYiActivity earnings = open(wallet, R.id.ll2, MyShowYiActivity.class);
        waitFor(() -> text(earnings, R.id.tv_money).equals("12.50"));
        // Converting earnings is refused until a second-level password has been set.
        click(earnings, R.id.btn_cahrge);
        waitForToast("请先设置二级密码");

        SecondLevelPasswordActivity set = Robolectric.buildActivity(SecondLevelPasswordActivity.class).setup().get();
        type(set, R.id.et_password, "123456");
        // Mismatched entries are rejected with a toast; matching ones save the password and finish
        // the screen.
        type(set, R.id.et_password_again, "654321");
        click(set, R.id.btn_submit);
        waitForToast("两次输入的密码不一致");
        type(set, R.id.et_password_again, "123456");
        click(set, R.id.btn_submit);
        waitFor(set::isFinishing);

        // A fresh earnings screen reloads the user, whose second_password flag must be 1 before
        // converting.
        MyShowYiActivity shown = open(wallet, R.id.ll2, MyShowYiActivity.class);
        waitFor(() -> MyApplication.getInstance().user.getSecond_password() == 1);
        convert(shown, "10", "000000");
        waitForToast("二级密码错误");
        // Converting 10 with the right password leaves 12.50 − 10 = 2.50 of earnings and adds 100
        // coins, taking the balance from 100.00 to 200.00.
        convert(shown, "10", "123456");
        waitFor(() -> text(shown, R.id.tv_money).equals("2.50"));
        assertEquals("200.00", me().getString("money"));
    }

    /**
     * Opens the convert dialog from the earnings screen, fills the amount and password in the
     * newest dialog, and submits it.
     */
    private static void convert(Activity screen, String number, String password) {
        click(screen, R.id.btn_cahrge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText(number);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.btn_submit).performClick();
    }
}
