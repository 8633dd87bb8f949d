/*
 * Collects one match's profit-and-loss panel: level and letBall strings, a per value and its
 * ranking, three Betfair objects for win, draw and loss, four NFactor factors, a text note, an
 * on-sale flag, a volume line and three DJExponentBean indices. All fields are stored and returned
 * as set; none is derived from another, so keeping them consistent is up to whoever fills the
 * bean.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class ProfitLossBean extends BaseBean{
	
	private String level;
	private String letBall;
	private DJExponentBean qmc;
	private String per;//盈利榜-盈亏值
	private String ranking;//球队即时盈利榜排名
	/**
	 * win, draw and loss share the Betfair type and the same note, so only the field name says
	 * which outcome a value belongs to.
	 */
	private Betfair win;//赔指
	private Betfair draw;//赔指
	private Betfair loss;//赔指
	/**
	 * clash, hot, trade and odds are all NFactor; as with the Betfair fields, the name alone
	 * separates them.
	 */
	private NFactor clash;//交锋
	private NFactor hot;//热度
	private NFactor trade;//交易
	private NFactor odds;//欧指
	private String text;//文说
	/**
	 * Being primitive, jcOnSale reads false when never set, so false cannot be told apart from a
	 * missing value.
	 */
	private boolean jcOnSale;//是否在售
	private BrokenLineBean volume;//成交量
	
	private DJExponentBean tradingIndex;
	
	
	public DJExponentBean getTradingIndex() {
		return tradingIndex;
	}
	public void setTradingIndex(DJExponentBean tradingIndex) {
		this.tradingIndex = tradingIndex;
	}
	public DJExponentBean getQmcRecommend() {
		return qmcRecommend;
	}
	public void setQmcRecommend(DJExponentBean qmcRecommend) {
		this.qmcRecommend = qmcRecommend;
	}

	/**
	 * qmc, tradingIndex and qmcRecommend all hold DJExponentBean and differ only by name; this one
	 * is declared after its accessors, which Java allows.
	 */
	private DJExponentBean qmcRecommend;//球觅推荐玩法指数
	
	public DJExponentBean getQmc() {
		return qmc;
	}
	public void setQmc(DJExponentBean qmc) {
		this.qmc = qmc;
	}
	
	public String getPer() {
		return per;
	}
	public void setPer(String per) {
		this.per = per;
	}


	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getLetBall() {
		return letBall;
	}
	public void setLetBall(String letBall) {
		this.letBall = letBall;
	}
	public BrokenLineBean getVolume() {
		return volume;
	}
	public void setVolume(BrokenLineBean volume) {
		this.volume = volume;
	}
	public String getRanking() {
		return ranking;
	}
	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
	public boolean getJcOnSale() {
		return jcOnSale;
	}
	public void setJcOnSale(boolean jcOnSale) {
		this.jcOnSale = jcOnSale;
	}
	public Betfair getWin() {
		return win;
	}
	public void setWin(Betfair win) {
		this.win = win;
	}
	public Betfair getDraw() {
		return draw;
	}
	public void setDraw(Betfair draw) {
		this.draw = draw;
	}
	public Betfair getLoss() {
		return loss;
	}
	public void setLoss(Betfair loss) {
		this.loss = loss;
	}
	public NFactor getClash() {
		return clash;
	}
	public void setClash(NFactor clash) {
		this.clash = clash;
	}
	public NFactor getHot() {
		return hot;
	}
	public void setHot(NFactor hot) {
		this.hot = hot;
	}
	public NFactor getTrade() {
		return trade;
	}
	public void setTrade(NFactor trade) {
		this.trade = trade;
	}
	public NFactor getOdds() {
		return odds;
	}
	public void setOdds(NFactor odds) {
		this.odds = odds;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
}
