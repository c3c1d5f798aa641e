/*
 * Backs a list view of CardList entries. Each row shows the title, the poster loaded through
 * xUtils BitmapUtils, and day and year labels tinted with the entry's background colour. getCount
 * treats a null list as empty, but getItem and getView index the list directly, so they need a
 * non-null list and a valid position.
 */
package com.melriren.luob.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriren.luob.R;
import com.melriren.luob.model.CardList;
import com.lidroid.xutils.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint({"SimpleDateFormat", "ViewHolder"})
public class TypeListAdapter extends BaseAdapter {
    private List<CardList> mList;
    private Context mContext;
    LayoutInflater mInflater;

    public TypeListAdapter(Context ctxt, List<CardList> list) {
        this.mContext = ctxt;
        mList = list;
        this.mInflater = LayoutInflater.from(ctxt);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in convertView is replaced, so no row
        // view is reused; a new BitmapUtils is also made for each row.
        convertView = this.mInflater.inflate(R.layout.item_listview, null);
        TextView tv_title = (TextView) convertView.findViewById(R.id.video_title);
        ImageView iv_cover = (ImageView) convertView.findViewById(R.id.video_cover);
        TextView tv_day = (TextView) convertView.findViewById(R.id.top_day);
        TextView tv_year = (TextView) convertView.findViewById(R.id.top_year);
        ImageView iv_dr = (ImageView) convertView.findViewById(R.id.top_dr);
        BitmapUtils bitmapUtils = new BitmapUtils(convertView.getContext());
        CardList info = mList.get(position);
        tv_title.setText(info.getTitle());
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so bgColor
        // must be a colour string such as "#3F51B5". The same colour tints both date labels and
        // the top_dr background.
        tv_day.setTextColor(Color.parseColor(info.getBgColor()));
        tv_year.setTextColor(Color.parseColor(info.getBgColor()));
        iv_dr.setBackgroundColor(Color.parseColor(info.getBgColor()));
        bitmapUtils.display(iv_cover, info.getPoster());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf3 = new SimpleDateFormat("M");
        SimpleDateFormat sdf4 = new SimpleDateFormat("dd");
        Date d = null;
        // getOrders in yyyy-MM-dd form shows the date; in another form the date stays empty. The
        // day shows as two digits, and the year line reads yyyy.M, so month 03 shows as 3.
        try {
            // SimpleDateFormat is lenient by default, and parse(String) ignores trailing text. So
            // "2015-03-07 10:00" still parses, giving day "07" and year label "2015.3", while
            // "2015-13-01" rolls over to January 2016.
            d = sdf1.parse(info.getOrders());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            tv_day.setText(sdf4.format(d));
            tv_year.setText(sdf2.format(d) + "." + sdf3.format(d));
        }
        return convertView;
    }
}
