/* Stand-in for the Youku player SDK's player view (com.youku.player.base), not served by any registry:
   it plays nothing and shows a text naming what would play. */
package com.youku.player.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YoukuPlayerView extends FrameLayout {
    private TextView placeholder;
    private String vid;
    private boolean local;

    public YoukuPlayerView(Context context) {
        super(context);
        init(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.parseColor("#222222"));
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The Youku SDK plays the video with this id; this stub only keeps vid and shows it as text.
     */
    public void playVideo(String vid) {
        this.vid = vid;
        local = false;
        placeholder.setText("在线播放：" + vid);
    }

    public void playLocalVideo(String vid) {
        this.vid = vid;
        local = true;
        placeholder.setText("本地播放：" + vid);
    }

    public String getVid() {
        return vid;
    }

    public boolean isLocal() {
        return local;
    }
}
