/*
 * Pulls a video id out of a URL by trying three regexes in order and returning the first capture
 * group of the first match, or an empty string if none match.
 */
package com.melriren.luob.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseYouku {
	public static String[] patterns = {"http:\\/\\/[a-zA-Z]+\\.youku\\.com\\/v_show\\/id_([a-zA-Z0-9]+)(?:_rss)?\\.html",
			"http:\\/\\/player\\.youku\\.com\\/player\\.php\\/sid\\/(.+?)\\/v\\.swf",
			"http:\\/\\/player.youku.com\\/embed\\/([a-zA-Z0-9]+)"};
    public static String getVid(String url){
    	String vid = "";
    	for(int i=0; i<patterns.length; i++){
    		Pattern pattern = Pattern.compile(patterns[i]);
    		Matcher matcher = pattern.matcher(url);
    		// find() allows a match anywhere inside the URL, not just the whole string.
    		if (matcher.find()) {
    			vid = matcher.group(1);
    			return vid;
    		}
    	}
    	return vid;
    }
}
