/*
 * Creates a single shared instance on first use and reads the emoji asset, line by line, into
 * emojiList.
 */
package com.melriren.luob.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情转换
 */
public class FaceConversionUtil {
	private static FaceConversionUtil mFaceConversionUtil;
	/** 表情列表，每行如 emoji_1.png,[微笑] */
	private List<String> emojiList = new ArrayList<String>();

	private FaceConversionUtil() {
	}

	public static FaceConversionUtil getInstance() {
		// The instance is created on the first call and returned unchanged after that.
		if (mFaceConversionUtil == null) {
			mFaceConversionUtil = new FaceConversionUtil();
		}
		return mFaceConversionUtil;
	}

	/**
	 * 读取 assets 中的表情文件
	 */
	public void getFileText(Context context) {
		List<String> list = new ArrayList<String>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					context.getAssets().open("emoji"), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				list.add(line);
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The whole list is swapped in after reading ends; if an IOException stops the read, the
		// list still holds the lines read before it.
		emojiList = list;
	}
}
