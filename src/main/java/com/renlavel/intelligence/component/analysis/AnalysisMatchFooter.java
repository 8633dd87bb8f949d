/*
 * Builds the footer under a match analysis list: a description block that is always shown and, for
 * data whose kind is "2", a cup section that is inflated lazily from a ViewStub. setData is the
 * entry point. On the first cup call it inflates the stub and caches every cell view through
 * initCupMatchView. It then calls initCupMatchData on every call, which sorts the cup entries into
 * three cells by matchType and fills at most two rows per cell. setLeagueMemo refills only the
 * description, picking which memo to show from a type code.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.model.analysis.MatchDataBean;
import com.renlavel.intelligence.model.analysis.PromotionMatchBean;
import com.renlavel.intelligencea.R;

public class AnalysisMatchFooter extends BaseRecyclerViewFooter<MatchDataBean> {
    @BindView(R.id.matchIntroduce)
    protected TextView matchIntroduce;
    @BindView(R.id.bottomDescribeLayout)
    protected LinearLayout bottomDescribeLayout;
    @BindView(R.id.desTitle)
    protected TextView desTitle;
    /**
     * Null until the first cup setData; once set it is the flag that stops a second inflate, which
     * a ViewStub would reject because it leaves its parent after inflating.
     */
    private ViewStub matchCupViewStub;
    /**
     * Root of the inflated cup section, cached so the findViewById lookups in initCupMatchView run
     * once per footer.
     */
    private View matchCupView;
    private TextView topCellTitle, leftCellTitle, rightCellTitle;
    private TextView leftNoMatch, rightNoMatch;
    private LinearLayout topSecondLayout, leftSecondLayout, rightSecondLayout;
    private LinearLayout leftMatchLayout, rightMatchLayout;
    /**
     * Views for matchType "0" entries: the One fields show the first such entry and the Two fields
     * the second, which sit inside topSecondLayout.
     */
    private TextView tMatchTimeOne, tMatchTimeTwo, tHomeTeamOne, tHomeTeamTwo,
            tScoreOne, tScoreTwo, tGuestTeamOne, tGuestTeamTwo;
    /**
     * Same two-row layout for matchType "1" entries, shown inside leftMatchLayout.
     */
    private TextView lMatchTimeOne, lMatchTimeTwo, lHomeTeamOne, lHomeTeamTwo,
            lScoreOne, lScoreTwo, lGuestTeamOne, lGuestTeamTwo;
    /**
     * Same two-row layout for matchType "2" entries, shown inside rightMatchLayout.
     */
    private TextView rMatchTimeOne, rMatchTimeTwo, rHomeTeamOne, rHomeTeamTwo,
            rScoreOne, rScoreTwo, rGuestTeamOne, rGuestTeamTwo;

    public static AnalysisMatchFooter inflater(Context mContext) {
        return new AnalysisMatchFooter(mContext);
    }

    public AnalysisMatchFooter(Context context) {
        super(context);
    }

    @Override
    protected void inflater() {
       // With attachToRoot true the layout is added to this footer, and inflate returns the footer
       // itself, so itemView is this view.
       itemView= LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_match_footer,this,true);
    }

    /**
     * Needs the stub already inflated, because every id here lives in the cup layout; it runs once
     * and only caches references.
     */
    private void initCupMatchView(View v) {
        topCellTitle = (TextView) v.findViewById(R.id.topCellTitle);
        tMatchTimeOne = (TextView) v.findViewById(R.id.tMatchTimeOne);
        tHomeTeamOne = (TextView) v.findViewById(R.id.tHomeTeamOne);
        tScoreOne = (TextView) v.findViewById(R.id.tScoreOne);
        tGuestTeamOne = (TextView) v.findViewById(R.id.tGuestTeamOne);
        tMatchTimeTwo = (TextView) v.findViewById(R.id.tMatchTimeTwo);
        tHomeTeamTwo = (TextView) v.findViewById(R.id.tHomeTeamTwo);
        tScoreTwo = (TextView) v.findViewById(R.id.tScoreTwo);
        tGuestTeamTwo = (TextView) v.findViewById(R.id.tGuestTeamTwo);
        topSecondLayout = (LinearLayout) v.findViewById(R.id.topSecondLayout);
        leftCellTitle = (TextView) v.findViewById(R.id.leftCellTitle);
        lMatchTimeOne = (TextView) v.findViewById(R.id.lMatchTimeOne);
        lHomeTeamOne = (TextView) v.findViewById(R.id.lHomeTeamOne);
        lScoreOne = (TextView) v.findViewById(R.id.lScoreOne);
        lGuestTeamOne = (TextView) v.findViewById(R.id.lGuestTeamOne);
        lMatchTimeTwo = (TextView) v.findViewById(R.id.lMatchTimeTwo);
        lHomeTeamTwo = (TextView) v.findViewById(R.id.lHomeTeamTwo);
        lScoreTwo = (TextView) v.findViewById(R.id.lScoreTwo);
        lGuestTeamTwo = (TextView) v.findViewById(R.id.lGuestTeamTwo);
        leftSecondLayout = (LinearLayout) v.findViewById(R.id.leftSecondLayout);
        rightCellTitle = (TextView) v.findViewById(R.id.rightCellTitle);
        rMatchTimeOne = (TextView) v.findViewById(R.id.rMatchTimeOne);
        rHomeTeamOne = (TextView) v.findViewById(R.id.rHomeTeamOne);
        rScoreOne = (TextView) v.findViewById(R.id.rScoreOne);
        rGuestTeamOne = (TextView) v.findViewById(R.id.rGuestTeamOne);
        rMatchTimeTwo = (TextView) v.findViewById(R.id.rMatchTimeTwo);
        rHomeTeamTwo = (TextView) v.findViewById(R.id.rHomeTeamTwo);
        rScoreTwo = (TextView) v.findViewById(R.id.rScoreTwo);
        rGuestTeamTwo = (TextView) v.findViewById(R.id.rGuestTeamTwo);
        rightSecondLayout = (LinearLayout) v.findViewById(R.id.rightSecondLayout);

        leftNoMatch = (TextView) v.findViewById(R.id.leftNoMatch);
        rightNoMatch = (TextView) v.findViewById(R.id.rightNoMatch);
        leftMatchLayout = (LinearLayout) v.findViewById(R.id.leftMatchLayout);
        rightMatchLayout = (LinearLayout) v.findViewById(R.id.rightMatchLayout);
    }

    /**
     * Walks the cup list once and routes each entry by matchType. "0" goes to the top cell, "1" to
     * the left and "2" to the right. Any other type is skipped. For example, types 1,1,1,2 fill
     * both left rows from the first two entries, drop the third entry's row, and fill the first
     * right row.
     */
    private void initCupMatchData(MatchDataBean data) {
        // Per-cell counts of entries seen; they pick which row an entry fills and whether the
        // no-match text shows.
        int tLength = 0, lLength = 0, rLength = 0;
        for (PromotionMatchBean cupBean : data.getCupLoad()) {
            if ("0".equals(cupBean.getMatchType())) {
                tLength++;
                // The top title changes only for an entry whose lc is "1", so top entries without
                // it leave the previous title in place.
                if ("1".equals(cupBean.getLc())) {
                    topCellTitle.setText(cupBean.getKind());
                }
                // Only counts 1 and 2 write rows; a third or later entry of the same type still
                // raises the count but is not displayed.
                if (tLength == 1) {
                    tMatchTimeOne.setText(filterMatchTime(cupBean.getMatchTime()));
                    tHomeTeamOne.setText(cupBean.getHomeName());
                    tScoreOne.setText(cupBean.getScore());
                    tGuestTeamOne.setText(cupBean.getAwayName());
                } else if (tLength == 2) {
                    topSecondLayout.setVisibility(View.VISIBLE);
                    tMatchTimeTwo.setText(filterMatchTime(cupBean.getMatchTime()));
                    tHomeTeamTwo.setText(cupBean.getHomeName());
                    tScoreTwo.setText(cupBean.getScore());
                    tGuestTeamTwo.setText(cupBean.getAwayName());
                }
            } else if ("1".equals(cupBean.getMatchType())) {
                lLength++;
                // Set for every left entry, so the title ends up as the kind of the last left
                // entry in the list.
                leftCellTitle.setText(cupBean.getKind());
                if (lLength == 1) {
                    // The first left entry swaps the no-match text for the match rows, undoing the
                    // fallback a previous setData may have applied.
                    leftNoMatch.setVisibility(View.GONE);
                    leftMatchLayout.setVisibility(View.VISIBLE);
                    lMatchTimeOne.setText(filterMatchTime(cupBean.getMatchTime()));
                    lHomeTeamOne.setText(cupBean.getHomeName());
                    lScoreOne.setText(cupBean.getScore());
                    lGuestTeamOne.setText(cupBean.getAwayName());
                } else if (lLength == 2) {
                    leftSecondLayout.setVisibility(View.VISIBLE);
                    lMatchTimeTwo.setText(filterMatchTime(cupBean.getMatchTime()));
                    lHomeTeamTwo.setText(cupBean.getHomeName());
                    lScoreTwo.setText(cupBean.getScore());
                    lGuestTeamTwo.setText(cupBean.getAwayName());
                }
            } else if ("2".equals(cupBean.getMatchType())) {
                rLength++;
                rightCellTitle.setText(cupBean.getKind());
                if (rLength == 1) {
                    rightNoMatch.setVisibility(View.GONE);
                    rightMatchLayout.setVisibility(View.VISIBLE);
                    rMatchTimeOne.setText(filterMatchTime(cupBean.getMatchTime()));
                    rHomeTeamOne.setText(cupBean.getHomeName());
                    rScoreOne.setText(cupBean.getScore());
                    rGuestTeamOne.setText(cupBean.getAwayName());
                } else if (rLength == 2) {
                    rightSecondLayout.setVisibility(View.VISIBLE);
                    rMatchTimeTwo.setText(filterMatchTime(cupBean.getMatchTime()));
                    rHomeTeamTwo.setText(cupBean.getHomeName());
                    rScoreTwo.setText(cupBean.getScore());
                    rGuestTeamTwo.setText(cupBean.getAwayName());
                }
            }
        }
        // Checked after the loop so the fallback wins only when no left entry exists; the top cell
        // has no such fallback.
        if (lLength == 0) {
            leftNoMatch.setVisibility(View.VISIBLE);
            leftMatchLayout.setVisibility(View.GONE);
        }
        if (rLength == 0) {
            rightNoMatch.setVisibility(View.VISIBLE);
            rightMatchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps characters 5 through 15 of a timestamp, so a "YYYY-MM-DD hh:mm:ss" value becomes
     * "MM-DD hh:mm". A null, empty or 15-character-or-shorter value gives "--".
     */
    private String filterMatchTime(String matchTime) {
        String formatTime = "--";
        if (!TextUtils.isEmpty(matchTime) && matchTime.length() > 15) {
            formatTime = matchTime.substring(5, 16);
        }
        return formatTime;
    }

    @Override
    public void setData(MatchDataBean data) {
        // A null bean or any kind other than "2" skips the cup section entirely; a stub inflated
        // earlier stays as it was.
        if (data!=null&&"2".equals(data.getKind())) {
            if (matchCupViewStub == null) {
                matchCupViewStub = (ViewStub) findViewById(R.id.match_cup_stub);
                matchCupViewStub.inflate();
            }
            // Looked up by the inflated layout's id rather than through the stub, because inflate
            // replaces the stub with that layout.
            if (matchCupView == null) {
                matchCupView = findViewById(R.id.analysis_match_cup);
                initCupMatchView(matchCupView);
            }
            // Runs on every call, so new data overwrites the cached views in place.
            initCupMatchData(data);
        }
        // Shown even for null data, in which case the introduction text keeps whatever it held
        // before.
        bottomDescribeLayout.setVisibility(View.VISIBLE);
        if(data!=null){
            // An empty league memo shows a fixed placeholder text instead of a blank line.
            matchIntroduce.setText(TextUtils.isEmpty(data.getLeagueMemo()) ? "暂无介绍" : data.getLeagueMemo());
        }
    }

    /**
     * Refills only the description. Type "3" shows the FIFA memo with desTitle hidden, and any
     * other type, null included, shows the league memo with desTitle visible. A null bean changes
     * nothing but the block's visibility.
     */
    public void setLeagueMemo(MatchDataBean data,String type){
        bottomDescribeLayout.setVisibility(View.VISIBLE);
        if(data!=null){
            String desMemo="";
            if("3".equals(type)){
                desMemo=data.getFIFAMemo();
                desTitle.setVisibility(View.GONE);
            }else{
                desMemo=data.getLeagueMemo();
                desTitle.setVisibility(View.VISIBLE);
            }
            matchIntroduce.setText(TextUtils.isEmpty(desMemo)? "暂无介绍" : desMemo);
        }
    }
}
