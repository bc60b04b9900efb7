package com.renvalor.qipao.ui.fragment2.vipcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.base.WebViewActivity;
import com.renvalor.qipao.ui.fragment2.vipcenter.juewei.JueWeiFragment;
import com.renvalor.xqipao.ui.home.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 13: the VIP centre, nobility titles and dress-up, from the me tab (user 1: 100 coins, 1340 coins of gifts given). */
public class VipCenterTest extends AppTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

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
        waitFor(() -> text(root, R.id.tv_level).equals("VIP 1"));
        assertEquals("1340", text(root, R.id.tv0));
        assertEquals("2000", text(root, R.id.tv1));
        click(vip, R.id.tv_shuo_ming);
        assertTrue(waitForStart(vip, WebViewActivity.class).getStringExtra("url").endsWith("/Api/PublicApi/member"));
        View duke = tab(vip, JueWeiFragment.class);
        waitFor(() -> duke.findViewById(R.id.ll_duke_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, duke.findViewById(R.id.ll_duke).getVisibility());
        assertEquals("骑士开启", text(duke, R.id.tv0));
    }
}
