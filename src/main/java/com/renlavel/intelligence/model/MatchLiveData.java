/*
 * Holds one match for display: teams, logos, scores, timing, odds and recommendation markers.
 * Almost all of these are strings kept exactly as supplied. Scores and odds are not numbers here,
 * so any comparison or arithmetic must parse them and handle null or empty values. isCare is the
 * only boolean, and it is false until setCare is called. Every accessor is a plain get or set with
 * no checks, so the class enforces no rule among its fields.
 */
package com.renlavel.intelligence.model;

public class MatchLiveData extends BaseBean {
	private String event;
	private String homeTeam;
	private String teamId;
	private String guestTeam;
	/**
	 * Scores are strings, so a score such as "2" must be parsed before the home score can be
	 * compared with the guest score.
	 */
	private String homeScore;
	private String guestScore;
	private String state;
	private String payment;//关注热度,被关注的人数
	private String homeLogo;
	private String  guestLogo;
	private String date;
	private String leagueName;
	private String week;
	private String matchTime;
	/**
	 * All three odds are strings, and nothing here stops them from being null or empty, so parse
	 * them and guard before computing with them.
	 */
	private String winOdds;
	private String loseOdds;
	private String equalOdds;
	private String predictpoint; 
	private String letBall; 
	private String progressedTime;
	private String lottid;
	private String stateMemo; 
	private String shot; 
	/**
	 * Kept as a raw string; the class applies no rule to decide when it counts as recommended.
	 */
	private String isReturn;//是否推荐的比赛
	private String radarId;// 滴答ID
	private String changeExplain;//新的推荐的比赛(比较是全的推荐) 半角的【】里有文字的时候就用那些文字,0没有 传中文过来
	/**
	 * The class stores only the raw value and does not apply this rule itself. Each caller must
	 * test for "0" and for the empty string, and also for null, which is the default before the
	 * setter runs.
	 */
	private String recommendFlag;//不为0或"" 为推荐
	
	/**
	 * Defaults to false. It is the only boolean field, read through isCare and written through
	 * setCare.
	 */
	private boolean isCare; // 是否关注
	
	public String getLetBall() {
		return letBall;
	}

	public void setLetBall(String letBall) {
		this.letBall = letBall;
	}

	public String getProgressedTime() {
		return progressedTime;
	}

	public void setProgressedTime(String progressedTime) {
		this.progressedTime = progressedTime;
	}

	public String getLottid() {
		return lottid;
	}

	public void setLottid(String lottid) {
		this.lottid = lottid;
	}

	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}

	public String getShot() {
		return shot;
	}

	public void setShot(String shot) {
		this.shot = shot;
	}

	public String getRadarId() {
		return radarId;
	}

	public void setRadarId(String radarId) {
		this.radarId = radarId;
	}
	
	public boolean isCare() {
		return isCare;
	}

	public void setCare(boolean isCare) {
		this.isCare = isCare;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}

	public String getGuestScore() {
		return guestScore;
	}

	public void setGuestScore(String guestScore) {
		this.guestScore = guestScore;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getEqualOdds() {
		return equalOdds;
	}

	public void setEqualOdds(String equalOdds) {
		this.equalOdds = equalOdds;
	}

	public String getWinOdds() {
		return winOdds;
	}

	public void setWinOdds(String winOdds) {
		this.winOdds = winOdds;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getGuestLogo() {
		return guestLogo;
	}

	public void setGuestLogo(String guestLogo) {
		this.guestLogo = guestLogo;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public String getLoseOdds() {
		return loseOdds;
	}

	public void setLoseOdds(String loseOdds) {
		this.loseOdds = loseOdds;
	}

	public String getPredictpoint() {
		return predictpoint;
	}

	public void setPredictpoint(String predictpoint) {
		this.predictpoint = predictpoint;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getIsReturn() {
		return isReturn;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	public String getChangeExplain() {
		return changeExplain;
	}

	public void setChangeExplain(String changeExplain) {
		this.changeExplain = changeExplain;
	}

	public String getRecommendFlag() {
		return recommendFlag;
	}

	public void setRecommendFlag(String recommendFlag) {
		this.recommendFlag = recommendFlag;
	}
	
	
	
}
