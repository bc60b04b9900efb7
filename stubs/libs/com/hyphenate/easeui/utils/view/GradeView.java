// Stand-in for EaseUI's GradeView (not served): a plain view showing the rank level and its name as text.
package com.hyphenate.easeui.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradeView extends TextView {
    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrade(String rank_id, String rank_name) {
        setText(rank_name == null || rank_name.isEmpty() ? "" : rank_name);
    }
}
