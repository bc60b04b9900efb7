/*
 * Lets the user choose labels from two categories, id 1 for games and id 2 for feelings, each
 * shown in a three-column grid. Both LabelAdapter instances share the chosen set: a tap in either
 * grid toggles one id in it, and both grids draw selection from it. Choices survive paging because
 * the ids stay in the set when a page is replaced. initData requests page 1 of each category, the
 * refresh buttons request the next page, and labelSuccess routes each reply by category id. Commit
 * sends the set as a comma list to addLabel, and either addLabelSuccess or skip closes the screen.
 */
package com.renvalor.xqipao.ui.login.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.LabelModel;
import com.renvalor.xqipao.ui.login.adapter.LabelAdapter;
import com.renvalor.xqipao.ui.login.contacter.LabelContacts;
import com.renvalor.xqipao.ui.login.presenter.LabelPresenter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the user's labels after login, from a games group and a feelings group; each group's
 * refresh shows its next page.
 */
@Route(path = "/me/LabelActivity")
public class LabelActivity extends BaseActivity<LabelPresenter> implements LabelContacts.View {
    private static final String GAME = "1";
    private static final String EMOTION = "2";

    @BindView(R.id.tv_game_f5)
    TextView tvGameF5;
    @BindView(R.id.recyclerView_game)
    RecyclerView recyclerViewGame;
    @BindView(R.id.tv_emotion_f5)
    TextView tvEmotionF5;
    @BindView(R.id.recyclerView_emotion)
    RecyclerView recyclerViewEmotion;

    /**
     * LinkedHashSet keeps the ids unique and in tap order, so taps on 7 then 3 are committed as
     * 7,3.
     */
    private final Set<String> chosen = new LinkedHashSet<>();
    private final LabelAdapter gameAdapter = new LabelAdapter(chosen);
    private final LabelAdapter emotionAdapter = new LabelAdapter(chosen);
    private int gamePage = 1;
    private int emotionPage = 1;

    public LabelActivity() {
        super(R.layout.activity_label);
    }

    @Override
    protected void initView() {
        for (RecyclerView recyclerView : new RecyclerView[]{recyclerViewGame, recyclerViewEmotion}) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        recyclerViewGame.setAdapter(gameAdapter);
        recyclerViewEmotion.setAdapter(emotionAdapter);
        BaseQuickAdapter.OnItemClickListener listener = (adapter, view, position) -> {
            String id = ((LabelModel) adapter.getItem(position)).getId();
            // remove returns false when the id was absent, so this one line toggles: a chosen id
            // is dropped and a new one is added.
            if (!chosen.remove(id)) chosen.add(id);
            // Only this cell is redrawn, and LabelAdapter.convert reads its selected state from
            // chosen.
            adapter.notifyItemChanged(position);
        };
        gameAdapter.setOnItemClickListener(listener);
        emotionAdapter.setOnItemClickListener(listener);
    }

    @Override
    protected void initData() {
        MvpPre.indexLabel(GAME, gamePage);
        MvpPre.indexLabel(EMOTION, emotionPage);
    }

    @Override
    protected LabelPresenter bindPresenter() {
        return new LabelPresenter(this, this);
    }

    @Override
    public void showLoadings() {
        showLoading();
    }

    @Override
    public void disLoadings() {
        disLoading();
    }

    /**
     * Any category id other than GAME, including null, goes to the emotion grid; setNewData
     * replaces the page shown there.
     */
    @Override
    public void labelSuccess(String categoryId, List<LabelModel> list) {
        (GAME.equals(categoryId) ? gameAdapter : emotionAdapter).setNewData(list);
    }

    @Override
    public void addLabelSuccess() {
        finish();
    }

    @OnClick({R.id.tv_game_f5, R.id.tv_emotion_f5, R.id.tv_commit, R.id.iv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_game_f5:
                // Pre-increment, so the first refresh asks for page 2; the counter only grows.
                MvpPre.indexLabel(GAME, ++gamePage);
                break;
            case R.id.tv_emotion_f5:
                MvpPre.indexLabel(EMOTION, ++emotionPage);
                break;
            case R.id.tv_commit:
                // With nothing chosen, a toast is shown and nothing is sent.
                if (chosen.isEmpty()) {
                    ToastUtils.showShort("请选择标签");
                    return;
                }
                MvpPre.addLabel(TextUtils.join(",", chosen));
                break;
            case R.id.iv_skip:
                finish();
                break;
        }
    }
}
