/*
 * Holds the string names of the server requests, one public static field per name, so callers
 * refer to a field instead of repeating the literal. The fields are not final, so code anywhere
 * can reassign one at run time, and every later reader then sees the new value. Most values equal
 * their field names exactly; the exceptions are noted where they occur.
 */
package app.request;

public class ApiNames {
    /**
     * The value is all lower case, so it differs from the camel-case field name in letter case.
     */
    public static String softwareUpdate = "softwareupdate";

    public static String startUp = "startUp";
    public static String login = "login";
    public static String logout = "logout";
    public static String register = "register";
    public static String userInfo = "userInfo";
    public static String info = "info";
    public static String user = "user";
    public static String password = "password";
    public static String bindPhone = "bindPhone";
    public static String caseLot = "caseLot";
    public static String bet = "bet";
    public static String batchCode = "batchCode";
    public static String queryLot = "queryLot";
    public static String queryTrack = "queryTrack";
    public static String winInfo = "winInfo";
    public static String config = "config";
    public static String charge = "charge";
    public static String dynamicCharge = "dynamicCharge";
    public static String cash = "cash";
    public static String ucfQuickPayCharge = "ucfQuickPayCharge";
    public static String image = "image";
    public static String gold = "gold";
    public static String jingCai = "jingCai";
    public static String marketing = "marketing";
    public static String missValue = "missValue";
    public static String reg = "reg";
    public static String zuCai = "zuCai";
    public static String coupons = "coupons";
    public static String feats = "feats";
    public static String freePresent = "freePresent";
    public static String analysis = "analysis";
    public static String scoreboard = "scoreboard";
    public static String standard = "standard";
    public static String analysisJz = "analysisJz";
    public static String analysisZq = "analysisZq";
    public static String analysisBd = "analysisBd";
    /**
     * Holds the same string as analysisJz, so both fields name one request.
     */
    public static String analysisJz2 = "analysisJz";
    public static String analysisZc = "analysisZc";
    public static String analysisJl = "analysisJl";
    public static String analysisOuOdds = "analysisOuOdds";
    public static String analysisPm = "analysisPm";
    public static String upmpCharge = "upmpCharge";
    public static String bankCard = "bankCard";
    public static String beiDan = "beiDan";
    public static String analysisCsl = "analysisCsl";
    /**
     * The value uses underscores and a different word form from the field name, and requests built
     * from this field carry that exact string.
     */
    public static String k3CurrentNo = "k3_current_no";


    public static String ticketList = "ticketList";


    public static String prizeOptimizeDetail = "prizeOptimizeDetail";

    public static String o2o = "o2o";

    public static String goldPrizeOptimizeDetail = "goldPrizeOptimizeDetail";
    public static String goldTicketList = "goldTicketList";
    public static String transactionDetail = "transactionDetail";

    ////failover ip
    public static String failoverIp = "failover.ip";

    public static String happyBean = "happyBean";

    ////验证码
    public static String validateCode = "validateCode";
    public static String securityCode2 = "securityCode2";
    ////首页功能图标是否显示的接口
    public static String homeIconConfig = "homeIconConfig";
    public static String merge = "merge";
    ////自动完成注册及登录接口
    public static String registerAndLogin = "registerAndLogin";
    ////自动完成注册及登录接口的验证码接口
    public static String registerAndLoginCode = "registerAndLoginCode";
    /**
     * The value is a reserved word in Java and cannot be an identifier, so the field carries a
     * different name from its value.
     */
    public static String switchFlag = "switch";

    /**
     * The names from here to the end follow the same one-field-per-name pattern, and each value
     * equals its field name.
     */
    public static String mobile = "mobile";
    public static String account = "account";
    public static String validate = "validate";
    public static String userDetail = "userDetail";
    public static String setting = "setting";
    public static String activity = "activity";
    public static String queryRecords = "queryRecords";
    public static String recordInfoList = "recordInfoList";
}
