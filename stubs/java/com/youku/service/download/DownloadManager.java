/* Stand-in for the Youku SDK's download service (com.youku.service.download), not served by any registry:
   it fetches no video; createDownload records the download as finished at once. */
package com.youku.service.download;

import android.os.Environment;

import com.youku.player.YoukuPlayerBaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, DownloadInfo> downloaded = new LinkedHashMap<String, DownloadInfo>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void createDownload(String vid, String title, OnCreateDownloadListener listener) {
        DownloadInfo info = new DownloadInfo();
        info.videoid = vid;
        info.title = title;
        info.savePath = Environment.getExternalStorageDirectory().getPath()
                + ((YoukuPlayerBaseApplication) YoukuPlayerBaseApplication.context).configDownloadPath()
                + vid + "/";
        // The Youku SDK fetches the video first; this stub lists it in getDownloadedData at once,
        // with no file at savePath.
        downloaded.put(vid, info);
        listener.onfinish(true);
    }

    public Map<String, DownloadInfo> getDownloadedData() {
        return downloaded;
    }
}
