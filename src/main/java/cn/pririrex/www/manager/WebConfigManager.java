/*
 * Holds a WebConfig in memory and also saves it as JSON under the "urlCache" preference key, so a
 * config set in one run can be read back in a later run.
 */
package cn.pririrex.www.manager;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.utils.PreferencesUtils;

import com.google.gson.Gson;

public class WebConfigManager {
    private static volatile WebConfigManager instance;
    private WebConfig webConfig = null;
    public final static String WEB_URL_CACHE = "urlCache";

    public static WebConfigManager getInstance() {
        if (instance == null) {
            synchronized (WebConfigManager.class) {
                if (instance == null) {
                    instance = new WebConfigManager();
                }
            }
        }
        return instance;
    }

    public WebConfig getWebConfig() {
        if (this.webConfig == null) {
            // Loads lazily: the first read parses the stored JSON with Gson. If nothing is stored,
            // the field stays null and preferences are read again on the next call.
            String webConfigString = PreferencesUtils.getString(MyApplication.context, WEB_URL_CACHE, "");
            if (webConfigString != null && webConfigString.length() > 0) {
                Gson gson = new Gson();
                this.webConfig = gson.fromJson(webConfigString, WebConfig.class);
            }
        }
        return this.webConfig;
    }

    public void setWebConfig(WebConfig config) {
        Gson gson = new Gson();
        String webConfigString = gson.toJson(config);
        // The config is written to preferences before the in-memory copy is replaced.
        PreferencesUtils.putString(MyApplication.context, WEB_URL_CACHE, webConfigString);
        this.webConfig = config;
    }


}
