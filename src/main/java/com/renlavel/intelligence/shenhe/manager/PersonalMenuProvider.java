/*
 * Menu keys in display order, with their titles looked up in menuTitles.
 */
package com.renlavel.intelligence.shenhe.manager;

import java.util.HashMap;

public class PersonalMenuProvider {

    public static String [] menuKeys = {"login", "update", "feedback", "about", "hotline", "setting"};

    public static HashMap<String, String> menuTitles = new PersonalMenuTitleMap();

}
