/*
 * Static helpers with no shared state. They cover per-user SPUtils settings keyed as userId + "_"
 * + key, pixel sizes from display metrics and framework resources, Chinese relative-time text,
 * span-colored highlighting, regex checks, clipboard copy and a running-task lookup. Both time
 * formatters build their text through formatDate. highlightKeyword sizes its trimming with dpToPx
 * and the HkApplication instance. highlightNonNumeric tests each character with isNonNumeric.
 * getNavigationBarHeight asks hasNavigationBar, which reads an override through getSystemProperty.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorvolia.haiqixin.base.HkApplication;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class AppUtils2 {

    /**
     * Replaces the current clip with plain text through the setText call of
     * android.content.ClipboardManager.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * The fixed timestamp carries its own "+0800" offset, so the parsed instant does not depend on
     * the device time zone or Locale.getDefault. The Calendar round trip returns the same millis
     * as the Date. Returns 0 only when parsing throws.
     */
    public static long getReleaseTimeMillis() {
        String MFormat = "yyyy-MM-dd HH:mm:ss Z";
        String releaseTime = "2023-05-20 00:00:00 +0800";
        SimpleDateFormat sdf = new SimpleDateFormat(MFormat, Locale.getDefault());
        try {
            Date d2 = sdf.parse(releaseTime);
            Calendar a = Calendar.getInstance();
            a.setTime(d2);
            return a.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The key is scoped per user as userId + "_" + key, which is the format setSwitchState writes.
     * A value stored under another user's id is not touched.
     */
    public static void removeSetting(String key) {
        SPUtils.getInstance().remove(AccountManager.getInstance().getUserId() + "_" + key);
    }

    /**
     * Forgets what is kept for a group the user left: its stored setting.
     */
    public static void clearGroup(String groupId) {
        removeSetting(groupId);
    }

    /**
     * Converts a dp value to pixels for the current device's display density.
     *
     * @param context The application context.
     * @param dp The dp value to convert to pixels.
     *
     * @return The converted pixel value as an integer.
     */
    public static int dpToPx(Context context, float dp) {
        // A null context yields 0 instead of throwing. Adding 0.5 before the int cast rounds
        // positive values to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
        // 28.
        if (context != null) {
            Resources resources = context.getResources();
            float density = resources.getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }
        return 0;
    }

    /**
     * 格式化时间
     * @param timemills 时间戳（毫秒）
     * @param showTime 昨天是否附加时间
     * @return 格式化后的时间
     */
    public static String formatTimeAutoShort(long timemills, boolean showTime) {
        // Results: "HH:mm" for today, "昨天" for yesterday (plus " HH:mm" when showTime is set),
        // "M月d日 HH:mm" for other days this year, and "yyyy年M月d日" for other years. If anything in
        // the try throws, result stays "".
        String result = "";
        Date dtime = null;
        try {
            dtime = new Date(timemills);
            int nownian = 0;//当前年
            int nowyue = 0;//当前月
            int nowri = 0;//当前日
            int year = 0;
            int month = 0;
            int day = 0;
            // Both calendars and formatDate use the default time zone, so day boundaries follow
            // the device zone.
            GregorianCalendar nowc = new GregorianCalendar();
            Date d = new Date();
            nowc.setTime(d);
            nownian = nowc.get(Calendar.YEAR);
            nowyue = nowc.get(Calendar.MONTH) + 1;
            nowri = nowc.get(Calendar.DAY_OF_MONTH);
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(dtime);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            String sTime = "";
            // sTime is appended only to the "昨天" text. Today's result is the bare time whatever
            // showTime is.
            if(showTime) {
                sTime = " " + formatDate(dtime, "HH:mm");
            }
            // Only the year is compared first. A timestamp from the last day of the previous year,
            // viewed on the first day of a year, is checked for "昨天" in the other-year branch.
            if (nownian == year) {
                long nowtime = nowc.getTimeInMillis();
                long msgtime = c.getTimeInMillis();
                if (nowyue == month && day == nowri) {// 今天
                    result = formatDate(dtime, "HH:mm");
                } else {// 计算天数是否是昨天
                    // ca is the current moment moved back one calendar day. Only month and day are
                    // compared because the years are already known to match.
                    GregorianCalendar ca = new GregorianCalendar();
                    ca.add(Calendar.DATE, -1);
                    GregorianCalendar ca2 = new GregorianCalendar();
                    ca2.add(Calendar.DATE, -2);
                    if (month == ca.get(Calendar.MONTH) + 1
                            && day == ca.get(Calendar.DATE)) {
                        result = "昨天" + sTime;
                    } else {
                        result = formatDate(dtime, "M月d日 HH:mm");
                    }
                }
            } else {// 不同年,默认显示年
                // Example: viewed on the first day of a year, a message from the last day of the
                // previous year matches ca on year, month and day and shows "昨天". Any other
                // past-year date shows the full date without a time.
                GregorianCalendar ca = new GregorianCalendar();
                ca.add(Calendar.DATE, -1);
                if (year == ca.get(Calendar.YEAR) && month == ca.get(Calendar.MONTH) + 1
                        && day == ca.get(Calendar.DATE)) {
                    result = "昨天" + sTime;
                } else {
                    result = formatDate(dtime, "yyyy年M月d日");
                }
            }
        } catch (Exception ex) {
            // On failure the method logs and returns "", never null.
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错："
                    + ex.getMessage() + " 【NO】");
        }
        return result;
    }

    /**
     * Reads the hidden android.os.SystemProperties.get reflectively for the key
     * "qemu.hw.mainkeys". Returns null below KitKat, and also when any Throwable is swallowed on
     * the way.
     */
    public static String getSystemProperty() {
        String ret = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                @SuppressWarnings("rawtypes")
                Class clazz = Class.forName("android.os.SystemProperties");
                @SuppressWarnings("unchecked")
                Method method = clazz.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                ret = (String) method.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return ret;
    }

    /**
     * Returns pixels, or 0 when hasNavigationBar is false or the framework has no
     * navigation_bar_height dimen.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen",
                    "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    @TargetApi(14)
    public static boolean hasNavigationBar(Context context) {
        // When the framework flag exists, an override of "1" forces false and "0" keeps the
        // initial true. A null or any other value falls back to the framework flag.
        boolean hasNavigationBar = true;
        Resources rs = context.getResources();
        // 判断是否存在NavigationBar
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean showNavigationBar = rs.getBoolean(id);
            // 选择性判断NavigationBar是否开启
            String navBarOverride = getSystemProperty();
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if (!"0".equals(navBarOverride)) {
                hasNavigationBar = showNavigationBar;
            }
            return hasNavigationBar;
        }
        // If the framework flag is missing, a device with a permanent menu key is treated as
        // having no navigation bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Returns pixels, or 0 if the framework dimen is not found.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String formatDate(Date date, String format) {
        try {
            // The pattern uses the default locale and default time zone. Any exception, such as an
            // invalid pattern, yields "" instead of propagating.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间
     * 中文
     * @param timemills 时间戳（毫秒）
     * @param showTime 是否附加时间
     * @return 格式化后的时间
     */
    public static String formatTimeAutoShortWithSuffix(long timemills, boolean showTime) {
        // It differs from formatTimeAutoShort in two ways. sTime is also appended to "M月d日" and to
        // "yyyy年M月d日". Timestamps from another year never become "昨天", even if they fall on
        // yesterday.
        String result = "";
        Date dtime = null;
        try {
            dtime = new Date(timemills);
            int nownian = 0;//当前年
            int nowyue = 0;//当前月
            int nowri = 0;//当前日
            int year = 0;
            int month = 0;
            int day = 0;
            GregorianCalendar nowc = new GregorianCalendar();
            Date d = new Date();
            nowc.setTime(d);
            nownian = nowc.get(Calendar.YEAR);
            nowyue = nowc.get(Calendar.MONTH) + 1;
            nowri = nowc.get(Calendar.DAY_OF_MONTH);
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(dtime);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            String sTime = "";
            if(showTime) {
                sTime = " " + formatDate(dtime, "HH:mm");
            }
            if (nownian == year) {
                long nowtime = nowc.getTimeInMillis();
                long msgtime = c.getTimeInMillis();
                // Today still shows only "HH:mm"; showTime does not add a second time here.
                if (nowyue == month && day == nowri) {// 今天
                    result = formatDate(dtime, "HH:mm");
                } else {// 计算天数是否是昨天
                    GregorianCalendar ca = new GregorianCalendar();
                    ca.add(Calendar.DATE, -1);

                    GregorianCalendar ca2 = new GregorianCalendar();
                    ca2.add(Calendar.DATE, -2);
                    if (month == ca.get(Calendar.MONTH) + 1
                            && day == ca.get(Calendar.DATE)) {
                        result = "昨天" + sTime;
                    } else {
                        result = formatDate(dtime, "M月d日") + sTime;
                    }
                }
            } else {// 不同年,默认显示年
                result = formatDate(dtime, "yyyy年M月d日") + sTime;
            }
        } catch (Exception ex) {
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错："
                    + ex.getMessage() + " 【NO】");
        }
        return result;
    }


    /**
     * Shortens long text so the first keyword occurrence stays within the available width. It then
     * colors every case-insensitive occurrence in the possibly shortened text.
     */
    public static SpannableString highlightKeyword(String strKeyword, String str, TextView textView) {
        String keyword = strKeyword.toLowerCase();
        String s = str;
        ArrayList<Integer> l = new ArrayList<>();
        int indexOf = str.indexOf(strKeyword);
        // Trimming happens only when the case-sensitive first index is past 20. A keyword that is
        // not found gives -1 and skips trimming. The available width is the screen width minus
        // 90dp.
        if(indexOf > 20) {
            Paint paint = textView.getPaint();
            int screenWidth = ScreenUtils.getScreenWidth();
            Context context = HkApplication.getInstance();
            screenWidth = screenWidth - dpToPx(context, 90);
            String substring = s.substring(indexOf);
            // fWidth is the measured width of the text after the first keyword occurrence.
            float fWidth = paint.measureText(substring) - paint.measureText(strKeyword);
            float fWidth2 = paint.measureText(s.substring(0,indexOf));

            float f1 = screenWidth;
            // When the text after the keyword alone fills the width, six characters before the
            // keyword are kept behind a "..." prefix.
            if(fWidth >= f1){
                int index = indexOf - 6;
                //显示不全，截去前面
                s = s.substring(index);
                s = "..." + s;
            }else {
                // Otherwise the loop walks backwards from the keyword, adding the width of s from
                // i to the keyword, until the total reaches the width. It then drops everything
                // before i + 3 and puts "..." in front. If the whole prefix fits, s is left
                // unchanged.
                for(int i = indexOf - 1; i >= 0; i--) {
                    if (fWidth + paint.measureText(s.substring(i, indexOf)) >= f1) {
                        s = "..." + s.substring(i + 3);
                        break;
                    }
                }
            }
        }
        SpannableString styledText = new SpannableString(s);
        // The loop steps one character at a time, so overlapping matches each get a span. Offsets
        // refer to s, including any "..." prefix.
        for (int i = 0; i <= s.length()-strKeyword.length(); i++) {
            String substring = s.substring(i, i+strKeyword.length());
            if (substring.toLowerCase().equals(keyword)) {
                l.add(i);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#0470DC")), i,
                        i + strKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return styledText;
    }

    /**
     * Returns true only when the class resolves to an activity and one of the tasks returned by
     * getRunningTasks(10) has it as its base activity. Whether it is the top activity is not
     * checked.
     */
    public static boolean isActivityOnTop(Class<?> clazz) {
        Intent intent = new Intent(HkApplication.getInstance(), clazz);
        ComponentName cmpName = intent.resolveActivity(HkApplication.getInstance().getPackageManager());

        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) HkApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); //获取最近的10个任务的信息
            for (ActivityManager.RunningTaskInfo taskInfo2 : taskInfoList) {
                if (taskInfo2.baseActivity.equals(cmpName)) { // 说明它已经开启了
                    flag = true;
                    break;  //跳出循环
                }
            }
        }
        return flag;
    }

    /**
     * 校验手机号。
     */
    public static boolean isPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        // Accepts '1', then one of 3 to 9, then exactly nine digits: 11 characters in
        // all.
        String regex = "^[1][3-9][0-9]{9}$";
        return Pattern.compile(regex).matcher(phoneNum).matches();
    }

    /**
     * 校验非数字。
     */
    public static boolean isNonNumeric(String s) {
        // matches() requires the whole string to consist of characters other than digits and '.'.
        // So "abc" is true, while "a1" and "1.5" are false. Null or empty input is false.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        String regex = "[^0-9.]+";
        return Pattern.compile(regex).matcher(s).matches();
    }
    public static void setSwitchState(String key, String state) {
        // Stores a boolean that is true only when state equals exactly "1"; null, "true" or "0"
        // all store false.
        SPUtils.getInstance().put(AccountManager.getInstance().getUserId() + "_" + key, "1".equals(state));
    }

    /**
     * Each character is tested alone with isNonNumeric. The characters for which it returns false,
     * which are digits and '.', get the color span. For example, "ab12" colors only "1" and "2".
     */
    public static SpannableString highlightNonNumeric(String str) {
        SpannableString styledText = new SpannableString(str);
        for (int i = 0; i < str.length(); i++) {
            String substring = str.substring(i,i+1);
            boolean isNo = isNonNumeric(substring);
            if(!isNo){
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#0470DC")), i,
                        i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return styledText;
    }

}
