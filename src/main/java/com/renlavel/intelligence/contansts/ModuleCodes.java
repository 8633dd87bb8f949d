/*
 * Gives each server state code a named String constant whose value is the number in its name, "0"
 * through "17". Being compile-time constants, they are inlined into callers, so changing a value
 * needs those callers recompiled.
 */
package com.renlavel.intelligence.contansts;

/**
 * Match state codes as the server sends them (tabType17 not started, tabType4 finished, tabType10 cancelled, ...).
 */
public final class ModuleCodes {
    public static final String tabType0 = "0";
    public static final String tabType1 = "1";
    public static final String tabType2 = "2";
    public static final String tabType3 = "3";
    public static final String tabType4 = "4";
    public static final String tabType5 = "5";
    public static final String tabType6 = "6";
    public static final String tabType7 = "7";
    public static final String tabType8 = "8";
    public static final String tabType9 = "9";
    public static final String tabType10 = "10";
    public static final String tabType11 = "11";
    public static final String tabType12 = "12";
    public static final String tabType13 = "13";
    public static final String tabType14 = "14";
    public static final String tabType15 = "15";
    public static final String tabType16 = "16";
    public static final String tabType17 = "17";

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private ModuleCodes() {
    }
}
