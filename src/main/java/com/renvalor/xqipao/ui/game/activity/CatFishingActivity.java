/*
 * The screen and the presenter talk through CatFishingContacts: taps call presenter requests, and
 * the presenter answers through the View methods here. The number field holds the chosen cast
 * count and is sent with each start. The balance is fetched on every resume and again after each
 * win. The progress ring goes to 50 when a round starts, to 100 when the prizes arrive and back to
 * 0 on failure. Help, jackpot and ranking answers all appear in one plain alert dialog built by
 * show.
 */
package com.renvalor.xqipao.ui.game.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.ui.fragment2.mywallet.charge.ChargeActivity;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.CatFishingModel;
import com.renvalor.xqipao.data.CatHelpModel;
import com.renvalor.xqipao.data.EggGiftModel;
import com.renvalor.xqipao.data.WinJackpotModel;
import com.renvalor.xqipao.ui.game.contacts.CatFishingContacts;
import com.renvalor.xqipao.ui.game.presenter.CatFishingPresenter;
import com.renvalor.xqipao.utils.view.CircularProgressView;

import java.util.List;

/**
 * Kitty fishing: pick 1, 10 or 100 casts and fish; the server takes the coins and puts the prizes
 * in the backpack, and the prizes are shown here.
 */
public class CatFishingActivity extends BaseActivity<CatFishingPresenter> implements CatFishingContacts.View {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.circular_progress_view)
    CircularProgressView circularProgressView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /** Casts per round: 1, 10 or 100. */
    private int number = 1;

    public CatFishingActivity() {
        super(R.layout.activity_cat_fishing);
    }

    @Override
    protected CatFishingPresenter bindPresenter() {
        // The activity is passed both as the view that receives answers and as the context.
        return new CatFishingPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The label starts at ×1 to match number's default.
        tvCount.setText("钓鱼 ×" + number);
    }

    @Override
    protected void initData() {
    }

    /** The balance is read again on every return, e.g. from the recharge screen. */
    @Override
    protected void onResume() {
        super.onResume();
        MvpPre.getBalance();
    }

    @OnClick({R.id.rl_recharge, R.id.iv_ranking, R.id.iv_help, R.id.iv_jackpot, R.id.iv_100, R.id.iv_1, R.id.iv_10, R.id.rl_start, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_recharge:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.iv_ranking:
                MvpPre.getWinRanking();
                break;
            case R.id.iv_help:
                MvpPre.getCatHelp();
                break;
            case R.id.iv_jackpot:
                MvpPre.getCatWinJackpot();
                break;
            case R.id.iv_1:
            case R.id.iv_10:
            case R.id.iv_100:
                // One case serves all three buttons, and the tapped id picks the count: iv_10 sets
                // number to 10 and the label to ×10. Nothing is sent until rl_start.
                number = view.getId() == R.id.iv_1 ? 1 : view.getId() == R.id.iv_10 ? 10 : 100;
                tvCount.setText("钓鱼 ×" + number);
                break;
            case R.id.rl_start:
                // The ring sits at the halfway mark while the request runs; fishingSuccess or
                // fishingFail moves it on.
                circularProgressView.setProgress(50);
                MvpPre.startFishing(number);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setBalance(String balance) {
        tvNum.setText("金币：" + balance);
    }

    @Override
    public void fishingSuccess(List<EggGiftModel> gifts) {
        circularProgressView.setProgress(100);
        StringBuilder text = new StringBuilder("获得");
        // Each prize appends its title and count, so two prizes give "获得  A × 1  B × 3"; an empty
        // list leaves just "获得".
        for (EggGiftModel gift : gifts) text.append("  ").append(gift.prize_title).append(" × ").append(gift.number);
        tvText.setText(text);
        // Only the first prize's picture is shown; with no prizes the image keeps whatever it
        // showed before.
        if (!gifts.isEmpty()) Glide.with(this).load(gifts.get(0).picture).into(ivImg);
        // The balance is read again because the round spent coins.
        MvpPre.getBalance();
    }

    @Override
    public void fishingFail() {
        circularProgressView.setProgress(0);
    }

    @Override
    public void setHelp(CatHelpModel model) {
        // The help text arrives as HTML and is rendered into styled text for the dialog.
        show("帮助", Html.fromHtml(model.content));
    }

    @Override
    public void setJackpot(List<WinJackpotModel> list) {
        StringBuilder text = new StringBuilder();
        for (WinJackpotModel m : list) text.append(m.name).append("  ").append(m.price).append("金币\n");
        show("奖池", text);
    }

    @Override
    public void setRanking(List<CatFishingModel> list) {
        StringBuilder text = new StringBuilder();
        // Ranks count from 1, so the list's first entry shows as "1.".
        for (int i = 0; i < list.size(); i++) text.append(i + 1).append(". ").append(list.get(i).nickname).append("  ").append(list.get(i).number).append('\n');
        show("排行", text);
    }

    private void show(String title, CharSequence message) {
        // A null listener on the button means a tap just dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * The loading callbacks do nothing, so no spinner shows on this screen.
     */
    @Override
    public void showLoadings() {
    }

    @Override
    public void disLoadings() {
    }
}
