/*
 * Collects app-wide values as statics: the server base URL, timeout values, download-state numbers
 * and share texts. It also holds mutable shared state, such as the card and user lists, the
 * current user name and avatar, and the page count that CardListAdapter.getCount reads.
 */
package com.melriren.luob;

import com.melriren.luob.model.CardList;
import com.melriren.luob.model.LocalUser;

import java.util.List;

public class Constant {
    public static final String BASEURL = "http://app-host.example/";
    public static final int connectOut = 12000;
    /**
     * The download states are the integers 0 to 3: undownLoad 0, downloadComplete 1,
     * downInProgress 2, downLoadPause 3.
     */
    public static final int downInProgress = 2;
    public static final int downLoadPause = 3;
    public static final int downloadComplete = 1;
    public static final int getOut = 60000;
    public static List<CardList> mCardList;
    public static List<LocalUser> mLocalUserList;
    public static final String sharePath = "luobo_share";
    public static final int timeOut = 12000;
    public static final int undownLoad = 0;
    public static String USERNAME = "demo_user";
    public static String USERAVATAR = "";
    public static String mainBg;
    public static int NUM_ITEMS = 5;
    public static final String SOCIAL_TITLE = "萝卜创意";
    public static final String SOCIAL_CONTENT = "《萝卜创意》是示例工作室出品的第一款互联网应用产品。旨在分享互联网上具有“好玩”和“温暖”气质的创意广告作品。\n\r我们正在奋斗的路上，希望《萝卜创意》为奋斗中的我们和同为奋斗中的您带来午休、晚上睡觉前的片刻轻松。换换脑，深呼吸，为了后面更高效的休息！";
    public static final String SOCIAL_IMAGE = BASEURL + "json/temp_avatar.png";
    public static final String SOCIAL_LINK = "http://fir.im/luobo";
    public static boolean isFirstStart;
}
