/*
 * Fourteen package-private text fields are declared on one line with no accessors, so only code in
 * this package, such as RecommendBeanCreator, can reach them.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

/**
 * A match recommendation as RecommendBeanCreator reads it from a Parcel.
 */
public class RecommendBean extends BaseBean {
    String confidence, result, content, homeRecent, guestRecent, homePanLv, guestPanLv, home, guest, comment, sfForecast, rfsfForecast, dxfForecast, sfcForecast;
}
