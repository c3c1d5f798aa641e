/* Stand-in for the Youku SDK's download record (com.youku.service.download), not served by any registry. */
package com.youku.service.download;

public class DownloadInfo {
    public String title;
    public String savePath;
    public String videoid;
}
