/*
 * Builds and sends the payment requests: starting a charge, fetching the supported charge modes,
 * and querying one order's status. Each method starts from the shared JSON produced by the
 * injected CommonParams builder and adds a command, a request type and its own fields. It then
 * builds the URL from AppConfig.lotServerUrl with the same command and type, and posts the JSON
 * body through HttpApi.postSecure. The raw response string is returned unparsed; any exception is
 * printed and leaves the result empty, so callers must treat "" as failure. The fields are
 * injected, so the instance has to come from the injector rather than from new.
 */
package app.payrequest;

import app.request.AccountApi;
import app.request.ApiNames;
import app.request.CommonParams;
import app.storage.ShellPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.pay.model.PayRequestInfo;

import org.json.JSONObject;

import app.http.HttpApi;

@Singleton
public class PayRequestHelper
{
    /**
     * Source of the common request fields every method starts from; it stays null unless the
     * instance was built by the injector.
     */
    @Inject
    private CommonParams m_common_params_builder;

    /**
     * Read only by requestChargeMode, to get the saved user number.
     */
    @Inject
    private ShellPreferences shellPreferences;

    /**
     *建立支付請求的網路通訊內容
     * @param payInfo 支付資料模型
     * @return 網路請求的回傳結果
     */
    public String buildPayRequest(PayRequestInfo payInfo)
    {
        // Stays empty when anything in the try block throws, including a failed HTTP call.
        String responseResult = "";
        try
        {
            // 取得公用的請求參數
            JSONObject jsonObject = m_common_params_builder.buildJsonParams();
            jsonObject.put(CommonParams.command, ApiNames.charge);

            // The pay type is used twice, as the requestType field here and as the last URL
            // segment below, so the two always match.
            jsonObject.put(CommonParams.requestType, payInfo.getPayType());
            // Concatenation with an empty string sends the amount in its string form, whatever its
            // numeric type.
            jsonObject.put(CommonParams.amount, payInfo.getAmount() + "");
            jsonObject.put(CommonParams.userNo, payInfo.getUserNo());
            jsonObject.put("support", payInfo.getSupport());
            String targetUrl = AccountApi.buildUrl(AppConfig.lotServerUrl, ApiNames.charge, payInfo.getPayType());
            responseResult = HttpApi.postSecure(targetUrl, jsonObject.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return responseResult;
    }


    /**
     * 取得支援的支付類型
     * @return 網路請求的回傳結果
     */
    public String requestChargeMode()
    {
        String responseResult = "";
        try
        {
            // 取得公用的請求參數
            JSONObject jsonObject = m_common_params_builder.buildJsonParams();
            jsonObject.put(CommonParams.command, ApiNames.config);
            // Falls back to an empty user number when none has been saved under userInfo.
            String userno = shellPreferences.getValue("userInfo", "userno", "");
            jsonObject.put(CommonParams.userNo, userno);
            jsonObject.put(CommonParams.requestType, "chargeMode");
            // The fixed support list names the same two pay types that
            // PayResultHandler.dispatchPayResult can start.
            jsonObject.put("support", "alipayPlus,upmp");
            String url = AccountApi.buildUrl(AppConfig.lotServerUrl, ApiNames.config, "chargeMode");
            responseResult = HttpApi.postSecure(url, jsonObject.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 查詢訂單狀態
     * @param userno 用戶號碼
     * @param recordId 交易編號
     * @return 網路請求的回傳結果
     */
    public String requestOrderStatus(String userno, String recordId)
    {
        String result = "";
        try
        {
            // 取得公用的請求參數
            JSONObject jo = m_common_params_builder.buildJsonParams();
            jo.put(CommonParams.command, ApiNames.charge);
            // Order lookups reuse the charge command; the transactionDetail type and the recordId
            // select the one record.
            jo.put(CommonParams.requestType, CommonParams.transactionDetail);
            jo.put(CommonParams.userNo, userno);
            jo.put(CommonParams.recordId, recordId);
            String targetUrl = AccountApi.buildUrl(AppConfig.lotServerUrl, ApiNames.charge, CommonParams.transactionDetail);
            result = HttpApi.postSecure(targetUrl, jo.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

}
