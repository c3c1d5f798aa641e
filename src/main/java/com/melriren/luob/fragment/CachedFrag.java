/*
 * Lists videos the download service has finished saving and plays one locally when tapped. Each
 * onResume copies the values of DownloadManager's downloaded-data map into downloadedList_show and
 * refreshes the adapter, so the list picks up downloads completed while the screen was away. The
 * inner adapter and the click listener both index into that same list by position, so its order,
 * which follows the map's iteration order, decides which row opens which video.
 */
package com.melriren.luob.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melriren.luob.R;
import com.melriren.luob.ui.PlayerPage;
import com.lidroid.xutils.BitmapUtils;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class CachedFrag extends Fragment {
	private DownloadManager downloadManager;  
	
	private CachedVideoAdapter adapter;
    
	private Activity mActivity = null;
    private ListView mListView = null;
	
    /**
     * Shared by the adapter and the click listener; rebuilt from scratch on every resume and
     * emptied on destroy.
     */
    private ArrayList<DownloadInfo> downloadedList_show = new ArrayList<DownloadInfo>();
    
	public CachedFrag() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = getActivity();
		View view = inflater.inflate(R.layout.frag_cached, null);
		mListView = (ListView) view.findViewById(R.id.list);
		// The adapter reads downloadedList_show directly, so it starts empty and only shows rows
		// after onResume fills the list.
		adapter= new CachedVideoAdapter(mActivity);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(listener);
		return view;	
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
		adapter.notifyDataSetChanged();
	}

	private void initData() {
		// Clearing first keeps a repeated resume from adding the same entries twice.
		downloadedList_show.clear(); 
		downloadManager = DownloadManager.getInstance();
		Iterator<Map.Entry<String, DownloadInfo>> iter = downloadManager.getDownloadedData().entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, DownloadInfo> entry = iter.next();
			DownloadInfo di = entry.getValue();
			downloadedList_show.add(di);
		}
	}

	class CachedVideoAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public CachedVideoAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return downloadedList_show.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the title string rather than the DownloadInfo itself, so callers of getItem
			// get text only.
			return downloadedList_show.get(position).title;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("ViewHolder")
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.item_listview, null);
			TextView titleView = (TextView) view.findViewById(R.id.video_title);
			ImageView coverImage = (ImageView) view.findViewById(R.id.video_cover);
			ImageView cachedIcon = (ImageView) view.findViewById(R.id.img_cached);
			BitmapUtils bitmapUtils = new BitmapUtils(view.getContext());
			DownloadInfo di = downloadedList_show.get(position);
			titleView.setText(di.title);
			// The cover image is expected as a file named 1.png appended directly to the
			// download's savePath.
			bitmapUtils.display(coverImage, di.savePath+"1.png");
			cachedIcon.setVisibility(View.VISIBLE);
			return view;
		}
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			DownloadInfo di = downloadedList_show.get(position);
			Intent intent = new Intent(mActivity, PlayerPage.class);
			// Marks the launch as coming from the local cache; the player receives only the video
			// id, not the save path.
			intent.putExtra("isFromLocal", true);
			intent.putExtra("video_id", di.videoid);
			startActivity(intent);
		}
	};
	
	@Override  
    public void onDestroy() {  
		downloadedList_show.clear();  
		super.onDestroy();  
    }  
}
