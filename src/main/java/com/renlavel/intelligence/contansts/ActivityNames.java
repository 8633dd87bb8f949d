/*
 * Holds fully qualified class names of screens as string constants, for callers that open a screen
 * by its name.
 */
package com.renlavel.intelligence.contansts;

/**
 * Class names of the screens that are opened by name.
 */
public class ActivityNames {

    public static class PayActivityName {
        public static final String payActivityClass = "com.renlavel.intelligence.pay.activity.PayActivity";
    }
}
