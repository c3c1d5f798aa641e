/* Stand-in for the Youku SDK's download callback (com.youku.service.download), not served by any registry. */
package com.youku.service.download;

public interface OnCreateDownloadListener {
    void onfinish(boolean isNeedRefresh);
}
