/*
 * Static string helpers: emptiness checks, float and double conversion through decimal text, and
 * parsers for a bracketed comma list, a money amount and a comma-separated list of numbers and
 * ranges. Each method stands alone.
 */
package com.belvezo.answer.student.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Going through the text keeps the short decimal form, so 0.1f becomes 0.1 rather than the
     * widened value 0.10000000149011612.
     */
    public static double folatTodouble(float f) {
        return Double.valueOf(f + "");
    }

    public static float doubleTofolat(double d) {
        return Float.valueOf(d + "");
    }

    /**
     * Reverses the text form of a list: the first and last characters are dropped, then the rest
     * is split on comma-space, so "[a, b, c]" gives a, b and c. "[]" yields one empty string. A
     * null, empty or one-character input throws inside the try and returns an empty list.
     */
    public static List<String> toStringToList(String s) {
        List<String> list = new ArrayList<>();
        try {
            s = s.substring(1, s.length() - 1);
            while (s.indexOf(", ") != -1) {
                //				排除后有逗号则截取
                list.add(s.substring(0, s.indexOf(", ")));
                s = s.substring(s.indexOf(", ") + 2, s.length());
            }
            list.add(s);
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        return list;
    }

    // 判断金额后面小数点有没有两位，有就截取到两位，没有就原样返回
    public static String twoPoint(String money) {
        if (money.contains(".")) {
            String moneyDian = money.substring(money.indexOf(".") + 1, money.length());
            if (moneyDian.length() >= 2) {
                money = money.substring(0, money.indexOf(".") + 3);
            } else {
                return money;
            }
        }
        return money;
    }

    /**
     * 1,2-4,5-7转换为1,2,3,4,5,6,7
     */
    public static List<Integer> zhuanhuan(String params) {
        List<Integer> paramsInt = new ArrayList<Integer>();
        if (params.contains(",")) {
            while (params.contains(",")) {
                String p = params.substring(0, params.indexOf(","));
                params = params.substring(params.indexOf(",") + 1, params.length());
                if (p.contains("-")) {
                    for (int i = Integer.valueOf(p.substring(0, p.indexOf("-"))); i <= Integer
                            .valueOf(
                                    p.substring(p.indexOf("-") + 1, p.length()))
                            .intValue(); i++) {
                        paramsInt.add(i);
                    }
                } else {
                    paramsInt.add(Integer.valueOf(p));
                }
            }
            // The text after the last comma is handled here, since the loop only processes tokens
            // that are followed by a comma.
            if (params.contains("-")) {
                for (int i = Integer.valueOf(params.substring(0, params.indexOf("-"))); i <= Integer
                        .valueOf(
                                params.substring(params.indexOf("-") + 1,
                                        params.length()))
                        .intValue(); i++) {
                    paramsInt.add(i);
                }
            } else {
                paramsInt.add(Integer.valueOf(params));
            }
        } else {
            if (params.contains("-")) {
                for (int i = Integer.valueOf(params
                        .substring(0, params.indexOf("-"))); i <= Integer
                        .valueOf(
                                params.substring(params.indexOf("-") + 1,
                                        params.length()))
                        .intValue(); i++) {
                    paramsInt.add(i);
                }
            } else {
                paramsInt.add(Integer.valueOf(params));
            }
        }
        return paramsInt;
    }
}
