/*
 * start packs the URL list and the starting index into the intent, and onCreate reads them back.
 * It builds a black ViewPager whose adapter makes one ImageView per page and loads that page's URL
 * through ImageLoader. Pages are built and removed as the pager asks, and a tap on any image
 * finishes the activity.
 */
package com.renvalor.xqipao.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvalor.qipao.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The photos full screen, one a page, from the tapped one; a tap closes it. */
public class ImageBrowseActivity extends AppCompatActivity {

    public static void start(Context context, int position, List<String> images) {
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        context.startActivity(new Intent(context, ImageBrowseActivity.class).putExtra("position", position)
                .putStringArrayListExtra("images", new ArrayList<>(images)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = getIntent().getStringArrayListExtra("images");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list gives zero pages, leaving a black screen.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the view itself, so instantiateItem returns the
                // ImageView and destroyItem casts it back.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(ImageBrowseActivity.this);
                ImageLoader.loadImage(ImageBrowseActivity.this, iv, images.get(position));
                iv.setOnClickListener(v -> finish());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter so the index applies to real pages; without the extra it
        // opens on the first page, and ViewPager clamps an index past the last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
