/*
 * Feeds a ViewPager with pages that each load one image string from the list through Glide, with a
 * placeholder shown until the image arrives. getCount reports Integer.MAX_VALUE so paging does not
 * run out, and instantiateItem wraps each position onto the list. For example, position 5 over
 * three images shows index 2.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageList;
    private int currentPosition = 0;



    public CustomPagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The image shown follows the position, repeating after the last image; an empty list
        // would fail here.
        currentPosition = position % imageList.size();
        View view = LayoutInflater.from(context).inflate(R.layout.swip_layout, container, false);

        ImageView sliderImage = view.findViewById(R.id.slider_image);

        Glide.with(context)
                .load(imageList.get(currentPosition))

                .placeholder(R.drawable.placeholder).into(sliderImage);
        currentPosition++;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of swip_layout to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }


}
