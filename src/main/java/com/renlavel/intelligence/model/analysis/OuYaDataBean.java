/*
 * Twenty-nine package-private text fields are declared on one line with no accessors, so only code
 * in this package, such as OuYaDataBeanCreator, can read or set them.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

/**
 * One company row of the combined European/Asian odds list, as OuYaDataBeanCreator reads it from a Parcel.
 */
public class OuYaDataBean extends BaseBean {
    String companyName, firstHomeWin, firstStandoff, firstGuestWin, homeWin, guestWin, ranking, teamId, teamName, matchCount, win, standoff, lose, goalDifference, integral, firstUpOdds, firstGoalName, firstDownOdds, upOdds, goalName, downOdds, goalBall, lossBall, homeWinUpdown, standoffUpdown, guestWinUpdown, upOddsUpdown, downOddsUpdown, cid;
}
