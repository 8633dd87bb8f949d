/*
 * Supplies RoboGuice with fixed injection metadata written out as string tables: for each
 * annotation name, which classes carry it on which fields, plus the classes holding injection
 * points and the classes that may be bound. Each of the four fill methods writes strings into a
 * container passed in by the caller and keeps no state of its own between calls. The field table
 * is a nested map from annotation name to fully qualified class name to a set of field names, and
 * only the Inject and InjectView annotations are filled. The method and constructor tables get
 * nothing, and the bindable list adds the two FragmentManager names only when FragmentUtil's flags
 * are set.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Prebuilt RoboGuice annotation database listing the injected fields and bindable classes,
 * so the injection metadata does not have to be found by scanning the classpath at runtime.
 *
 * @see AnnotationDatabase
 */
public class AppInjectionAnnotationDatabase extends AnnotationDatabase {

    /**
     * Writes into the caller's map: the outer key is an annotation's fully qualified name, the
     * inner key a fully qualified class name, and the value the set of field names in that class
     * carrying the annotation. Only names are stored, never field types, so each string must equal
     * a declared field name exactly, case included. A null map throws NullPointerException at the
     * first get.
     */
    @Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> map) {
        // Get-or-create: an inner map already stored under the Inject key is reused, so entries
        // for other classes already in it survive. Only when none exists is a new one made. It is
        // put into the outer map before any filling, so every later put lands in the stored
        // instance.
        Map<String, Set<String>> injectMap = map.get("com.google.inject.Inject");
        if (injectMap == null) {
            injectMap = new HashMap<String, Set<String>>();
            map.put("com.google.inject.Inject", injectMap);
        }
        // Each class gets its own fresh HashSet, so duplicate names collapse and the order of the
        // add calls is not kept. The put that follows replaces any set already stored under the
        // same class key; it does not merge with it.
        Set<String> userUtilsInject = new HashSet<String>();
        userUtilsInject.add("context");
        userUtilsInject.add("commonsharedPreferences");
        // Worked example: after this put, map.get("com.google.inject.Inject") returns an inner map
        // whose entry for the UserUtils class holds exactly two names, context and
        // commonsharedPreferences.
        injectMap.put("com.renlavel.intelligence.model.UserUtils", userUtilsInject);
        Set<String> moneyTradeServiceInject = new HashSet<String>();
        // This is the literal field name used in MoneyTradeService. Other classes list
        // httpCommonInterface or mHttpCommonInterface instead. Each string only has to match a
        // field in its own class, so spellings are not normalised across entries.
        moneyTradeServiceInject.add("httpCommonInterfance");
        injectMap.put("com.renlavel.intelligence.controller.service.MoneyTradeService", moneyTradeServiceInject);
        Set<String> orderDetailServiceInject = new HashSet<String>();
        // OrderDetailService lists the m-prefixed form mHttpCommonInterface. Renaming that field
        // in the class means changing this string too, or the name no longer matches any declared
        // field.
        orderDetailServiceInject.add("mHttpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.OrderDetailService", orderDetailServiceInject);
        // Ten names go into this set, but a consumer must not rely on the order shown, because a
        // HashSet keeps none.
        Set<String> startActivityInject = new HashSet<String>();
        startActivityInject.add("switchService");
        startActivityInject.add("payHttpInterface");
        startActivityInject.add("shellRW");
        startActivityInject.add("popWindowImgManager");
        startActivityInject.add("formatSettingManager");
        startActivityInject.add("httpCommonInterface");
        startActivityInject.add("userUtils");
        startActivityInject.add("userCenterService");
        startActivityInject.add("qmcSystemService");
        startActivityInject.add("payTypeManger");
        injectMap.put("com.renlavel.intelligence.activity.welcome.StartActivity", startActivityInject);
        // PersonAccountService's one-name set has the same content as OrderDetailService's. They
        // are still separate HashSet instances, so changing one never alters the other.
        Set<String> personAccountServiceInject = new HashSet<String>();
        personAccountServiceInject.add("mHttpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.PersonAccountService", personAccountServiceInject);
        Set<String> messageServiceInject = new HashSet<String>();
        messageServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.MessageService", messageServiceInject);
        Set<String> verifiedServiceInject = new HashSet<String>();
        verifiedServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.VerifiedService", verifiedServiceInject);
        // qmcErrorHandler recurs in many activity entries below. Each occurrence stands for a
        // separate field in its own class, so renaming it in one class means editing only that
        // class's set.
        Set<String> orderDetailActivityInject = new HashSet<String>();
        orderDetailActivityInject.add("userSwitchManager");
        orderDetailActivityInject.add("orderDetailService");
        orderDetailActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.order.OrderDetailActivity", orderDetailActivityInject);
        // BiFaBusinessRankingActivity is also keyed in the InjectView map further down. The two
        // sets are independent, and each field is listed only under the annotation it carries.
        Set<String> biFaBusinessRankingActivityInject = new HashSet<String>();
        biFaBusinessRankingActivityInject.add("publicMethod");
        biFaBusinessRankingActivityInject.add("zqAnalysisDataService");
        biFaBusinessRankingActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.analysis.BiFaBusinessRankingActivity", biFaBusinessRankingActivityInject);
        // Three names: httpCommonInterfance, userUtils and userBean. The same three also appear,
        // among others, in SettingActivity, FindBackPasswordActivity and UpdatePwdActivity.
        // UpdatePwdActivity's set holds exactly these three.
        Set<String> bindNickNameActivityInject = new HashSet<String>();
        bindNickNameActivityInject.add("httpCommonInterfance");
        bindNickNameActivityInject.add("userUtils");
        bindNickNameActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.personal.BindNickNameActivity", bindNickNameActivityInject);
        // ShenheTabIndexActivity's four names all also appear in TabIndexActivity's ten-name set
        // further down. The two are keyed by different class names and are kept separately.
        Set<String> shenheTabIndexActivityInject = new HashSet<String>();
        shenheTabIndexActivityInject.add("informationService");
        shenheTabIndexActivityInject.add("matchLiveService");
        shenheTabIndexActivityInject.add("adMarketingService");
        shenheTabIndexActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.shenhe.activity.ShenheTabIndexActivity", shenheTabIndexActivityInject);
        Set<String> matchLiveServiceInject = new HashSet<String>();
        matchLiveServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.MatchLiveService", matchLiveServiceInject);
        // SettingActivity's seven names include shelw, which AboutActivity and ShAboutActivity
        // also list. Like every entry, it is compared as an exact string against the fields of its
        // own class.
        Set<String> settingActivityInject = new HashSet<String>();
        settingActivityInject.add("httpCommonInterfance");
        settingActivityInject.add("messageService");
        settingActivityInject.add("rwSharedPreferences");
        settingActivityInject.add("userUtils");
        settingActivityInject.add("userBean");
        settingActivityInject.add("shelw");
        settingActivityInject.add("commonPopWindow");
        injectMap.put("com.renlavel.intelligence.activity.setting.SettingActivity", settingActivityInject);
        Set<String> aboutActivityInject = new HashSet<String>();
        aboutActivityInject.add("shelw");
        injectMap.put("com.renlavel.intelligence.activity.personal.AboutActivity", aboutActivityInject);
        // Six names. commonService matches a field here and in SmsVerificationActivity. The
        // bindable list at the end includes a CommonService class name even though no Inject key
        // in this method names that class.
        Set<String> findBackPasswordActivityInject = new HashSet<String>();
        findBackPasswordActivityInject.add("httpCommonInterfance");
        findBackPasswordActivityInject.add("shellRW");
        findBackPasswordActivityInject.add("publicMethod");
        findBackPasswordActivityInject.add("userUtils");
        findBackPasswordActivityInject.add("commonService");
        findBackPasswordActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.login.FindBackPasswordActivity", findBackPasswordActivityInject);
        // PhoneFreeLoginService appears in the bindable list at the end as well as here.
        Set<String> phoneFreeLoginServiceInject = new HashSet<String>();
        phoneFreeLoginServiceInject.add("mHttpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.PhoneFreeLoginService", phoneFreeLoginServiceInject);
        Set<String> updatePwdActivityInject = new HashSet<String>();
        updatePwdActivityInject.add("httpCommonInterfance");
        updatePwdActivityInject.add("userUtils");
        updatePwdActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.personal.UpdatePwdActivity", updatePwdActivityInject);
        // ActionDetailActivity lists qmActivityManager, while AnalysisZqOddsDetailActivity and
        // ZqAnalysisBaseActivity list qmcActivityManager. Names are compared as exact strings, so
        // each matches only the spelling declared in its own class.
        Set<String> actionDetailActivityInject = new HashSet<String>();
        actionDetailActivityInject.add("shellRW");
        actionDetailActivityInject.add("publicMethod");
        actionDetailActivityInject.add("userUtils");
        actionDetailActivityInject.add("qmActivityManager");
        actionDetailActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.information.ActionDetailActivity", actionDetailActivityInject);
        // Five names, including moneyTradeService, a field name for which a MoneyTradeService
        // class key also exists in this map. Only the name is recorded, so nothing here links a
        // field to a type.
        Set<String> personAccountDetailActivityInject = new HashSet<String>();
        personAccountDetailActivityInject.add("userUtils");
        personAccountDetailActivityInject.add("userCenterService");
        personAccountDetailActivityInject.add("moneyTradeService");
        personAccountDetailActivityInject.add("qmcErrorHandler");
        personAccountDetailActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.order.PersonAccountDetailActivity", personAccountDetailActivityInject);
        Set<String> marketingServiceInject = new HashSet<String>();
        marketingServiceInject.add("httpCommonInterfance");
        injectMap.put("com.renlavel.intelligence.controller.service.MarketingService", marketingServiceInject);
        // PersonalBindBankPopWindow, DynamicTitlePopWindow, PopWindowImgManager, CommonPopWindow,
        // RWSharedPreferences and DbHelper each list just context. Six sets have that one-name
        // content.
        Set<String> personalBindBankPopWindowInject = new HashSet<String>();
        personalBindBankPopWindowInject.add("context");
        injectMap.put("com.renlavel.intelligence.pay.component.PersonalBindBankPopWindow", personalBindBankPopWindowInject);
        // Twelve names. mPreferences and mUserUtils carry an m prefix here while most other
        // classes list userUtils. The names follow each class's own field declarations, not any
        // shared convention.
        Set<String> passwordLoginActivityInject = new HashSet<String>();
        passwordLoginActivityInject.add("switchService");
        passwordLoginActivityInject.add("mHttpCommonInterface");
        passwordLoginActivityInject.add("payHttpInterface");
        passwordLoginActivityInject.add("publicMethod");
        passwordLoginActivityInject.add("userCenterService");
        passwordLoginActivityInject.add("qmcSystemService");
        passwordLoginActivityInject.add("payTypeManger");
        passwordLoginActivityInject.add("mPreferences");
        passwordLoginActivityInject.add("qmcErrorHandler");
        passwordLoginActivityInject.add("mUserUtils");
        passwordLoginActivityInject.add("userBean");
        passwordLoginActivityInject.add("commonPopWindow");
        injectMap.put("com.renlavel.intelligence.activity.login.PasswordLoginActivity", passwordLoginActivityInject);
        // AnalysisOuPeiCompanyActivity lists shellRw with a lowercase w, while MainActivity next
        // lists shellRW. Strings are case-sensitive, so each matches only the exact spelling in
        // its own class.
        Set<String> analysisOuPeiCompanyActivityInject = new HashSet<String>();
        analysisOuPeiCompanyActivityInject.add("shellRw");
        injectMap.put("com.renlavel.intelligence.activity.analysis.AnalysisOuPeiCompanyActivity", analysisOuPeiCompanyActivityInject);
        // MainActivity has two names, and ShenHeMainActivity further down has only
        // versionUpdateService. Each class's set is complete on its own and is not derived from
        // the other.
        Set<String> mainActivityInject = new HashSet<String>();
        mainActivityInject.add("shellRW");
        mainActivityInject.add("versionUpdateService");
        injectMap.put("com.renlavel.intelligence.activity.home.MainActivity", mainActivityInject);
        Set<String> payServiceInject = new HashSet<String>();
        payServiceInject.add("payHttpInterface");
        injectMap.put("com.renlavel.intelligence.pay.controller.service.PayService", payServiceInject);
        Set<String> dynamicTitlePopWindowInject = new HashSet<String>();
        dynamicTitlePopWindowInject.add("context");
        injectMap.put("com.renlavel.intelligence.component.DynamicTitlePopWindow", dynamicTitlePopWindowInject);
        // Four names. publicMethod, zqAnalysisDataService and qmcErrorHandler also appear in
        // BiFaBusinessRankingActivity's set. This class also has an InjectView entry, filled at
        // the end of the method.
        Set<String> analysisZqOddsDetailActivityInject = new HashSet<String>();
        analysisZqOddsDetailActivityInject.add("publicMethod");
        analysisZqOddsDetailActivityInject.add("qmcActivityManager");
        analysisZqOddsDetailActivityInject.add("zqAnalysisDataService");
        analysisZqOddsDetailActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.analysis.AnalysisZqOddsDetailActivity", analysisZqOddsDetailActivityInject);
        // payTypeManger is written that way in the field names of StartActivity,
        // PasswordLoginActivity, SmsVerificationActivity and PayActivity too. The key for this
        // class uses the same spelling in its class name.
        Set<String> payTypeMangerInject = new HashSet<String>();
        payTypeMangerInject.add("shellRW");
        injectMap.put("com.renlavel.intelligence.pay.contansts.PayTypeManger", payTypeMangerInject);
        // PayHttpInterface uses shellRw with a lowercase w, the same as
        // AnalysisOuPeiCompanyActivity, TabMatchActivity and PayActivity. Other classes use
        // shellRW.
        Set<String> payHttpInterfaceInject = new HashSet<String>();
        payHttpInterfaceInject.add("shellRw");
        payHttpInterfaceInject.add("constantsInterface");
        injectMap.put("com.renlavel.intelligence.pay.net.interfaces.PayHttpInterface", payHttpInterfaceInject);
        // VerifiedRealNameActivity names its context field mContext, and QMCErrorHandler below
        // does the same. Entries such as RWSharedPreferences use context.
        Set<String> verifiedRealNameActivityInject = new HashSet<String>();
        verifiedRealNameActivityInject.add("verifiedService");
        verifiedRealNameActivityInject.add("userUtils");
        verifiedRealNameActivityInject.add("userCenterService");
        verifiedRealNameActivityInject.add("mContext");
        verifiedRealNameActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.personal.account.VerifiedRealNameActivity", verifiedRealNameActivityInject);
        // QmActivityManager lists context and dbHelper, and ZqAnalysisDataService lists both as
        // well. DbHelper is itself a key further down with just context.
        Set<String> qmActivityManagerInject = new HashSet<String>();
        qmActivityManagerInject.add("context");
        qmActivityManagerInject.add("dbHelper");
        injectMap.put("com.renlavel.intelligence.manager.QmActivityManager", qmActivityManagerInject);
        // QmBaseFragmentActivity and QmBaseActivity both register exactly one name,
        // qmActivityManager. Each is keyed separately, so both entries are needed for both classes
        // to be covered.
        Set<String> qmBaseFragmentActivityInject = new HashSet<String>();
        qmBaseFragmentActivityInject.add("qmActivityManager");
        injectMap.put("com.renlavel.intelligence.activity.base.QmBaseFragmentActivity", qmBaseFragmentActivityInject);
        // Four names. shellRW, context, httpCommonInterface and userUtils are each found in
        // several other sets too.
        Set<String> qmcSystemServiceInject = new HashSet<String>();
        qmcSystemServiceInject.add("shellRW");
        qmcSystemServiceInject.add("context");
        qmcSystemServiceInject.add("httpCommonInterface");
        qmcSystemServiceInject.add("userUtils");
        injectMap.put("com.renlavel.intelligence.controller.service.QmcSystemService", qmcSystemServiceInject);
        Set<String> constantsInterfaceInject = new HashSet<String>();
        constantsInterfaceInject.add("shellRW");
        constantsInterfaceInject.add("context");
        injectMap.put("com.renlavel.intelligence.net.interfaces.ConstantsInterface", constantsInterfaceInject);
        Set<String> qmcErrorHandlerInject = new HashSet<String>();
        qmcErrorHandlerInject.add("mContext");
        injectMap.put("com.renlavel.intelligence.controller.base.handler.QMCErrorHandler", qmcErrorHandlerInject);
        // ShInformationActivity's five names are identical to InformationActivity's further down.
        // Editing one set leaves the other unchanged.
        Set<String> shInformationActivityInject = new HashSet<String>();
        shInformationActivityInject.add("publicMethod");
        shInformationActivityInject.add("rwSharedPreferences");
        shInformationActivityInject.add("userCenterService");
        shInformationActivityInject.add("httpCommonInterface");
        shInformationActivityInject.add("userUtils");
        injectMap.put("com.renlavel.intelligence.shenhe.activity.ShInformationActivity", shInformationActivityInject);
        Set<String> rwSharedPreferencesInject = new HashSet<String>();
        rwSharedPreferencesInject.add("context");
        injectMap.put("com.renlavel.intelligence.cache.RWSharedPreferences", rwSharedPreferencesInject);
        // Eight Inject names for ZqAnalysisBaseActivity. This class also has the largest
        // InjectView entry, fourteen names, filled at the end of the method.
        Set<String> zqAnalysisBaseActivityInject = new HashSet<String>();
        zqAnalysisBaseActivityInject.add("sharedPreferences");
        zqAnalysisBaseActivityInject.add("toBuyService");
        zqAnalysisBaseActivityInject.add("publicMethod");
        zqAnalysisBaseActivityInject.add("qmcActivityManager");
        zqAnalysisBaseActivityInject.add("userUtils");
        zqAnalysisBaseActivityInject.add("zqAnalysisDataService");
        zqAnalysisBaseActivityInject.add("qmcErrorHandler");
        zqAnalysisBaseActivityInject.add("commonPopWindow");
        injectMap.put("com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity", zqAnalysisBaseActivityInject);
        // Five names, including orderListService. An OrderListService class key appears later in
        // this map and in both lists filled by the later methods.
        Set<String> orderListActivityInject = new HashSet<String>();
        orderListActivityInject.add("orderListService");
        orderListActivityInject.add("userUtils");
        orderListActivityInject.add("userCenterService");
        orderListActivityInject.add("qmcErrorHandler");
        orderListActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.order.OrderListActivity", orderListActivityInject);
        // ShTabMineActivity's six names are TabMineActivity's seven minus qmPopWindowUtil. The two
        // sets are maintained independently.
        Set<String> shTabMineActivityInject = new HashSet<String>();
        shTabMineActivityInject.add("shellRW");
        shTabMineActivityInject.add("versionUpdateService");
        shTabMineActivityInject.add("userUtils");
        shTabMineActivityInject.add("userCenterService");
        shTabMineActivityInject.add("userBean");
        shTabMineActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.shenhe.activity.ShTabMineActivity", shTabMineActivityInject);
        Set<String> versionUpdateServiceInject = new HashSet<String>();
        versionUpdateServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.VersionUpdateService", versionUpdateServiceInject);
        Set<String> popWindowImgManagerInject = new HashSet<String>();
        popWindowImgManagerInject.add("context");
        injectMap.put("com.renlavel.intelligence.component.PopWindowImgManager", popWindowImgManagerInject);
        // HttpCommonInterface lists rwSharedPreferences and ConstantsInterface. The second starts
        // with a capital C and, because matching is exact, stays as written as long as the field
        // in HttpCommonInterface keeps that name.
        Set<String> httpCommonInterfaceInject = new HashSet<String>();
        httpCommonInterfaceInject.add("rwSharedPreferences");
        httpCommonInterfaceInject.add("ConstantsInterface");
        injectMap.put("com.renlavel.intelligence.net.interfaces.HttpCommonInterface", httpCommonInterfaceInject);
        Set<String> qmBaseActivityInject = new HashSet<String>();
        qmBaseActivityInject.add("qmActivityManager");
        injectMap.put("com.renlavel.intelligence.activity.base.QmBaseActivity", qmBaseActivityInject);
        Set<String> tabMineActivityInject = new HashSet<String>();
        tabMineActivityInject.add("qmPopWindowUtil");
        tabMineActivityInject.add("shellRW");
        tabMineActivityInject.add("versionUpdateService");
        tabMineActivityInject.add("userUtils");
        tabMineActivityInject.add("userCenterService");
        tabMineActivityInject.add("userBean");
        tabMineActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.home.TabMineActivity", tabMineActivityInject);
        Set<String> informationActivityInject = new HashSet<String>();
        informationActivityInject.add("publicMethod");
        informationActivityInject.add("rwSharedPreferences");
        informationActivityInject.add("userCenterService");
        informationActivityInject.add("httpCommonInterface");
        informationActivityInject.add("userUtils");
        injectMap.put("com.renlavel.intelligence.activity.information.InformationActivity", informationActivityInject);
        // SwitchService lists userSwitchManager, and OrderDetailActivity and PayActivity do too.
        // UserSwitchManager is keyed further down with rwSharedPreferences.
        Set<String> switchServiceInject = new HashSet<String>();
        switchServiceInject.add("httpCommonInterfance");
        switchServiceInject.add("userSwitchManager");
        injectMap.put("com.renlavel.intelligence.controller.service.SwitchService", switchServiceInject);
        Set<String> messageBackActivityInject = new HashSet<String>();
        messageBackActivityInject.add("messageService");
        messageBackActivityInject.add("userUtils");
        messageBackActivityInject.add("userBean");
        messageBackActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.setting.MessageBackActivity", messageBackActivityInject);
        Set<String> shenHeMainActivityInject = new HashSet<String>();
        shenHeMainActivityInject.add("versionUpdateService");
        injectMap.put("com.renlavel.intelligence.shenhe.activity.ShenHeMainActivity", shenHeMainActivityInject);
        Set<String> tabMatchActivityInject = new HashSet<String>();
        tabMatchActivityInject.add("matchLiveService");
        tabMatchActivityInject.add("shellRw");
        tabMatchActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.home.TabMatchActivity", tabMatchActivityInject);
        // Nine names for PayActivity, including dynamicTitlePopWindow, which QmPopWindowUtil's set
        // also lists.
        Set<String> payActivityInject = new HashSet<String>();
        payActivityInject.add("payHttpInterface");
        payActivityInject.add("shellRw");
        payActivityInject.add("payService");
        payActivityInject.add("payTypeManger");
        payActivityInject.add("userCenterService");
        payActivityInject.add("userUtils");
        payActivityInject.add("userSwitchManager");
        payActivityInject.add("dynamicTitlePopWindow");
        payActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.pay.activity.PayActivity", payActivityInject);
        Set<String> userCenterServiceInject = new HashSet<String>();
        userCenterServiceInject.add("mHttpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.UserCenterService", userCenterServiceInject);
        // An adapter class is keyed here alongside activities and services. Any class with Inject
        // fields gets an entry, whatever its role.
        Set<String> lotteryExtraAdapterInject = new HashSet<String>();
        lotteryExtraAdapterInject.add("publicMethod");
        lotteryExtraAdapterInject.add("formatSettingManager");
        lotteryExtraAdapterInject.add("context");
        lotteryExtraAdapterInject.add("userUtils");
        injectMap.put("com.renlavel.intelligence.adapter.LotteryExtraAdapter", lotteryExtraAdapterInject);
        Set<String> actionServiceInject = new HashSet<String>();
        actionServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.ActionService", actionServiceInject);
        Set<String> toBuyServiceInject = new HashSet<String>();
        toBuyServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.ToBuyService", toBuyServiceInject);
        // Nine names. commonPrizePopWindow, popWindowImgManager and dynamicTitlePopWindow also
        // correspond to class names in the bindable list at the end. textPopWindow, imagePopWindow
        // and imgAndTextPopWindow are recorded only as field names here.
        Set<String> qmPopWindowUtilInject = new HashSet<String>();
        qmPopWindowUtilInject.add("shellRW");
        qmPopWindowUtilInject.add("commonPrizePopWindow");
        qmPopWindowUtilInject.add("textPopWindow");
        qmPopWindowUtilInject.add("popWindowImgManager");
        qmPopWindowUtilInject.add("imagePopWindow");
        qmPopWindowUtilInject.add("httpCommonInterface");
        qmPopWindowUtilInject.add("userUtils");
        qmPopWindowUtilInject.add("imgAndTextPopWindow");
        qmPopWindowUtilInject.add("dynamicTitlePopWindow");
        injectMap.put("com.renlavel.intelligence.component.QmPopWindowUtil", qmPopWindowUtilInject);
        Set<String> dbHelperInject = new HashSet<String>();
        dbHelperInject.add("context");
        injectMap.put("com.renlavel.intelligence.cache.db.DbHelper", dbHelperInject);
        Set<String> zqAnalysisDataServiceInject = new HashSet<String>();
        zqAnalysisDataServiceInject.add("mHttpCommonInterface");
        zqAnalysisDataServiceInject.add("context");
        zqAnalysisDataServiceInject.add("dbHelper");
        injectMap.put("com.renlavel.intelligence.controller.service.ZqAnalysisDataService", zqAnalysisDataServiceInject);
        Set<String> formatSettingManagerInject = new HashSet<String>();
        formatSettingManagerInject.add("shellRW");
        formatSettingManagerInject.add("context");
        injectMap.put("com.renlavel.intelligence.contansts.FormatSettingManager", formatSettingManagerInject);
        Set<String> adMarketingServiceInject = new HashSet<String>();
        adMarketingServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.AdMarketingService", adMarketingServiceInject);
        Set<String> personInfoActivityInject = new HashSet<String>();
        personInfoActivityInject.add("userUtils");
        personInfoActivityInject.add("userBean");
        injectMap.put("com.renlavel.intelligence.activity.personal.PersonInfoActivity", personInfoActivityInject);
        Set<String> userSwitchManagerInject = new HashSet<String>();
        userSwitchManagerInject.add("rwSharedPreferences");
        injectMap.put("com.renlavel.intelligence.util.UserSwitchManager", userSwitchManagerInject);
        Set<String> informationServiceInject = new HashSet<String>();
        informationServiceInject.add("httpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.InformationService", informationServiceInject);
        // Fourteen names for SmsVerificationActivity. With StartActivity's ten and
        // PasswordLoginActivity's twelve, it shows that sets vary in size; nothing caps how many
        // names a class may list.
        Set<String> smsVerificationActivityInject = new HashSet<String>();
        smsVerificationActivityInject.add("mHttpCommonInterface");
        smsVerificationActivityInject.add("payHttpInterface");
        smsVerificationActivityInject.add("popWindowImgManager");
        smsVerificationActivityInject.add("mPublicMethod");
        smsVerificationActivityInject.add("userUtils");
        smsVerificationActivityInject.add("payTypeManger");
        smsVerificationActivityInject.add("commonService");
        smsVerificationActivityInject.add("userBean");
        smsVerificationActivityInject.add("switchService");
        smsVerificationActivityInject.add("mSharedPreferences");
        smsVerificationActivityInject.add("userCenterService");
        smsVerificationActivityInject.add("qmcSystemService");
        smsVerificationActivityInject.add("mPhoneSMSCheckService");
        smsVerificationActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.login.SmsVerificationActivity", smsVerificationActivityInject);
        // The single entry is the literal field name ignored, registered like any other name for
        // QmBaseAppCompatActivity.
        Set<String> qmBaseAppCompatActivityInject = new HashSet<String>();
        qmBaseAppCompatActivityInject.add("ignored");
        injectMap.put("com.renlavel.intelligence.activity.base.QmBaseAppCompatActivity", qmBaseAppCompatActivityInject);
        // TabIndexActivity's ten names include all four of ShenheTabIndexActivity's:
        // informationService, matchLiveService, adMarketingService and qmcErrorHandler.
        Set<String> tabIndexActivityInject = new HashSet<String>();
        tabIndexActivityInject.add("qmPopWindowUtil");
        tabIndexActivityInject.add("informationService");
        tabIndexActivityInject.add("matchLiveService");
        tabIndexActivityInject.add("publicMethod");
        tabIndexActivityInject.add("shellRW");
        tabIndexActivityInject.add("marketingService");
        tabIndexActivityInject.add("formatSettingManager");
        tabIndexActivityInject.add("qmcSystemService");
        tabIndexActivityInject.add("adMarketingService");
        tabIndexActivityInject.add("qmcErrorHandler");
        injectMap.put("com.renlavel.intelligence.activity.home.TabIndexActivity", tabIndexActivityInject);
        Set<String> commonPopWindowInject = new HashSet<String>();
        commonPopWindowInject.add("context");
        injectMap.put("com.renlavel.intelligence.component.CommonPopWindow", commonPopWindowInject);
        Set<String> orderListServiceInject = new HashSet<String>();
        orderListServiceInject.add("mHttpCommonInterface");
        injectMap.put("com.renlavel.intelligence.controller.service.OrderListService", orderListServiceInject);
        Set<String> actionActivityInject = new HashSet<String>();
        actionActivityInject.add("publicMethod");
        actionActivityInject.add("shellRW");
        actionActivityInject.add("context");
        actionActivityInject.add("actionService");
        injectMap.put("com.renlavel.intelligence.activity.information.ActionActivity", actionActivityInject);
        Set<String> commonPrizePopWindowInject = new HashSet<String>();
        commonPrizePopWindowInject.add("shellRW");
        injectMap.put("com.renlavel.intelligence.component.CommonPrizePopWindow", commonPrizePopWindowInject);
        // ShAboutActivity's set matches AboutActivity's single name, shelw. This is the last
        // Inject entry before the view table is filled.
        Set<String> shAboutActivityInject = new HashSet<String>();
        shAboutActivityInject.add("shelw");
        injectMap.put("com.renlavel.intelligence.shenhe.activity.ShAboutActivity", shAboutActivityInject);
        // Same get-or-create as for Inject, under the InjectView key. It yields a separate inner
        // map, so view fields and Inject fields for one class never share a set.
        Map<String, Set<String>> injectViewMap = map.get("roboguice.inject.InjectView");
        if (injectViewMap == null) {
            injectViewMap = new HashMap<String, Set<String>>();
            map.put("roboguice.inject.InjectView", injectViewMap);
        }
        // Fourteen view field names for ZqAnalysisBaseActivity. As with Inject, the HashSet keeps
        // no order and the put replaces any earlier set for this class under InjectView.
        Set<String> zqAnalysisBaseActivityView = new HashSet<String>();
        zqAnalysisBaseActivityView.add("analysisTitle");
        zqAnalysisBaseActivityView.add("guestTeamIcon");
        zqAnalysisBaseActivityView.add("backFinishBtn");
        zqAnalysisBaseActivityView.add("homeTeamIcon");
        zqAnalysisBaseActivityView.add("vsText");
        zqAnalysisBaseActivityView.add("gameTime");
        zqAnalysisBaseActivityView.add("gameGroup");
        zqAnalysisBaseActivityView.add("topView");
        zqAnalysisBaseActivityView.add("homeRanking");
        zqAnalysisBaseActivityView.add("homeTeam");
        zqAnalysisBaseActivityView.add("guestTeam");
        zqAnalysisBaseActivityView.add("guestRanking");
        zqAnalysisBaseActivityView.add("parentLayout");
        zqAnalysisBaseActivityView.add("analysisContentLayout");
        // After this put, ZqAnalysisBaseActivity is keyed in both inner maps. Looking up one
        // annotation returns only that annotation's fields, never the other's.
        injectViewMap.put("com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity", zqAnalysisBaseActivityView);
        // Twelve view names for BiFaBusinessRankingActivity. backFinishBtn also appears in
        // ZqAnalysisBaseActivity's view set, but each string belongs only to its own class.
        Set<String> biFaBusinessRankingActivityView = new HashSet<String>();
        biFaBusinessRankingActivityView.add("currentRank");
        biFaBusinessRankingActivityView.add("refreshLayout");
        biFaBusinessRankingActivityView.add("titleDesLayout");
        biFaBusinessRankingActivityView.add("tabs");
        biFaBusinessRankingActivityView.add("lossRankingHeader");
        biFaBusinessRankingActivityView.add("noDataView");
        biFaBusinessRankingActivityView.add("rankingListView");
        biFaBusinessRankingActivityView.add("rankText");
        biFaBusinessRankingActivityView.add("profitRankingHeader");
        biFaBusinessRankingActivityView.add("backFinishBtn");
        biFaBusinessRankingActivityView.add("topTitleShow");
        biFaBusinessRankingActivityView.add("dealRankingHeader");
        injectViewMap.put("com.renlavel.intelligence.activity.analysis.BiFaBusinessRankingActivity", biFaBusinessRankingActivityView);
        // Eleven view names. With this put, InjectView holds three classes, and all three are also
        // Inject keys.
        Set<String> analysisZqOddsDetailActivityView = new HashSet<String>();
        analysisZqOddsDetailActivityView.add("ouTipsText");
        analysisZqOddsDetailActivityView.add("tipsText");
        analysisZqOddsDetailActivityView.add("oddsContentLayout");
        analysisZqOddsDetailActivityView.add("backBtn");
        analysisZqOddsDetailActivityView.add("topTitle");
        analysisZqOddsDetailActivityView.add("noDataView");
        analysisZqOddsDetailActivityView.add("noOuDataView");
        analysisZqOddsDetailActivityView.add("oddsHeaderLayout");
        analysisZqOddsDetailActivityView.add("ouPeiHost");
        analysisZqOddsDetailActivityView.add("companyNameListView");
        analysisZqOddsDetailActivityView.add("oddsDetailListView");
        injectViewMap.put("com.renlavel.intelligence.activity.analysis.AnalysisZqOddsDetailActivity", analysisZqOddsDetailActivityView);
    }

    /**
     * Adds nothing, so the caller's map comes back exactly as passed. This database records no
     * method-level annotation entries.
     */
    @Override
    public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> map) {

    }

    /**
     * Likewise adds nothing, so no constructor entries come from this database.
     */
    @Override
    public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> map) {

    }

    /**
     * Lists the same class names, in the same order, as the Inject keys above. Every InjectView
     * key is also among them, since all three are Inject keys too. Adding a class to the field
     * tables without adding it here leaves the two out of step.
     */
    @Override
    public void fillClassesContainingInjectionPointSet(HashSet<String> set) {
        // add on a HashSet ignores a name already present, so repeating an entry or a caller's
        // prior contents does no harm.
        set.add("com.renlavel.intelligence.model.UserUtils");
        set.add("com.renlavel.intelligence.controller.service.MoneyTradeService");
        set.add("com.renlavel.intelligence.controller.service.OrderDetailService");
        set.add("com.renlavel.intelligence.activity.welcome.StartActivity");
        set.add("com.renlavel.intelligence.controller.service.PersonAccountService");
        set.add("com.renlavel.intelligence.controller.service.MessageService");
        set.add("com.renlavel.intelligence.controller.service.VerifiedService");
        set.add("com.renlavel.intelligence.activity.order.OrderDetailActivity");
        set.add("com.renlavel.intelligence.activity.analysis.BiFaBusinessRankingActivity");
        set.add("com.renlavel.intelligence.activity.personal.BindNickNameActivity");
        set.add("com.renlavel.intelligence.shenhe.activity.ShenheTabIndexActivity");
        set.add("com.renlavel.intelligence.controller.service.MatchLiveService");
        set.add("com.renlavel.intelligence.activity.setting.SettingActivity");
        set.add("com.renlavel.intelligence.activity.personal.AboutActivity");
        set.add("com.renlavel.intelligence.activity.login.FindBackPasswordActivity");
        set.add("com.renlavel.intelligence.controller.service.PhoneFreeLoginService");
        set.add("com.renlavel.intelligence.activity.personal.UpdatePwdActivity");
        set.add("com.renlavel.intelligence.activity.information.ActionDetailActivity");
        set.add("com.renlavel.intelligence.activity.order.PersonAccountDetailActivity");
        set.add("com.renlavel.intelligence.controller.service.MarketingService");
        set.add("com.renlavel.intelligence.pay.component.PersonalBindBankPopWindow");
        set.add("com.renlavel.intelligence.activity.login.PasswordLoginActivity");
        set.add("com.renlavel.intelligence.activity.analysis.AnalysisOuPeiCompanyActivity");
        set.add("com.renlavel.intelligence.activity.home.MainActivity");
        set.add("com.renlavel.intelligence.pay.controller.service.PayService");
        set.add("com.renlavel.intelligence.component.DynamicTitlePopWindow");
        set.add("com.renlavel.intelligence.activity.analysis.AnalysisZqOddsDetailActivity");
        set.add("com.renlavel.intelligence.pay.contansts.PayTypeManger");
        set.add("com.renlavel.intelligence.pay.net.interfaces.PayHttpInterface");
        set.add("com.renlavel.intelligence.activity.personal.account.VerifiedRealNameActivity");
        set.add("com.renlavel.intelligence.manager.QmActivityManager");
        set.add("com.renlavel.intelligence.activity.base.QmBaseFragmentActivity");
        set.add("com.renlavel.intelligence.controller.service.QmcSystemService");
        set.add("com.renlavel.intelligence.net.interfaces.ConstantsInterface");
        set.add("com.renlavel.intelligence.controller.base.handler.QMCErrorHandler");
        set.add("com.renlavel.intelligence.shenhe.activity.ShInformationActivity");
        set.add("com.renlavel.intelligence.cache.RWSharedPreferences");
        set.add("com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity");
        set.add("com.renlavel.intelligence.activity.order.OrderListActivity");
        set.add("com.renlavel.intelligence.shenhe.activity.ShTabMineActivity");
        set.add("com.renlavel.intelligence.controller.service.VersionUpdateService");
        set.add("com.renlavel.intelligence.component.PopWindowImgManager");
        set.add("com.renlavel.intelligence.net.interfaces.HttpCommonInterface");
        set.add("com.renlavel.intelligence.activity.base.QmBaseActivity");
        set.add("com.renlavel.intelligence.activity.home.TabMineActivity");
        set.add("com.renlavel.intelligence.activity.information.InformationActivity");
        set.add("com.renlavel.intelligence.controller.service.SwitchService");
        set.add("com.renlavel.intelligence.activity.setting.MessageBackActivity");
        set.add("com.renlavel.intelligence.shenhe.activity.ShenHeMainActivity");
        set.add("com.renlavel.intelligence.activity.home.TabMatchActivity");
        set.add("com.renlavel.intelligence.pay.activity.PayActivity");
        set.add("com.renlavel.intelligence.controller.service.UserCenterService");
        set.add("com.renlavel.intelligence.adapter.LotteryExtraAdapter");
        set.add("com.renlavel.intelligence.controller.service.ActionService");
        set.add("com.renlavel.intelligence.controller.service.ToBuyService");
        set.add("com.renlavel.intelligence.component.QmPopWindowUtil");
        set.add("com.renlavel.intelligence.cache.db.DbHelper");
        set.add("com.renlavel.intelligence.controller.service.ZqAnalysisDataService");
        set.add("com.renlavel.intelligence.contansts.FormatSettingManager");
        set.add("com.renlavel.intelligence.controller.service.AdMarketingService");
        set.add("com.renlavel.intelligence.activity.personal.PersonInfoActivity");
        set.add("com.renlavel.intelligence.util.UserSwitchManager");
        set.add("com.renlavel.intelligence.controller.service.InformationService");
        set.add("com.renlavel.intelligence.activity.login.SmsVerificationActivity");
        set.add("com.renlavel.intelligence.activity.base.QmBaseAppCompatActivity");
        set.add("com.renlavel.intelligence.activity.home.TabIndexActivity");
        set.add("com.renlavel.intelligence.component.CommonPopWindow");
        set.add("com.renlavel.intelligence.controller.service.OrderListService");
        set.add("com.renlavel.intelligence.activity.information.ActionActivity");
        set.add("com.renlavel.intelligence.component.CommonPrizePopWindow");
        set.add("com.renlavel.intelligence.shenhe.activity.ShAboutActivity");
    }

    /**
     * Mixes app classes with Android framework classes and RoboGuice's ContentViewListener. It
     * also includes app types absent from the field tables, such as UserBean, CommonService,
     * PublicMethod, CommonImgPopWindow and CommonImgAndTextPopWindow.
     */
    @Override
    public void fillBindableClasses(HashSet<String> set) {
        set.add("com.renlavel.intelligence.model.UserUtils");
        set.add("com.renlavel.intelligence.controller.service.MoneyTradeService");
        set.add("com.renlavel.intelligence.controller.service.OrderDetailService");
        // Framework widget classes are interleaved with app classes. The target is a HashSet, so
        // where a name sits in this list has no effect.
        set.add("android.widget.LinearLayout");
        set.add("com.renlavel.intelligence.controller.service.VerifiedService");
        set.add("com.renlavel.intelligence.controller.service.MessageService");
        set.add("android.widget.FrameLayout");
        set.add("android.widget.ImageView");
        set.add("com.renlavel.intelligence.controller.service.MatchLiveService");
        set.add("com.renlavel.intelligence.controller.service.PhoneFreeLoginService");
        set.add("roboguice.inject.ContentViewListener");
        set.add("com.renlavel.intelligence.controller.service.MarketingService");
        set.add("android.widget.Button");
        set.add("com.renlavel.intelligence.pay.controller.service.PayService");
        set.add("com.renlavel.intelligence.component.DynamicTitlePopWindow");
        set.add("com.renlavel.intelligence.pay.contansts.PayTypeManger");
        set.add("com.renlavel.intelligence.component.CommonImgPopWindow");
        set.add("com.renlavel.intelligence.pay.net.interfaces.PayHttpInterface");
        set.add("com.renlavel.intelligence.manager.QmActivityManager");
        set.add("android.widget.TextView");
        set.add("com.renlavel.intelligence.controller.service.QmcSystemService");
        set.add("com.renlavel.intelligence.net.interfaces.ConstantsInterface");
        set.add("com.renlavel.intelligence.controller.base.handler.QMCErrorHandler");
        set.add("android.widget.RelativeLayout");
        set.add("android.widget.ListView");
        // android.content.Context is listed by its framework name. Several Inject sets above name
        // fields context or mContext, but this method records only the class name, not which
        // fields use it.
        set.add("android.content.Context");
        set.add("com.renlavel.intelligence.cache.RWSharedPreferences");
        set.add("com.renlavel.intelligence.controller.service.VersionUpdateService");
        set.add("com.renlavel.intelligence.component.PopWindowImgManager");
        set.add("com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout");
        set.add("android.widget.RadioGroup");
        set.add("com.renlavel.intelligence.net.interfaces.HttpCommonInterface");
        // UserBean is bindable here while its instances appear in the field tables only under the
        // name userBean, in sets such as SettingActivity's and PersonInfoActivity's.
        set.add("com.renlavel.intelligence.model.UserBean");
        set.add("com.renlavel.intelligence.controller.service.SwitchService");
        set.add("com.renlavel.intelligence.component.CommonImgAndTextPopWindow");
        set.add("com.renlavel.intelligence.controller.service.UserCenterService");
        set.add("com.renlavel.intelligence.controller.service.CommonService");
        set.add("com.renlavel.intelligence.controller.service.ToBuyService");
        set.add("com.renlavel.intelligence.controller.service.ActionService");
        set.add("com.renlavel.intelligence.cache.db.DbHelper");
        set.add("com.renlavel.intelligence.component.QmPopWindowUtil");
        set.add("com.renlavel.intelligence.controller.service.ZqAnalysisDataService");
        set.add("com.renlavel.intelligence.contansts.FormatSettingManager");
        set.add("android.widget.TabHost");
        set.add("com.renlavel.intelligence.controller.service.AdMarketingService");
        set.add("com.renlavel.intelligence.util.PublicMethod");
        set.add("com.renlavel.intelligence.util.UserSwitchManager");
        set.add("com.renlavel.intelligence.controller.service.InformationService");
        set.add("com.renlavel.intelligence.component.CommonPopWindow");
        set.add("com.renlavel.intelligence.controller.service.OrderListService");
        set.add("com.renlavel.intelligence.component.CommonPrizePopWindow");

        // FragmentUtil's static flags are read at call time, so the result depends on them. Worked
        // example: hasNative true and hasSupport false adds only android.app.FragmentManager. With
        // both true, both names are added; with both false, neither.
        if (FragmentUtil.hasNative)
            set.add("android.app.FragmentManager");
        // Checked on its own, not as an else of the native test, so the support-library
        // FragmentManager name can be added alongside the native one.
        if (FragmentUtil.hasSupport)
            set.add("android.support.v4.app.FragmentManager");
    }

}
