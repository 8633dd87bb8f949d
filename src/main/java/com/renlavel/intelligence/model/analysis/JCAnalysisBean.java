package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

/**
 * 竞彩分析数据，由 AnalysisCallback.showAnalysis 传递；目前没有调用方读取它的字段。
 */
public class JCAnalysisBean extends BaseBean {
}
