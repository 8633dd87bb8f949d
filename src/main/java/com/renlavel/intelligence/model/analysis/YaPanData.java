/*
 * Bundles the parts of one analysis page: three chart objects, two lists of OddsKellyBean, two
 * flags and an OuYaTransitionBean. The class only stores references, so each part is built
 * elsewhere and set on the bean before it is read.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;
import java.util.List;

public class YaPanData extends BaseBean {
    private AnalysisChartBean winHandicap;
    private BigBallChart bigball;
    private MixWinChart maxWin;
    /**
     * Both lists start as null, not empty, so a reader must check for null before iterating. The
     * getters return the stored list itself, so a change made through one is visible to every
     * holder of the bean.
     */
    private List<OddsKellyBean> handicapOdds;
    private List<OddsKellyBean> sizeHandicap;
    /**
     * These are primitive flags, so they read false until a setter sets them true.
     */
    private boolean playTxt;
    private boolean playTxtSize;
    private OuYaTransitionBean ouYaTransition;

    public AnalysisChartBean getWinHandicap() {
        return winHandicap;
    }

    public void setWinHandicap(AnalysisChartBean winHandicap) {
        this.winHandicap = winHandicap;
    }

    public BigBallChart getBigball() {
        return bigball;
    }

    public void setBigball(BigBallChart bigball) {
        this.bigball = bigball;
    }

    public MixWinChart getMaxWin() {
        return maxWin;
    }

    public void setMaxWin(MixWinChart maxWin) {
        this.maxWin = maxWin;
    }

    public List<OddsKellyBean> getHandicapOdds() {
        return handicapOdds;
    }

    public void setHandicapOdds(List<OddsKellyBean> handicapOdds) {
        this.handicapOdds = handicapOdds;
    }

    public List<OddsKellyBean> getSizeHandicap() {
        return sizeHandicap;
    }

    public void setSizeHandicap(List<OddsKellyBean> sizeHandicap) {
        this.sizeHandicap = sizeHandicap;
    }

    public boolean isPlayTxt() {
        return playTxt;
    }

    public void setPlayTxt(boolean playTxt) {
        this.playTxt = playTxt;
    }

    public boolean isPlayTxtSize() {
        return playTxtSize;
    }

    public void setPlayTxtSize(boolean playTxtSize) {
        this.playTxtSize = playTxtSize;
    }

    public OuYaTransitionBean getOuYaTransition() {
        return ouYaTransition;
    }

    public void setOuYaTransition(OuYaTransitionBean ouYaTransition) {
        this.ouYaTransition = ouYaTransition;
    }
}
