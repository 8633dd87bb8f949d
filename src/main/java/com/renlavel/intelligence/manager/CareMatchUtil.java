/*
 * Keeps a list of match ids as one comma-joined string per key in the careMatchInfo preference
 * group. The add, remove, membership, count and filter operations each read that string, split it
 * or append to it, and write it back.
 */
package com.renlavel.intelligence.manager;

import android.text.TextUtils;

import app.storage.ShellPreferences;

public class CareMatchUtil {

	public final static void addCareMatch(ShellPreferences sp , String id, String  key){
		String info = sp.get("careMatchInfo", key, "");
		if(TextUtils.isEmpty(info)){
			// There is no duplicate check, so adding "5" when "5" is already stored gives "5,5".
			info = id;
		}else{
			info = info +"," + id;
		}
		sp.put("careMatchInfo", key, info);
	}
	
	public final static void removeCareMatch(ShellPreferences sp ,  String id , String key){
		String info = sp.get("careMatchInfo", key, "");
		if(!TextUtils.isEmpty(info)){
			String newInfo = "";
			String subStrs[] = info.split(",");
			for(int i = 0 ; i < subStrs.length ; i ++ ){
				if(!subStrs[i].equals(id)){
					// Every occurrence of id is dropped: "1,2,3" minus "2" builds "1,3,", and the
					// trailing comma is cut below.
					newInfo = newInfo + subStrs[i] + ",";
				}
			}
			if(TextUtils.isEmpty(newInfo)){
				sp.put("careMatchInfo", key, "");
			}else{
				newInfo = newInfo.substring(0, newInfo.length() -1 );
				sp.put("careMatchInfo", key, newInfo);
			}
		}
	}
	
	public final static boolean containsCareMatch(ShellPreferences sp , String id , String key){
		String info = sp.get("careMatchInfo", key, "");
		if(!TextUtils.isEmpty(info)){
			String subStrs[] = info.split(",");
			for(int i = 0 ; i < subStrs.length ; i ++ ){
				if(subStrs[i].equals(id)){
					return true;
				}
			}
		}
		return false;
	}
	
	public final static int getCareMatchCount(ShellPreferences sp , String key){
		String info = sp.get("careMatchInfo", key, "");
		if(TextUtils.isEmpty(info)){
			return 0;
		}else{
			String subStrs[] = info.split(",");
			// split drops trailing empty strings, so "1,2" counts 2, but an empty middle entry
			// still counts: "1,,2" gives 3.
			return subStrs.length ;
		}
	}
	
	public final static String getCareMatchInfo(ShellPreferences sp , String key){
		String info = sp.get("careMatchInfo", key, "");
		return info;
	}

	//仅仅拿自选过的赛事信息更新自选
	public static void retainCareMatches(ShellPreferences sp, String info, String key) {
		try{
			String origInfo = sp.get("careMatchInfo", key, "");
			// If either string is empty nothing is written, so an empty info leaves the stored
			// list as it is.
			if(!TextUtils.isEmpty(origInfo) && !TextUtils.isEmpty(info)){
				String newInfo = "";
				String subStrs[] = origInfo.split(",");
				String newSubStrs[] = info.split(",");
				// The output follows the order of info and keeps only ids present in both strings:
				// stored "1,2,3" filtered by "3,4,1" gives "3,1".
				for(int i = 0 ; i < newSubStrs.length ; i ++ ){
					for(int j = 0 ; j < subStrs.length ; j ++){
						if(subStrs[j].equals(newSubStrs[i])){
							newInfo = newInfo + subStrs[j] + ",";
						}
					}
				}
				if(TextUtils.isEmpty(newInfo)){
					sp.put("careMatchInfo", key, "");
				}else{
					newInfo = newInfo.substring(0, newInfo.length() -1 );
					sp.put("careMatchInfo", key, newInfo);
				}
			}
		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
}
