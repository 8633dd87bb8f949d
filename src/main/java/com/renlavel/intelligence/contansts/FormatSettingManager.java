/*
 * Reads the stored icon JSON through the injected preferences. When nothing usable is stored, it
 * builds a fresh default list on every call and never writes the defaults back.
 */
package com.renlavel.intelligence.contansts;

import app.storage.ShellPreferences;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.FormatIconDataBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home icons that the start stored in formatSetting/formatSettingTopIcon; until it has stored
 * some, the app's four default entries, as the server gives them to a guest.
 */
public class FormatSettingManager {

    /**
     * Filled by injection, so getTopIcons works only on an instance that the injector created; a
     * plain new leaves shellRW null.
     */
    @Inject
    private ShellPreferences shellRW;

    public List<FormatIconDataBean> getTopIcons() {
        List<FormatIconDataBean> icons = JsonUtils.parseList(
                shellRW.getString("formatSetting", "formatSettingTopIcon", ""), FormatIconDataBean.class);
        // A null parse result and an empty list both count as nothing stored and fall through to
        // the defaults.
        if (icons != null && !icons.isEmpty()) {
            return icons;
        }
        List<FormatIconDataBean> defaults = new ArrayList<FormatIconDataBean>();
        defaults.add(defaultIcon("足球资料库", AppConfig.ZQZLK_URL, "0"));
        defaults.add(defaultIcon("活动中心", "qmcai://actionActivity", "0"));
        defaults.add(defaultIcon("投注技巧", AppConfig.TZJQ_URL, "0"));
        // Only this fourth entry passes "1" for islogin; the other three pass "0".
        defaults.add(defaultIcon("新人礼包", AppConfig.PTLZ_URL, "1"));
        return defaults;
    }

    private FormatIconDataBean defaultIcon(String name, String link, String islogin) {
        FormatIconDataBean icon = new FormatIconDataBean();
        // Every default entry is flagged as default and shares the same drawable resource.
        icon.setIsDefault(true);
        icon.setIconAddress(R.drawable.home_top_default_icon);
        icon.setIcon_content(name);
        icon.setIcon_link(link);
        icon.setIslogin(islogin);
        return icon;
    }
}
