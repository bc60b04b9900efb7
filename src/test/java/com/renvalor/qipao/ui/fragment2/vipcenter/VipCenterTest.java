/*
 * Walks the VIP centre, the nobility purchase and renewal flow, and the dress-up screen, checking
 * screen text against values in server.store. Fragment content is reached by finding the fragment
 * of a given type in the activity's support FragmentManager and searching its view. Activity
 * content is searched from the window's decor view. Purchases go through buy, which waits for the
 * six price rows, and pick, which selects a row, checks its price and submits. The stored money
 * and nobility_end then show what was charged and for how long.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.base.WebViewActivity;
import com.renvalor.qipao.ui.fragment2.dress.DressActivity;
import com.renvalor.qipao.ui.fragment2.dress.dressright.DressRightFragment;
import com.renvalor.qipao.ui.fragment2.vipcenter.juewei.JueWeiFragment;
import com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke.BuyDukeActivity;
import com.renvalor.xqipao.ui.home.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The VIP centre, nobility titles and dress-up, from the me tab (user 1: 100 coins, 1340 coins of gifts given). */
public class VipCenterTest extends AppTest {

    /**
     * Searches a view subtree rather than an activity, so it works on a fragment's view or a
     * window's decor view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view of the first fragment of the given type, failing the test with the type's
     * simple name if none is found. Only fragments added directly to the activity's manager are
     * seen, not ones in child managers.
     */
    static View tab(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void vipCentreShowsMyLevelItsProgressAndTheNoTitlePanel() {
        logIn();
        Activity me = show(MeFragment.newInstance("我的")).getActivity();
        click(me, R.id.rl_vip);
        Intent open = waitForStart(me, VipCenterActivity.class);
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class, open).setup().get();
        View root = vip.getWindow().getDecorView();
        // Once the level reads VIP 1, tv0 and tv1 hold the progress pair 1340 and 2000.
        waitFor(() -> text(root, R.id.tv_level).equals("VIP 1"));
        assertEquals("1340", text(root, R.id.tv0));
        assertEquals("2000", text(root, R.id.tv1));
        click(vip, R.id.tv_shuo_ming);
        // The explanation link opens the member page in WebViewActivity.
        assertTrue(waitForStart(vip, WebViewActivity.class).getStringExtra("url").endsWith("/Api/PublicApi/member"));
        View duke = tab(vip, JueWeiFragment.class);
        // Holding no title, the fragment shows its no-title panel and hides the held-title one.
        waitFor(() -> duke.findViewById(R.id.ll_duke_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, duke.findViewById(R.id.ll_duke).getVisibility());
        assertEquals("骑士开启", text(duke, R.id.tv0));
    }

    private BuyDukeActivity buy(Intent intent) {
        BuyDukeActivity buy = Robolectric.buildActivity(BuyDukeActivity.class, intent).setup().get();
        // Six laid-out rows mean the price options have arrived.
        waitFor(() -> ((RecyclerView) buy.findViewById(R.id.rv)).getChildCount() == 6);
        return buy;
    }

    /**
     * position indexes laid-out rows, and the shown total must equal price before submitting.
     */
    private void pick(BuyDukeActivity buy, int position, String price) {
        ((RecyclerView) buy.findViewById(R.id.rv)).getChildAt(position).performClick();
        assertEquals(price, text(buy.getWindow().getDecorView(), R.id.tv_money));
        click(buy, R.id.btn_submit);
    }

    @Test
    public void buyingATitlePaysFromTheBalanceAndTheHeldTitleRenewsAtItsRenewPrice() {
        logIn();
        ActivityController<VipCenterActivity> centre = Robolectric.buildActivity(VipCenterActivity.class).setup();
        View duke = tab(centre.get(), JueWeiFragment.class);
        duke.findViewById(R.id.btn_buy).performClick();
        BuyDukeActivity buy = buy(waitForStart(centre.get(), BuyDukeActivity.class));
        // The ¥300 option is more than the 100.00 balance and is refused. The ¥60 one succeeds,
        // leaving 100.00 − 60 = 40.00.
        pick(buy, 1, "￥300");
        waitForToast("余额不足，请先充值");
        pick(buy, 0, "￥60");
        waitFor(buy::isFinishing);
        assertEquals("40.00", server.store.user("1").getString("money"));
        centre.pause().resume();
        waitFor(() -> text(duke, R.id.tv_duke).equals("骑士"));
        long end = server.store.user("1").getLongValue("nobility_end");
        // nobility_end is in seconds, so it is multiplied by 1000 for Date and formatted in the
        // default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(end * 1000)), text(duke, R.id.tv_time));
        duke.findViewById(R.id.btn_xufei).performClick();
        BuyDukeActivity renew = buy(waitForStart(centre.get(), BuyDukeActivity.class));
        // Renewing the held title opens the buy screen already at ¥50, not the ¥60 paid the first
        // time.
        assertEquals("￥50", text(renew.getWindow().getDecorView(), R.id.tv_money));
        // The balance is set back to 100.00 so the renewal can be paid, leaving 100.00 − 50 =
        // 50.00.
        server.store.user("1").put("money", "100.00");
        pick(renew, 0, "￥50");
        waitFor(renew::isFinishing);
        assertEquals("50.00", server.store.user("1").getString("money"));
        // Renewal adds 30 days to the existing end: 30 × 86400 = 2,592,000 seconds.
        assertEquals(end + 30 * 86400, server.store.user("1").getLongValue("nobility_end"));
    }

    @Test
    public void aClosedBuyScreenHearsNoMorePayments() {
        logIn();
        ActivityController<BuyDukeActivity> buy = Robolectric.buildActivity(BuyDukeActivity.class).setup();
        buy.destroy();
        // After destroy the activity must no longer be registered on the default EventBus, so
        // later payment events are not delivered to it.
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(buy.get()));
    }

