/*
 * A fragment that only inflates frag_blank; attachToRoot is false because the fragment manager
 * adds the returned view to the container itself.
 */
package com.melriren.luob.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melriren.luob.R;

/**
 * 右侧空白页面
 */
public class BlankFrag extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_blank, container, false);
	}
}
