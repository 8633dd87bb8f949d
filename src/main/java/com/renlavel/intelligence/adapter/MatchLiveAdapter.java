/*
 * Lists match entries, each row showing week and team id, league, time, team names, an odds line,
 * an optional recommendation score and both team logos. getView reuses rows through
 * MatchViewHolder, and buildOddsText merges the three odds and the optional handicap into one
 * string. setMatches swaps the list reference, and getCount and getView read whichever list is
 * then held.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchLiveAdapter extends BaseAdapter {

	private Context context;
	private List<MatchLiveData> matches;

	public MatchLiveAdapter(List<MatchLiveData> matches, Context context) {
		this.matches = matches;
		this.context = context;
	}
	
	public List<MatchLiveData> getMatches() {
		return matches;
	}

	public void setMatches(List<MatchLiveData> matches) {
		this.matches = matches;
	}

	@Override
	public int getCount() {
		// Reads the held list directly, so neither the constructor nor setMatches may pass null.
		return matches.size();
	}

	@Override
	public Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		MatchViewHolder holder;
		// Rows are inflated from the stored context only when no recycled view is offered;
		// otherwise the holder kept in the view's tag is reused.
		if (view == null) {
			holder = new MatchViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.home_hot_match_item_layout, null);
			holder.weekView = (TextView) view.findViewById(R.id.weekView);
			holder.leagueView = (TextView) view.findViewById(R.id.leagueView);
			holder.timeView = (TextView) view.findViewById(R.id.timeView);
			holder.ratingView = (TextView) view.findViewById(R.id.ourRating);
			holder.resultRateView = (TextView) view.findViewById(R.id.resultRate);
			holder.homeNameView = (TextView) view.findViewById(R.id.homeName);
			holder.guestNameView = (TextView) view.findViewById(R.id.guestName);
			holder.homeIconView = (ImageView) view.findViewById(R.id.homeIcon);
			holder.guestIconView = (ImageView) view.findViewById(R.id.guestIcon);
			view.setTag(holder);
		} else {
			holder = (MatchViewHolder) view.getTag();
		}
		MatchLiveData match = matches.get(i);
		// Week and team id are joined with no separator, e.g. "W" and "7" show as "W7".
		holder.weekView.setText(match.getWeek() + match.getTeamId());
		holder.leagueView.setText(match.getLeagueName());
		holder.timeView.setText(match.getMatchTime());
		holder.homeNameView.setText(match.getHomeTeam());
		holder.guestNameView.setText(match.getGuestTeam());
		holder.resultRateView.setText(buildOddsText(match));
		
		// The rating is hidden when the predict point is null or empty and shown again otherwise,
		// which matters because rows are recycled.
		if(!TextUtils.isEmpty(match.getPredictpoint())) {
			holder.ratingView.setVisibility(View.VISIBLE);
			holder.ratingView.setText("推荐指数: " + match.getPredictpoint());
		} else {
			holder.ratingView.setVisibility(View.GONE);
		}
		
		// Without a logo URL the default drawable is still loaded through Picasso rather than set
		// directly. Because Picasso's into() replaces an earlier request for the same target, a
		// stale load on this reused view cannot overwrite the default later.
		if ( !TextUtils.isEmpty(match.getHomeLogo())) {
			Picasso.with(context)
					.load(match.getHomeLogo())
					.placeholder(R.drawable.live_team_deafult_icon)
					.error(R.drawable.live_team_deafult_icon)
					.into(holder.homeIconView);
		}else{
			Picasso.with(context).load(R.drawable.live_team_deafult_icon)
					.into(holder.homeIconView);
		}
		if (!TextUtils.isEmpty(match.getGuestLogo())) {
			Picasso.with(context)
					.load(match.getGuestLogo())
					.placeholder(R.drawable.live_team_deafult_icon)
					.error(R.drawable.live_team_deafult_icon)
					.into(holder.guestIconView);
		}else{
			Picasso.with(context).load(R.drawable.live_team_deafult_icon).into(holder.guestIconView);
		}

		return view;
	}

	class MatchViewHolder {
		TextView weekView;
		TextView leagueView;
		TextView timeView;
		TextView ratingView;
		TextView resultRateView;
		TextView homeNameView;
		TextView guestNameView;
		ImageView homeIconView;
		ImageView guestIconView;
	}

	/**
	 * Builds win, draw and loss odds, each label prefixed by the handicap when present, with
	 * missing odds passed through AppUtils.replaceEmptyWithDash. For example, handicap "-1" with
	 * odds 1.50, 3.20 and 4.10 gives "-1胜: 1.50  -1平: 3.20  -1负: 4.10 ". With no handicap the
	 * labels have no prefix, and there are two spaces between entries and one at the end.
	 */
	private String buildOddsText(MatchLiveData match) {
		String prefixLetBall = "";
		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(match.getLetBall())) {
			prefixLetBall = match.getLetBall();
		}
		sb.append(prefixLetBall + "胜: ");
		sb.append(AppUtils.replaceEmptyWithDash(match.getWinOdds(),false) + "  ");
		sb.append(prefixLetBall + "平: ");
		sb.append(AppUtils.replaceEmptyWithDash(match.getEqualOdds(),false) + "  ");
		sb.append(prefixLetBall + "负: ");
		sb.append(AppUtils.replaceEmptyWithDash(match.getLoseOdds(),false) + " ");

		return sb.toString();
	}
}
