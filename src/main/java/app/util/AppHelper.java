/*
 * Groups view-side helpers: font markup for Html.fromHtml, a digit check, Bitmap decoding from
 * Base64 or a resource, and a silent update through UpdateAgent. It also covers query parameter
 * lookup, a two-field JSON builder, feeding messages to a ScrollTextViewLayout and opening expert
 * pages. The methods share no fields and can be called in any order. The instance methods need an
 * instance, and the class is marked as a Guice singleton.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.google.inject.Singleton;
import com.renlavel.intelligence.component.ScrollTextViewLayout;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.MsgBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@Singleton
public class AppHelper {
	
	/**
	 * 将textview显示的字符串转换为带颜色的字符串
	 * 用法泪血：<a>text.setText(Html.fromHtml(colorText("1234","#e86008")));</a>
	 * 使用该方法前要先用android的方法Html.fromHtml()把文字转成htmlString
	 * 传入一个字符串来格式化并返回
	 * @param sourceStr 原始字符串
	 * @param colorStr 转换后要显示的颜色
	 * @return
	 */
	 
	public static String colorText(String sourceStr,String colorStr){
		String formatStr = "<font color="+colorStr+">" + sourceStr + "<//font>"; 
		return formatStr;
		
	}
	
	/** 
	 * 格式化带字体大小和颜色的字符串
	 * 用法泪血：<a>text.setText(Html.fromHtml(colorText("1234","#e86008")));</a>
	 * 在调用该方法前要先用Html.fromHtml()把文字转成htmlString
	 * @param sourceStr 原始字符串
	 * @param colorStr 转换后要显示的颜色
	 * @param sizeStr 大小
	 * @return
	 */
	   
	public static String sizedColorText(String sourceStr,String colorStr,String sizeStr){
		String formatStr = "<font size="+sizeStr+" color="+colorStr+">" + sourceStr + "<//font>"; 
		return formatStr;
		
	}
	
	/** 
	* 是否包含数字
	* @param dest
	* @return boolean
	**/
	
	public static boolean containsDigit(String dest){
		
		// matches() must cover the whole string, hence the .* on both sides. Because . does not
		// match line terminators, any line break gives false: "ab3c" gives true but "a\n3" gives
		// false.
		Pattern pattern = Pattern.compile(".*\\d+.*");			
		Matcher m = pattern.matcher(dest);
		return m.matches();
	}
	
	/**
	 * 把base64转成byte[]并根据byte数组来创建一个bitmap对象，创建好后返回
	 * @param bitmapStr
	 * @return
	 */
	public Bitmap decodeBitmap(String bitmapStr){ 
		
		Bitmap bmp = null;
		try {
			// Any exception is printed and null returned; BitmapFactory also returns null when the
			// bytes are not an image.
			byte[] dataS	=	Base64Codec.decode(bitmapStr);
			
			// 解码byte[]
			bmp = BitmapFactory.decodeByteArray(dataS, 0, dataS.length);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bmp;
	}
	
	/**
	 * 根据R文件中的图片id来创建一个bitmap对象，创建好后返回
	 * @param context
	 * @param drawableId
	 * @return
	 */
	public Bitmap loadResourceBitmap(Context context,int drawableId) {
		Bitmap weixinImage = null;
		try {
			Resources resources = context.getResources();
			// decodeResource returns null when the id is not a decodable image, and exceptions are
			// printed, also giving null.
			weixinImage = BitmapFactory.decodeResource(resources, drawableId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return weixinImage;
	}
	
	
	/**
	 * 静默推送更新
	 * @param urlString
	 * @param context
	 */
	public static void pushUpdate(String urlString,Context context){
		
		try {
			UpdateResponse response = new UpdateResponse();
			// The response carries the running version, an empty MD5 string and the fixed
			// "pushDown" type, along with the given download URL.
			response.setCurrentVersion(AppConfig.appVersion);		
			response.setDownLoadUrl(urlString);
			response.setMd5Str("");
			response.setDownloadType("pushDown");
			response.setUpdateContext("修复已知BUG \n（目前您处于非Wi-Fi网络环境，请谨慎下载）");
			// The response has to be set on UpdateAgent before silentUpdate runs, since
			// silentUpdate receives only the context.
			UpdateAgent.setUpdateResponse(response);	
			UpdateAgent.silentUpdate(context);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * 从Url中取出指定的参数
	 * @param urlString
	 * @param headStr
	 * @return
	 */
	public String getUrlParam(String urlString, String headStr){
		String subStr = "";
		// Only the text between the first and second '?' is searched. A URL with nothing after '?'
		// gives no second part, so "" is returned.
		String[] splitStr = urlString.split("\\?");
		if (splitStr.length > 1) {
			if(splitStr[1].contains("&")){ //存在多个查询参数
				String[] params = splitStr[1].split("&");
				for(int i=0;i<params.length;i++){
					// The loop does not stop on a match, so a repeated key takes its last value:
					// "p.html?id=1&id=2" with headStr "id" gives "2".
					String key = params[i].split("=")[0];
					if(headStr.equals(key)){
						// The limit -1 keeps empty parts, so "id=" yields "" rather than an
						// exception. Text from a second '=' on is dropped, so "t=a=b" gives "a".
						subStr = params[i].contains("=") ? params[i].split("=", -1)[1] : "";
					}
				}
			}else{ //只存在一个查询参数
				String key = splitStr[1].split("=")[0];
				if(headStr.equals(key)){
					// Extraction works as in the multi-parameter branch: "p.html?id=7" gives "7",
					// and a bare "id" gives "".
					subStr = splitStr[1].contains("=") ? splitStr[1].split("=", -1)[1] : "";
				}
			} 		
		}
		return subStr;	
	}
	
	/**
	 * 构建包含类型和网络状态的JSON参数
	 * @param type
	 * @param netState
	 * @return
	 */
	public String buildNetStateJson(String type, String netState){
		JSONObject netStateObj = new JSONObject();
		//{"type":"netstate","netState":"wifi"}
		try {
			// A failure here is only printed, and whatever was added so far is still returned as
			// JSON text.
			netStateObj.put("type", type);
			netStateObj.put("netState", netState);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return netStateObj.toString();
	}
	
	/**
	 * 获取所有的奖期滚动消息
	 */
	public void showMessages(BaseBean bean, ScrollTextViewLayout  scrollLayout) {
		if (bean != null) {  
			// The bean is cast to ReturnBean, and its result is trimmed so that whitespace-only
			// text counts as empty.
			String result = ((ReturnBean) bean).getResult().trim().toString();				
			if(!TextUtils.isEmpty(result)){
				// 拿到List集合后，就把他传递给滚动控件
				scrollLayout.setMsgBeanList(JsonUtils.parseList(result, MsgBean.class));
				scrollLayout.setPublicMethod(this);
			}else{
				// Empty text and a null bean both hide the layout rather than show an empty
				// ticker.
				scrollLayout.setVisibility(View.GONE);
			}								
		}else{
			scrollLayout.setVisibility(View.GONE);
		}
	}

	


	/** Opens the expert's H5 home page. */
	public static void openExpertDetail(Context context, String expertId) {
		android.content.Intent intent = new android.content.Intent(context, com.renlavel.intelligence.activity.information.ActionDetailActivity.class);
		// The expert id is appended directly to the configured home URL. It is passed under
		// "linkUrl", the same extra DeepLinkRouter uses for web links.
		intent.putExtra("linkUrl", AppConfig.expertHomeUrl + expertId);
		context.startActivity(intent);
	}
}
