/*
 * Builds the app's side menu: a user header, plus buttons that open category lists, the download
 * manager, settings, the store page and an about page. On creation it binds the annotated views
 * and then fills the header either with a guest identity or, when a social-platform login exists,
 * with the account fetched asynchronously from the Umeng social service. The resulting name and
 * avatar URL are written into Constant.USERNAME and Constant.USERAVATAR, which is how other code
 * sees the current user. Each button is wired by an xUtils OnClick annotation to a method that
 * starts one activity.
 */
package com.melriren.luob.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.ui.BasePage;
import com.melriren.luob.ui.FileManagerPage;
import com.melriren.luob.ui.NatureTypePage;
import com.melriren.luob.ui.SetupPage;
import com.melriren.luob.ui.WebViewPage;
import com.melriren.luob.view.CircularImage;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.LoginInfoHelp;

@SuppressLint("InflateParams")
public class LeftMenuFrag extends Fragment {
	@ViewInject(R.id.btn_download) private Button btnDownload;
	@ViewInject(R.id.btn_setup) private Button btnSetup;
	@ViewInject(R.id.btn_type) private ImageButton btnType;
	@ViewInject(R.id.user_name) public TextView userName;
	@ViewInject(R.id.head_view) public CircularImage userAvatar;
	
	private Activity mActivity = null;
	private boolean isLogin = false;
	/**
	 * Umeng controller keyed by the login descriptor; used here only to fetch the signed-in user's
	 * profile.
	 */
	final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.login");
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = getActivity();
		View view = inflater.inflate(R.layout.frag_leftmenu, null);
		ViewUtils.inject(this, view);
		// initView needs the injected userName and userAvatar, so it runs only after
		// ViewUtils.inject.
		initView();
		return view;
	}
	
	public void initView() {
		// Without a platform login the header is filled synchronously with guest values and the
		// login label, and isLogin stays false.
		if(!LoginInfoHelp.isPlatformLogin(mActivity)){
			Constant.USERNAME = "demo_guest";
			Constant.USERAVATAR = "http://media.example/json/temp_avatar.png";
			userName.setText("登录");
			BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
			bitmapUtils.display(userAvatar, Constant.USERAVATAR);
			isLogin = false;
		} else {
			// The fetch completes later on a callback, so the header keeps its layout defaults
			// until onComplete succeeds.
			controller.getUserInfo(mActivity, new SocializeListeners.FetchUserListener(){
				@Override
				public void onStart(){
				}
				@Override
				public void onComplete(int status, SocializeUser userinfo) {
					// A failed fetch, e.g. offline or an expired session, leaves the menu as it is.
					if (status != 200 || userinfo == null) {
						return;
					}
					// Only a status of 200 with a non-null user reaches here; the name and avatar
					// URL are stored globally before the header is updated.
					Constant.USERNAME = userinfo.mLoginAccount.getUserName();
					Constant.USERAVATAR = userinfo.mLoginAccount.getAccountIconUrl();

					userName.setText(Constant.USERNAME);
					BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
					bitmapUtils.display(userAvatar, Constant.USERAVATAR);
					isLogin = true;
				}
			});
		}
	}
	
	@OnClick(R.id.btn_login)
	public void toLogin(View v) {
		// Login and settings both open the same SetupPage.
		Intent intent = new Intent(mActivity, SetupPage.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_index)
	public void toRefreshBasePage(View v) {
		((BasePage) getActivity()).showLeft();
		// The first tab of the main content pager is selected through its static sliding-tab view;
		// the cast on the line above requires the host activity to be a BasePage.
		MainContentFrag.mSlidingTabView.getViewPager().setCurrentItem(0);
	}

	@OnClick(R.id.btn_download)
	public void toFileManagerPage(View v) {
		Intent intent = new Intent(mActivity, FileManagerPage.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type)
	public void toNatureTypePage(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		// Each category button passes a fixed typeId to NatureTypePage; the values run 24 to 29
		// for the first six buttons, then 47 for btn_type7 and 30 for btn_type8.
		intent.putExtra("typeId", 24);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type2)
	public void toNatureTypePage2(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 25);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type3)
	public void toNatureTypePage3(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 26);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type4)
	public void toNatureTypePage4(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 27);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type5)
	public void toNatureTypePage5(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 28);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type6)
	public void toNatureTypePage6(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 29);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type7)
	public void toNatureTypePage7(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 47);
		startActivity(intent);
	}

	@OnClick(R.id.btn_type8)
	public void toNatureTypePage8(View v) {
		Intent intent = new Intent(mActivity, NatureTypePage.class);
		intent.putExtra("typeId", 30);
		startActivity(intent);
	}

	@OnClick(R.id.btn_setup)
	public void toSetupPage(View v) {
		Intent intent = new Intent(mActivity, SetupPage.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_goodcode)
	public void toAppStore(View v) {
		// The market URI targets this app's own package. Without a store app to handle it, a hint
		// is shown.
		Uri uri = Uri.parse("market://details?id="+ getActivity().getPackageName());
		// FLAG_ACTIVITY_NEW_TASK lets the store open in its own task rather than on top of this
		// app's stack.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);               
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mActivity, "没有找到应用市场", Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.btn_about)
	public void toAboutPage(View v) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// setClass makes this an explicit launch of WebViewPage, so the ACTION_MAIN action does
		// not route it elsewhere.
		intent.setClass(getActivity(), WebViewPage.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The page to load comes from the about_url string resource, passed under the "target"
		// extra.
		intent.putExtra("target", getString(R.string.about_url));
		startActivity(intent);
	}

}
