/*
 * Mixed static helpers: reading the channel name from an asset file, throttled toasts, and
 * building a keyword tip line from a CollectionBean. Others format timestamps and seconds, trim
 * zeros, measure the distance between two coordinates, check nickname length and check for
 * installed apps. The only shared state is the last toast text and time, used by showToast and so
 * also by checkUserName.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.CollectionBean;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;

public class Utils {
    /**
     * Holds the last text shown or requested and when; showToast reads and updates both to
     * suppress repeats.
     */
    private static String toastText = "";
    private static long toastTime = 0;
/**
*
 * 获取渠道名称
 *
 * @param mContext
 * @return
 */
    public static String getChannel(Context mContext) {
        String channel = "";
        try {
            InputStream inputStream = mContext.getAssets().open("tdconfig.json");
            channel = FileUtils.readTextFile(inputStream);
            // The channel is cut out by position: it starts three characters after the first colon
            // and stops two characters before the end of the file text. If the asset cannot be
            // opened or read, the empty string is returned.
            channel = channel.substring(channel.indexOf(":") + 3, channel.length() - 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 显示Toast，相同内容2.5秒内不重复显示
     *
     * @param context 上下文实例
     * @param message 显示的信息
     * @param toastType 显示时长
     */
    public static void showToast(Context context, String message, int toastType) {
        if (!TextUtils.isEmpty(message)) {
            try {
                // A message is shown when it differs from the last one or when more than 2500 ms
                // have passed. The text and time are updated even when the toast is suppressed, so
                // repeating the same message every two seconds shows it only once.
                if (!toastText.equals(message) || System.currentTimeMillis() - toastTime > 2500) {
                    Toast.makeText(context, message, toastType).show();
                }
                toastText = message;
                toastTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拼接关键词前边加日期字符串
     *
     * @param collectionBean
     * @param date
     * @return
     */
    public static String tipsContext(CollectionBean collectionBean, String date) {
        // With date "D" and tips a and b the result is "D关键词：a、b". With no topic or no tips, only
        // the date is returned.
        CollectionBean.TopicBean topic = collectionBean.getTopic();
        StringBuffer sbf = new StringBuffer("");
        sbf.append(date);
        if (topic != null) {
            List<CollectionBean.TopicBean.TipsBean> tip = topic.getTips();
            if (tip != null && tip.size() > 0) {
                sbf.append("关键词：");
                int len = tip.size();
                for (int i = 0; i < len; i++) {
                    sbf.append(tip.get(i).getTip_name());
                    if (i != len - 1) {
                        sbf.append("、");
                    }
                }
            }
        }

        return sbf.toString();
    }

    /**
     * 时间戳转化为时间, 年/月/日
     *
     * @param time
     * @return
     */
    public static String getTime(String time) {
        // The text must be a whole number of milliseconds since the epoch; other text throws
        // NumberFormatException.
        SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
        long time_s = Long.valueOf(time);
        String date1 = date.format(Long.valueOf(time_s));
        return date1;
    }

    public static String subZeroAndDot(String s) {
        // Trimming only runs when a dot follows at least one character, so integers such as "100"
        // keep their zeros. "1.500" becomes "1.5", and "2.000" becomes "2." and then "2".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }

    public static String timerZhuanHuan(String t) {
        if (StringUtils.isEmpty(t)) {
            return "";
        }
        // Seconds text becomes mm:ss, so "75" gives "01:15". Minutes above 99 print in full.
        int time = Integer.valueOf(t);
        String min = time / 60 + "";
        if (time / 60 < 10) {
            min = "0" + min;
        }
        String sec = time % 60 + "";
        if (time % 60 < 10) {
            sec = "0" + sec;
        }
        return min + ":" + sec;
    }

    /**
     * Computes the haversine great-circle distance in metres on a sphere of the given radius; for
     * each point, longitude comes before latitude. The result is rounded to four decimal places.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double EARTH_RADIUS = 6378137.0;
        // 距离单位：米
        double radLat1 = rad(latitude1);
        double radLat2 = rad(latitude2);
        double a = radLat1 - radLat2;
        double b = rad(longitude1) - rad(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 返回弧度
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 验证上传的昵称
     * @param userName
     * @param mContext
     */
    public static boolean checkUserName(String userName, Context mContext) {
        // Length counts UTF-16 chars. Lengths 2 to 10 inclusive pass; any other length shows a
        // long toast with the error and returns false.
        int userNameLength = userName.length();
        if (userNameLength < 2 || userNameLength > 10) {
            Utils.showToast(mContext, mContext.getString(R.string.upload_nickname_length_error), Toast.LENGTH_LONG);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查第三方应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // An installed package resolves without an exception, and NameNotFoundException means it
        // is absent. The flag also includes packages that were uninstalled but kept their data.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
