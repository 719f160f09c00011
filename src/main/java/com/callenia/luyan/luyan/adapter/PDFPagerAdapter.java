/*
 * Feeds a ViewPager from a list of page image URLs: the pager asks instantiateItem for a view at
 * each position, keeps the returned ImageView as that page's key, matches it back by identity in
 * isViewFromObject, and passes it to destroyItem once the page leaves the pager's window.
 */
package com.callenia.luyan.luyan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.callenia.luyan.R;

import java.util.List;

/**
 * The pages of a document shown as images, one page per URL, each loaded with Glide to fit the
 * pager. The page view itself is the key object.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final List<String> urls;

    public PDFPagerAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(container.getContext()).load(urls.get(position))
                .placeholder(R.drawable.default_image)
                .fitCenter()
                .into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // Clearing the view cancels a load still in flight, so the image cannot land after the
        // view has been removed.
        Glide.with(container.getContext()).clear(view);
        container.removeView(view);
    }
}
