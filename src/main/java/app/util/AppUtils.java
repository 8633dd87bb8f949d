/*
 * Gathers static helpers for UI and data. They cover a single shared loading dialog, a pay-code
 * check that shows an alert, and copying device info into AppConfig and ShellPreferences. There is
 * also a check for this app among running tasks, and string helpers for hashing, masking, dashes,
 * amount formatting and zlib inflation. showLoadingDialog and dismissDialog share the one static
 * loadingDialog, and dismissDialog consults isAppForeground before cancelling. Most methods catch
 * and print exceptions and return a fallback value instead of throwing.
 */
package app.util;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.renlavel.intelligence.component.AlertDialogHelper;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import app.storage.ShellPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.zip.Inflater;

public class AppUtils {
    /**
     * Holds the dialog from the latest showLoadingDialog call; each call replaces it, so only one
     * dialog from here is tracked.
     */
    private static ProgressDialog loadingDialog;

    public static ProgressDialog showLoadingDialog(Context context, boolean forceShow) {
        ProgressDialog resultDialog = null;
        try {
            // Cancels the previous dialog first so repeated calls do not stack dialogs.
            dismissDialog(loadingDialog); //先取消上次的進行中對話窗
            loadingDialog = new ProgressDialog(context, R.style.loading_dialog);
            loadingDialog.show();
            // true lets a touch outside the dialog cancel it; false keeps it open until it is
            // dismissed in code.
            loadingDialog.setCanceledOnTouchOutside(forceShow);
            View customView = createLoadingView(context);
            // The custom view is set on the window after show(), so it replaces the layout the
            // progress dialog installs when first shown.
            loadingDialog.getWindow().setContentView(customView);
            resultDialog = loadingDialog;
        } catch (Exception error) {
            error.printStackTrace();
        }
        // Null when creating or showing the dialog failed.
        return resultDialog;
    }

