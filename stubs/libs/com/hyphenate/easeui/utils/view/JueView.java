// Stand-in for EaseUI's JueView (not served): a plain view showing the nobility level and its name as text.
package com.hyphenate.easeui.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class JueView extends TextView {
    public JueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJue(String nobility_id, String nobility_name) {
        setText(nobility_name == null || nobility_name.isEmpty() ? "" : nobility_name);
    }
}
