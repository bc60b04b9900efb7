/*
 * Shows each MusicTable entry as a row with its title and author, highlighting the row whose song
 * id equals the adapter's selected id in pink with a marker icon, and drawing every other row in
 * white with a delete icon. setSongid stores a new selection and rebinds all rows, while taps on
 * the icon reach the adapter's child-click listener.
 */
package com.renvalor.xqipao.utils.dialog;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.xqipao.db.MusicTable;

public class MusicListAdapter extends BaseQuickAdapter<MusicTable, BaseViewHolder> {

    /**
     * Starts at 0, so until setSongid is called only an entry whose songid is 0 is highlighted.
     */
    private int songid = 0;

    public MusicListAdapter() {
        super(R.layout.item_music_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicTable item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_music_name = helper.getView(R.id.tv_music_name);
        ImageView iv_music_list_del = helper.getView(R.id.iv_music_list_del);

        tv_title.setText(item.getTitle() == null ? "" : item.getTitle());
        // The author gets a " - " prefix so the two views read as "Title - Author"; a null author
        // leaves this view empty.
        tv_music_name.setText(item.getAuthor() == null ? "" : " - " + item.getAuthor());

        if (item.getSongid() == songid) {
            tv_title.setTextColor(Color.parseColor("#FFF96791"));
            tv_music_name.setTextColor(Color.parseColor("#FFF96791"));
            iv_music_list_del.setImageResource(R.drawable.icon_music_here);
        } else {
            tv_title.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_music_name.setTextColor(Color.parseColor("#FFFFFFFF"));
            iv_music_list_del.setImageResource(R.drawable.icon_music_list_del);
        }

        // Registered on every row, including the highlighted one whose icon is the marker rather
        // than the delete image.
        helper.addOnClickListener(R.id.iv_music_list_del);
    }

    public void setSongid(int songid) {
        this.songid = songid;
        // Rebinds every row so the previously highlighted row reverts to white as well as the new
        // one turning pink.
        notifyDataSetChanged();
    }

    public int getSongid() {
        return songid;
    }

}
