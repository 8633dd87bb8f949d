package app.storage;

/**
 * Keys of the "userInfo" preferences that screens share.
 */
public class PreferenceKeys {
    /** Set when the follow tab of the expert channel must reload on its next resume. */
    public static final String EXPERT_REFRESH_FLAG = "expertRefreshFlag";
}