    @Test
    public void dressUpPreviewsAFrameAndAppliesAndCancelsOneOfMine() {
        logIn();
        Activity me = show(MeFragment.newInstance("我的")).getActivity();
        click(me, R.id.rl_dress_up);
        DressActivity dress = Robolectric.buildActivity(DressActivity.class, waitForStart(me, DressActivity.class)).setup().get();
        RecyclerView catalogue = dress.findViewById(R.id.rv);
        // Four catalogue items. Clicking the second previews it by giving iv_dress a drawable.
        waitFor(() -> catalogue.getChildCount() == 4);
        assertEquals("VIP10头像框", text(catalogue.getChildAt(1), R.id.tv_name));
        catalogue.getChildAt(1).performClick();
        waitFor(() -> ((android.widget.ImageView) dress.findViewById(R.id.iv_dress)).getDrawable() != null);
        View mine = tab(dress, DressRightFragment.class);
        RecyclerView frames = mine.findViewById(R.id.rv);
        // User 1 owns one frame, and the submit button stays hidden until it is selected.
        waitFor(() -> frames.getChildCount() == 1);
        assertEquals(View.GONE, mine.findViewById(R.id.btn_submit).getVisibility());
        frames.getChildAt(0).performClick();
        assertEquals("立即装扮", text(mine, R.id.btn_submit));
        mine.findViewById(R.id.btn_submit).performClick();
        waitForToast("装扮成功");
        // Applying stores dress_id 1 on user 1, and the button then turns into the cancel action.
        assertEquals("1", server.store.user("1").getString("dress_id"));
        waitFor(() -> text(mine, R.id.btn_submit).equals("取消使用"));
        mine.findViewById(R.id.btn_submit).performClick();
        waitForToast("已取消使用");
        waitFor(() -> mine.findViewById(R.id.btn_submit).getVisibility() == View.GONE);
        // Cancelling must leave no dress_id value, since fastjson's getString gives null both for
        // a missing key and a null value.
        assertEquals(null, server.store.user("1").getString("dress_id"));
    }
}
