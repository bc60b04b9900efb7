package com.renvalor.xqipao.utils.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A seat's game: "?" while a game runs, then its result, and nothing once it is over.
 */
public class GameImgView extends AppCompatTextView {
    public GameImgView(Context context) {
        super(context);
    }

    public GameImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startGame() {
        setText("?");
    }

    public void setGameResult(String userId, String gameResult, String lotteryId) {
        setText(gameResult);
    }

    public void overGame() {
        setText("");
    }
}
