// Stand-in for EaseUI (not served): the list of chat conversations, each row the other side's name, the latest message and its time.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    /**
     * Rows carry no avatar or unread count, both of which EaseUI's own rows show, and are built in
     * code rather than from EaseUI's row layout.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** A row: name and time on the first line, the latest message under them. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                row.setPadding(pad, pad, pad, pad);
                LinearLayout top = new LinearLayout(getContext());
                top.addView(new TextView(getContext()), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                top.addView(new TextView(getContext()));
                row.addView(top);
                row.addView(new TextView(getContext()));
            }
            EMConversation c = getItem(position);
            EMMessage last = c.getLastMessage();
            LinearLayout top = (LinearLayout) row.getChildAt(0);
            ((TextView) top.getChildAt(0)).setText(TextUtils.isEmpty(c.getExtField()) ? c.conversationId() : c.getExtField());
            ((TextView) top.getChildAt(1)).setText(last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            TextView message = (TextView) row.getChildAt(1);
            message.setSingleLine();
            message.setText(last == null ? "" : last.getBody().getMessage());
            return row;
        }
    };

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows these conversations, in this order. */
    public void init(List<EMConversation> conversationList) {
        conversations.clear();
        conversations.addAll(conversationList);
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
