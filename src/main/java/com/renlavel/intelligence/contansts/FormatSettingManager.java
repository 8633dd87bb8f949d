package com.renlavel.intelligence.contansts;

import app.storage.ShellPreferences;
import app.util.JsonUtils;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.FormatIconDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home icons that the start stored in formatSetting/formatSettingTopIcon.
 */
public class FormatSettingManager {

    @Inject
    private ShellPreferences shellRW;

    public List<FormatIconDataBean> getTopIcons() {
        List<FormatIconDataBean> icons = JsonUtils.parseList(
                shellRW.getString("formatSetting", "formatSettingTopIcon", ""), FormatIconDataBean.class);
        return icons == null ? new ArrayList<FormatIconDataBean>() : icons;
    }
}
