/*
 * Pager adapter base that keeps its own list of items and treats each page object as the page's
 * view. A subclass's instantiateItem must add a view to the container and return that same view,
 * because isViewFromObject compares by identity and destroyItem removes the object as a View.
 */
package com.braviza.mmke.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * pager适配器基类
 */

public class BasePagerAdapter<T> extends PagerAdapter {

    protected ArrayList<T> mDataList = new ArrayList<>();

    protected Context mContext;

    public List<T> getDataList() {
        return mDataList;
    }


    /**
     * Copies the given elements in place of the old ones; a null collection throws at addAll after
     * the old entries have been cleared.
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
