/*
 * Public static, non-final fields, so any code can change them at run time; 30 * 1000L is 30
 * seconds.
 */
package bw;

/**
 * 统计模块的配置。
 */
public class AnalyticsConfig {

    /** Log tag of the module. */
    public static String tag = "Analytics";
    /** 是否收集数据；空用户号时 UserConfig 关闭它。 */
    public static boolean enabled = true;
    public static boolean logEnabled = false;
    /** A pause shorter than this (ms) continues the session. */
    public static long sessionTimeout = 30 * 1000L;
    public static String userNo = "";
}