    // 關閉指定的dialog
    public static void dismissDialog(final ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                // A showing dialog is left open when isAppForeground finds no task of this
                // package.
                if (isAppForeground(dialog.getContext())) {
                    dialog.cancel();
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * 透過layout載入的loading view，並啟動背景動畫
     *
     * @param context activity context
     * @return loading view
     */
    public static View createLoadingView(final Context context) {
        // 取得動畫view
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        if (imageView != null) {
            // The image's background must be an AnimationDrawable; any other drawable throws
            // ClassCastException to the caller.
            AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
            drawable.start();
        }
        return view;
    }

    /**
     * 檢查是否為1005代碼，是則顯示提示對話框
     *
     * @param context context
     * @param code    code
     * @param message message
     * @return 是否為1005代碼
     */
    public static boolean handlePayCode(final Context context, String code, String message) {
        try {
            // Only the exact code "1005" shows the alert and returns true; null, empty and other
            // codes return false.
            if (!TextUtils.isEmpty(code) && "1005".equals(code)) {
                AlertDialogHelper.getInstance(context, message).show();
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static void showMessage(final Context context, String message) {
        ToastUtil.showToast(context, message);
    }

    /**
     * 取得並儲存裝置相關資訊
     *
     * @param context    context
     * @param preference 共享參數存取物件
     */
    public static void saveDeviceInfo(final Context context, final ShellPreferences preference) {
        try {
            // Any exception, such as a missing permission, stops the remaining steps; values
            // already copied into AppConfig stay set and later ones are skipped.
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi.getConnectionInfo();

            String mac = wifiInfo.getMacAddress();
            AppConfig.currentMac = mac;

            String address = wifiInfo.getBSSID();
            AppConfig.currentBssid = address;

            String imeicode = tm.getDeviceId();
            AppConfig.currentImei = imeicode;
            // The three values are saved under the phoneInfo group only after all three reads have
            // succeeded.
            preference.save("phoneInfo", "mac", AppConfig.currentMac);
            preference.save("phoneInfo", "imei", AppConfig.currentImei);
            preference.save("phoneInfo", "bssid", AppConfig.currentBssid);

            String businese = Build.MODEL;
            AppConfig.deviceModel = businese;

            String moblie = tm.getLine1Number();
            // The concatenation turns a null number into the text "null" before logging.
            Logger.log("moblie", moblie + "");
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * 檢查app是否在前景
     *
     * @param context context
     * @return true/false
     */
    public static boolean isAppForeground(final Context context) {
        boolean foreground = false;
        String packageName = getAppPackageName(context);
        // 透過 ActivityManager 取得執行中的工作
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and returns true when any task's base activity belongs to this
        // package, whatever the task's position.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
            if (taskInfo.baseActivity.getPackageName().equals(packageName)) {
                foreground = true;
                break;
            }
        }
        return foreground;
    }

    /**
     * 作為更輕便的取得 package name 方法
     *
     * @param context context
     * @return application's package name
     */
    public static String getAppPackageName(final Context context) {
        return context.getPackageName();
    }

    public static String stackTraceToString(Throwable e) {
        String retValue = null;
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            // A null throwable yields an empty string, not null.
            if (e == null) {
                return "";
            }
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            // 將出錯的資訊印出
            Throwable cause = e.getCause();// 迴圈把所有錯誤的資訊都印出來
            // Walks the cause chain so each cause's trace is written after the outer one.
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            retValue = sw.toString();
            pw.close();
            sw.close();
        } catch (Exception e2) {
            e2.printStackTrace();
            // Returns null unless the failure came after the text was already captured.
            return retValue;
        }
        return retValue;
    }

    /**
     * 取得空白的字串
     *
     * @return empty string
     */
    public static String getEmptyString() {
        return "";
    }


    /**
     * Hide Keyboard<br>
     *
     * @param view Button, EditText, ImageButton ...
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active; flag 0 adds
        // no extra hide conditions.
        if (inputMgr.isActive()) {
            inputMgr.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            // Signum 1 makes BigInteger read the digest as positive, and its hex form drops
            // leading zeros.
            hexString.append(new BigInteger(1, messageDigest).toString(16));
            String resultString = hexString.toString();
            // Left-pads back to 32 hex digits: a digest starting with byte 0x0a prints only 31
            // digits and gets one leading zero.
            while (resultString.length() < 32) {
                resultString = "0" + resultString;
            }
            return resultString;
        } catch (Exception e) {
            // A null input also fails in getBytes and returns the empty string.
            return "";
        }
    }

    /**
     * 將字串中間轉換為*字號
     *
     * @param source 來源字串
     * @return string to replace
     */
    public static String maskMiddle(String source) {
        try {
            if (!TextUtils.isEmpty(source)) {
                // Keeps the first 3 and last 4 characters and stars the rest, so "ABCDEFGHIJK"
                // becomes "ABC****HIJK"; exactly 7 characters come back unchanged, and shorter,
                // null or empty input is returned as is.
                if (source.length() >= 7) {
                    String output = source.substring(0, 3);
                    for (int index = 0; index < source.length() - 7; index++) {
                        //做幾次*
                        output = output + "*";
                    }
                    output = output + source.substring(source.length() - 4);
                    return output;
                }
            }
            return source;
        } catch (Exception error) {
            error.printStackTrace();
        }
        // Reached only if masking throws.
        return "";
    }

    public static String maskHalf(String xx) {
        String vs = "";
        // Null and empty input both return the empty string; a single character is returned
        // unchanged.
        if (xx == null || "".equals(xx)) {
            xx = vs;
        } else {
            // Keeps the first half and stars the rest, with an odd middle character starred:
            // "ABCD" becomes "AB**" (2 kept, 2 stars) and "ABCDE" becomes "AB***" (endCount 2,
            // starCount 3).
            if (xx.length() >= 2) {
                //偶數 starCount=length/2;endCount=length/2;
                if (xx.length() % 2 == 0)
                    xx = buildMaskedString(xx, xx.length() / 2, xx.length() / 2);
                    //奇數 starCount=(length+1)/2;endCount=length-(length+1)/2;
                else if (xx.length() % 2 != 0) {
                    xx = buildMaskedString(xx, (xx.length() + 1) / 2, xx.length() - (xx.length() + 1) / 2);
                }
            }
        }
        return xx;
    }

    private static String buildMaskedString(String xx, int starCount, int endCount) {
        String vs = "";
        if (xx == null || "".equals(xx)) {
            vs = "";
        } else {
            // endCount is the number of leading characters kept, then starCount stars are
            // appended, so the result is endCount + starCount long.
            vs = xx.substring(0, endCount);
            for (int i = 0; i < starCount; i++) {
                vs = vs + "*";
            }
        }
        return vs;
    }

    /**
     * 解開byte資料
     *
     * @param data 輸入解壓縮前的byte流資料
     * @return 返回解開後的byte流資料，失敗時返回原資料
     */
    public static byte[] inflate2(byte[] data) {
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        // The output buffer starts at the input size and grows as needed.
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Zero bytes while the inflater wants more input means the data ended before the
                // stream finished, so the input comes back unchanged, as it does when inflate
                // throws on data that is not zlib.
                if (i == 0 && decompresser.needsInput()) {
                    return data;
                }
                o.write(buf, 0, i);
            }
            return o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // end() releases the inflater's native memory on every exit, including the early
            // returns.
            decompresser.end();
        }
    }

    /**
     * 字串為空時以-或--替代
     * @param text 來源字串
     * @param single 是否要只有一個
     * @return 轉換後的字串
     */
    public static String replaceEmptyWithDash(String text, boolean single)
    {
        // TextUtils.isEmpty treats null as empty, so null also becomes a dash.
        if (single)
        {
            if (TextUtils.isEmpty(text))
            {
                text = "-";
            }
        }
        else
        {
            if (TextUtils.isEmpty(text))
            {
                text = "--";
            }
        }
        return text;
    }

    /**
     * 分為單位的金額換算成元，保留兩位小數；非數字時原樣返回
     */
    public static String formatAmount(String amount) {
        // Input that TextUtil.isNumeric rejects is returned untouched.
        if (!TextUtil.isNumeric(amount)) {
            return amount;
        }
        // Divides by 100 and keeps two decimals: "1234" becomes "12.34" and "5" becomes "0.05";
        // the decimal separator follows the default locale.
        return new java.text.DecimalFormat("0.00").format(Double.parseDouble(amount) / 100);
    }
}
