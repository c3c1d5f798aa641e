/*
 * Feeds a ViewPager with card pages. The page count is read from Constant.NUM_ITEMS on every
 * getCount call, and each page is a new CardFrag built from its position. As a state pager
 * adapter, it may destroy offscreen fragments and build them again through getItem.
 */
package com.melriren.luob.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;

import com.melriren.luob.Constant;
import com.melriren.luob.fragment.CardFrag;

public class CardListAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    LayoutInflater mInflater;

    public CardListAdapter(Context ctxt, FragmentManager mgr) {
        super(mgr);
        this.mContext = ctxt;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return Constant.NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is the only input, so each page's content depends on what CardFrag does
        // with that index.
        return CardFrag.newInstance(position);
    }

    /**
     * On notifyDataSetChanged every page is dropped and rebuilt through getItem, so a changed
     * NUM_ITEMS or changed data takes effect.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private int getItemId(int position) {
        return position;
    }
}
