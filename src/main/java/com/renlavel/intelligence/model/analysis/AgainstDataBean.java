/*
 * Carries the data of a single match for the analysis screens: team and league details, ranks,
 * scores, state and percentage figures as plain Strings, plus nested lists and chart objects for
 * lineups, injuries, past meetings, recent and upcoming games, and formation. Every accessor only
 * stores or returns the given reference. Nothing is parsed, validated or copied, so numeric text
 * must be converted by the caller and any field may be null until it is set.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public class AgainstDataBean extends BaseBean {
    /**
     * Scalar values are kept exactly as the setters receive them. Ranks, averages and percentages
     * are not checked for format or range, and no setter keeps related values consistent; for
     * example, winPer, drawPer and losePer are not forced to add up to anything.
     */
    private String matchTime;
    private String leagueName;
    private String homeId;
    private String homeName;
    private String awayId;
    private String awayName;
    private String awayLogo;
    private String homeLogo;
    /**
     * Two rank pairs are held separately: homeHomeRank/awayAwayRank and homeRank/awayRank. Each
     * has its own setter and nothing derives one from the other.
     */
    private String homeHomeRank;
    private String awayAwayRank;
    private String awayRank;
    private String homeRank;
    /**
     * homeWinAvg, guestWinAvg and standoffAvg are three independent strings; their accessors sit
     * near the top of the class, away from the other scalar fields.
     */
    private String homeWinAvg;
    private String guestWinAvg;
    private String standoffAvg;
    private String score;
    private String progressedTime;
    private String state;
    private String stateMemo;
    private String group;
    private String round;
    private String season;
    private String focus;
    /**
     * The plain percentage trio and the Rq-suffixed trio are separate sets of strings. Setting one
     * set leaves the other unchanged.
     */
    private String winPer;
    private String drawPer;
    private String losePer;
    private String winPerRq;
    private String drawPerRq;
    private String losePerRq;
    private String homeSurePer;
    private String homeNegatePer;
    /**
     * These summary counts are stored apart from the hisClash record list declared below.
     * Replacing the list does not update them, so a caller that needs both to match must set both.
     */
    private String hisClashWin;
    private String hisClashDraw;
    private String hisClashLoss;
    /**
     * The homeHisClash counts are a second, independent trio next to the hisClash counts; the
     * class does not derive either from the other.
     */
    private String homeHisClashWin;
    private String homeHisClashDraw;
    private String homeHisClashLoss;
    /**
     * The recent win/draw/loss counts per side are independent of the homeRecent and awayRecent
     * lists and are not recomputed from them.
     */
    private String homeRecentWin;
    private String homeRecentDraw;
    private String homeRecentLoss;
    private String awayRecentWin;
    private String awayRecentDraw;
    private String awayRecentLoss;
    /**
     * neutrality and lottId are free-form strings with no fixed set of values enforced here.
     */
    private String neutrality;
    private String lottId;

    public String getLottId() {
        return lottId;
    }

    public void setLottId(String lottId) {
        this.lottId = lottId;
    }

    public String getNeutrality() {
        return neutrality;
    }

    public void setNeutrality(String neutrality) {
        this.neutrality = neutrality;
    }

    /**
     * This accessor and the lineup-info accessors appear before their fields, which Java allows;
     * the fields are declared a few lines further down.
     */
    public PlayerAveInfo getDiffTypePlayerAveInfo() {
        return diffTypePlayerAveInfo;
    }

    public void setDiffTypePlayerAveInfo(PlayerAveInfo diffTypePlayerAveInfo) {
        this.diffTypePlayerAveInfo = diffTypePlayerAveInfo;
    }

    public LineUpInfo getLineUpInfo() {
        return lineUpInfo;
    }

    public void setLineUpInfo(LineUpInfo lineUpInfo) {
        this.lineUpInfo = lineUpInfo;
    }

    /**
     * Nested objects are held by reference, so a caller that mutates the returned object changes
     * what every other holder of this bean sees.
     */
    private PlayerAveInfo diffTypePlayerAveInfo;
    private LineUpInfo lineUpInfo;


    public String getStandoffAvg() {
        return standoffAvg;
    }

    public void setStandoffAvg(String standoffAvg) {
        this.standoffAvg = standoffAvg;
    }

    public String getGuestWinAvg() {
        return guestWinAvg;
    }

    public void setGuestWinAvg(String guestWinAvg) {
        this.guestWinAvg = guestWinAvg;
    }

    public String getHomeWinAvg() {
        return homeWinAvg;
    }

    public void setHomeWinAvg(String homeWinAvg) {
        this.homeWinAvg = homeWinAvg;
    }

    /**
     * The list fields keep the exact list passed to their setter, with no copy and no
     * null-to-empty replacement. Callers iterating them must handle null and must expect changes
     * made elsewhere to the same list.
     */
    private List<Player> homeInjurys;
    private List<Player> awayInjurys;
    private List<Player> homeLineup;
    private List<Player> awayLineup;
    /**
     * The three chart objects are set independently of the scalar counts above; nothing fills the
     * charts from those strings.
     */
    private HomeAwayChart homeAway;
    private RecentResultChart recentResult;
    private RecentTechChart recentTech;
    private List<MatchRecordBean> hisClash;
    private List<MatchRecordBean> homeRecent;
    private List<MatchRecordBean> awayRecent;
    private List<MatchRecordBean> homeFuture;
    private List<MatchRecordBean> awayFuture;
    private FormationBean formationMessage;

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getHomeHomeRank() {
        return homeHomeRank;
    }

    public void setHomeHomeRank(String homeHomeRank) {
        this.homeHomeRank = homeHomeRank;
    }

    public String getAwayAwayRank() {
        return awayAwayRank;
    }

    public void setAwayAwayRank(String awayAwayRank) {
        this.awayAwayRank = awayAwayRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getStateMemo() {
        return stateMemo;
    }

    public void setStateMemo(String stateMemo) {
        this.stateMemo = stateMemo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProgressedTime() {
        return progressedTime;
    }

    public void setProgressedTime(String progressedTime) {
        this.progressedTime = progressedTime;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getWinPer() {
        return winPer;
    }

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }

    public String getDrawPer() {
        return drawPer;
    }

    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public String getLosePer() {
        return losePer;
    }

    public void setLosePer(String losePer) {
        this.losePer = losePer;
    }

    public String getWinPerRq() {
        return winPerRq;
    }

    public void setWinPerRq(String winPerRq) {
        this.winPerRq = winPerRq;
    }

    public String getDrawPerRq() {
        return drawPerRq;
    }

    public void setDrawPerRq(String drawPerRq) {
        this.drawPerRq = drawPerRq;
    }

    public String getLosePerRq() {
        return losePerRq;
    }

    public void setLosePerRq(String losePerRq) {
        this.losePerRq = losePerRq;
    }

    public String getHomeSurePer() {
        return homeSurePer;
    }

    public void setHomeSurePer(String homeSurePer) {
        this.homeSurePer = homeSurePer;
    }

    public String getHomeNegatePer() {
        return homeNegatePer;
    }

    public void setHomeNegatePer(String homeNegatePer) {
        this.homeNegatePer = homeNegatePer;
    }

    public String getHisClashWin() {
        return hisClashWin;
    }

    public void setHisClashWin(String hisClashWin) {
        this.hisClashWin = hisClashWin;
    }

    public String getHisClashDraw() {
        return hisClashDraw;
    }

    public void setHisClashDraw(String hisClashDraw) {
        this.hisClashDraw = hisClashDraw;
    }

    public String getHisClashLoss() {
        return hisClashLoss;
    }

    public void setHisClashLoss(String hisClashLoss) {
        this.hisClashLoss = hisClashLoss;
    }

    public String getHomeHisClashWin() {
        return homeHisClashWin;
    }

    public void setHomeHisClashWin(String homeHisClashWin) {
        this.homeHisClashWin = homeHisClashWin;
    }

    public String getHomeHisClashDraw() {
        return homeHisClashDraw;
    }

    public void setHomeHisClashDraw(String homeHisClashDraw) {
        this.homeHisClashDraw = homeHisClashDraw;
    }

    public String getHomeHisClashLoss() {
        return homeHisClashLoss;
    }

    public void setHomeHisClashLoss(String homeHisClashLoss) {
        this.homeHisClashLoss = homeHisClashLoss;
    }

    public String getHomeRecentWin() {
        return homeRecentWin;
    }

    public void setHomeRecentWin(String homeRecentWin) {
        this.homeRecentWin = homeRecentWin;
    }

    public String getHomeRecentDraw() {
        return homeRecentDraw;
    }

    public void setHomeRecentDraw(String homeRecentDraw) {
        this.homeRecentDraw = homeRecentDraw;
    }

    public String getHomeRecentLoss() {
        return homeRecentLoss;
    }

    public void setHomeRecentLoss(String homeRecentLoss) {
        this.homeRecentLoss = homeRecentLoss;
    }

    public String getAwayRecentWin() {
        return awayRecentWin;
    }

    public void setAwayRecentWin(String awayRecentWin) {
        this.awayRecentWin = awayRecentWin;
    }

    public String getAwayRecentDraw() {
        return awayRecentDraw;
    }

    public void setAwayRecentDraw(String awayRecentDraw) {
        this.awayRecentDraw = awayRecentDraw;
    }

    public String getAwayRecentLoss() {
        return awayRecentLoss;
    }

    public void setAwayRecentLoss(String awayRecentLoss) {
        this.awayRecentLoss = awayRecentLoss;
    }

    /**
     * Returns the stored list itself, which may be null if it was never set, or empty if an empty
     * list was set.
     */
    public List<Player> getHomeLineup() {
        return homeLineup;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * this getter.
     */
    public void setHomeLineup(List<Player> homeLineup) {
        this.homeLineup = homeLineup;
    }

    public List<Player> getHomeInjurys() {
        return homeInjurys;
    }

    public void setHomeInjurys(List<Player> homeInjurys) {
        this.homeInjurys = homeInjurys;
    }

    public List<Player> getAwayLineup() {
        return awayLineup;
    }

    public void setAwayLineup(List<Player> awayLineup) {
        this.awayLineup = awayLineup;
    }

    public List<Player> getAwayInjurys() {
        return awayInjurys;
    }

    public void setAwayInjurys(List<Player> awayInjurys) {
        this.awayInjurys = awayInjurys;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    /**
     * Returns the home/away chart exactly as set; it may be null.
     */
    public HomeAwayChart getHomeAway() {
        return homeAway;
    }

    public void setHomeAway(HomeAwayChart homeAway) {
        this.homeAway = homeAway;
    }

    public RecentResultChart getRecentResult() {
        return recentResult;
    }

    public void setRecentResult(RecentResultChart recentResult) {
        this.recentResult = recentResult;
    }

    public RecentTechChart getRecentTech() {
        return recentTech;
    }

    public void setRecentTech(RecentTechChart recentTech) {
        this.recentTech = recentTech;
    }

    /**
     * Returns the past-meeting records as set. The separate hisClash count strings are not derived
     * from this list.
     */
    public List<MatchRecordBean> getHisClash() {
        return hisClash;
    }

    /**
     * Replacing the list here does not change hisClashWin, hisClashDraw or hisClashLoss.
     */
    public void setHisClash(List<MatchRecordBean> hisClash) {
        this.hisClash = hisClash;
    }

    public List<MatchRecordBean> getHomeRecent() {
        return homeRecent;
    }

    public void setHomeRecent(List<MatchRecordBean> homeRecent) {
        this.homeRecent = homeRecent;
    }

    public List<MatchRecordBean> getAwayRecent() {
        return awayRecent;
    }

    public void setAwayRecent(List<MatchRecordBean> awayRecent) {
        this.awayRecent = awayRecent;
    }

    /**
     * The future-match lists use the same record type as the past-meeting and recent lists.
     * Nothing here tells past and future records apart other than the field they are stored in.
     */
    public List<MatchRecordBean> getHomeFuture() {
        return homeFuture;
    }

    public void setHomeFuture(List<MatchRecordBean> homeFuture) {
        this.homeFuture = homeFuture;
    }

    public List<MatchRecordBean> getAwayFuture() {
        return awayFuture;
    }

    public void setAwayFuture(List<MatchRecordBean> awayFuture) {
        this.awayFuture = awayFuture;
    }

    /**
     * Returns the formation object as set, or null if it was never assigned.
     */
    public FormationBean getFormationMessage() {
        return formationMessage;
    }

    public void setFormationMessage(FormationBean formationMessage) {
        this.formationMessage = formationMessage;
    }
}
