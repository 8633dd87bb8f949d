/*
 * Rebuilds OuYaDataBean objects from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray required by Parcelable.Creator hand off to the typed fromParcel
 * and createArray.
 */
package com.renlavel.intelligence.model.analysis;

import android.os.Parcel;
import android.os.Parcelable;

final class OuYaDataBeanCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return fromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * Reads 29 strings into the fields in one fixed order. A Parcel carries no field names, so the
	 * writing side must write the same fields in the same order. If the order shifts by one, each
	 * value lands in the wrong field.
	 */
	public OuYaDataBean fromParcel(Parcel data) {
		OuYaDataBean item = new OuYaDataBean();
		item.companyName = data.readString();
		item.firstHomeWin = data.readString();
		item.firstStandoff = data.readString();
		item.firstGuestWin = data.readString();
		item.homeWin = data.readString();
		item.guestWin = data.readString();
		item.ranking = data.readString();
		item.teamId = data.readString();
		item.teamName = data.readString();
		item.matchCount = data.readString();
		item.win = data.readString();
		item.standoff = data.readString();
		item.lose = data.readString();
		item.goalDifference = data.readString();
		item.integral = data.readString();
		item.firstUpOdds = data.readString();
		item.firstGoalName = data.readString();
		item.firstDownOdds = data.readString();
		item.upOdds = data.readString();
		item.goalName = data.readString();
		item.downOdds = data.readString();
		item.goalBall = data.readString();
		item.lossBall = data.readString();
		item.homeWinUpdown = data.readString();
		item.standoffUpdown = data.readString();
		item.guestWinUpdown = data.readString();
		item.upOddsUpdown = data.readString();
		item.downOddsUpdown = data.readString();
		item.cid = data.readString();
		return item;
	}

	/**
	 * Returns an array of the given size with every slot null, as newArray requires.
	 */
	public OuYaDataBean[] createArray(int size) {
		return new OuYaDataBean[size];
	}

}
