/*
 * Serves the analysis views. Each public load method puts its arguments into a Runnable task and
 * passes it to the inherited execute. The task later reports through the package-private notify
 * methods, which forward to every registered AnalysisViewCallback. The tasks read the injected
 * Context, AccountApi and DatabaseHelper directly from this object, so injection must finish
 * before any load call.
 */
package com.renlavel.intelligence.controller.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;

import app.base.BaseDataManager;
import app.database.DatabaseHelper;
import app.listener.AnalysisViewCallback;
import app.request.AccountApi;

public class AnalysisDataService extends BaseDataManager<AnalysisViewCallback> {
    @Inject Context context;
    @Inject protected AccountApi mHttpCommonInterface;
    @Inject DatabaseHelper dbHelper;
    
    private final String failCode = "-1";
    private final String errorMessage = "网络异常";
    public final String errorCode = "-2";

    /**
     * What execute receives here is a new Thread wrapping RecommendLoadTask, not the task itself.
     */
    public void loadAnalysisAsync(String type, String tag) {
        execute(new Thread(new RecommendLoadTask(this, type, tag)));
    }
    
    //从数据库里获取
	public void loadZqAnalysis(String tag, String Matchid, String type, boolean flag){
		execute(new CachedZqAnalysisTask(this, flag, Matchid, type, tag));
	}
	
	/**
	 * No cache is involved here: matchid and version are the two request keys, and tag only labels
	 * the result.
	 */
	public void loadLiveData(String tag, String matchid, String version){
		execute(new LiveDataTask(this, tag, matchid, version));
    }

	/**
	 * flag is skipCache. matchid, leagueId and tag are joined into the cache key, so the same
	 * match under another tag gets its own entry.
	 */
	public void loadAnalysisByKeys(String tag, String matchid, String leagueId, boolean flag){
		execute(new CachedAnalysisByKeysTask(this, flag, matchid, leagueId, tag));
	}
	
	/**
	 * Uses the same mapping as loadAnalysisByKeys, with stage as skipCache. The request uses only
	 * leagueid and jczorbd, while tag also goes into the cache key.
	 */
	public void loadAnalysisByIndex(String tag, String leagueid, String jczorbd, boolean stage){
		execute(new CachedAnalysisByIndexTask(this, stage, leagueid, jczorbd, tag));
    }
	
	public void loadBiFaRanking(String urlType, String matchID, String leagueID, boolean isSave){
		execute(new AnalysisCacheLoadTask(this, isSave, matchID, leagueID, urlType));
	}
	
	/**
	 * The task receives mainID and subID ahead of matchID, not in this method's parameter order.
	 */
	public void loadOddsDetail(String matchID, String mainID, String subID, boolean isSave){
		execute(new AnalysisRefreshTask(this, isSave, mainID, subID, matchID));
	}
 
	public void loadBaseAnalysis(int urlType, String status, String weekDay, String range, String startTime,String leagueName, String jczorbd){
		execute(new AnalysisDetailTask(this, status, weekDay, range, startTime, leagueName, jczorbd, urlType));
	}

    /**
     * As in loadAnalysisAsync, the Runnable handed over is a Thread wrapping RankingLoadTask.
     */
    public void loadAnalysisInThread(boolean type, String weekDay, String status, String range) {
        execute(new Thread(new RankingLoadTask(this, weekDay, type, status, range)));
    }

    /**
     * Passes the layout and image view along with the data so each callback can update those views
     * itself.
     */
    private void notifyBaseAnalysis(BaseBean baseBean, ReturnBean returnBean, LinearLayout leageNameLyt, ImageView leftDecorView, String tag){
		for (AnalysisViewCallback cb : items) {
			cb.onUpdateZqBaseAnalysisData(baseBean, returnBean, leageNameLyt, leftDecorView, tag);
		}
	}
	
	/**
	 * Called by the three cached analysis tasks on a "0000" reply. Here tag is whichever string
	 * that task uses as its routing key.
	 */
	final void notifyZqAnalysis(ReturnBean returnBean, String tag){
        for (AnalysisViewCallback cb : items) {
            cb.onUpdateZqAnalysisData(returnBean, tag);
        }
    }
	void notifyOddsDetail(ReturnBean returnBean,String type,int hasType){
		for (AnalysisViewCallback cb : items) {
			cb.onUpdateOddsDetail(returnBean,type,hasType);
		}
	}

	final void notifyZqLiveData(ReturnBean returnBean, String tag) {
        for (AnalysisViewCallback cb : items) {
            cb.onUpdateZqLiveData(returnBean, tag);
        }
    }
	final void notifyBiFaRanking(ReturnBean returnBean, String tag) {
        for (AnalysisViewCallback cb : items) {
            cb.onUpdateBiFaRanking(returnBean, tag);
        }
    }
}
