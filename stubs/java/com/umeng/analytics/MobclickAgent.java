// Stand-in for Umeng analytics' MobclickAgent (com.umeng.sdk:analytics 7.5.3 is served but proprietary and
// reports to Umeng's servers): keeps the events and page views in memory instead of sending them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    private static final List<String> sEvents = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        sEvents.add(eventId);
    }

    public static void onPageStart(String pageName) {
        sEvents.add("pageStart:" + pageName);
    }

    public static void onPageEnd(String pageName) {
        sEvents.add("pageEnd:" + pageName);
    }
}
