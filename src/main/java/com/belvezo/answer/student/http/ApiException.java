/*
 * Turns numeric server result codes into unchecked exceptions that carry user-facing messages. The
 * int constructor maps a code to its message through getApiExceptionMessage, while the String
 * constructor takes a ready message. The three token codes also post "maintab_go" with -1 on the
 * RxBus singleton, so building one of those exceptions has a side effect.
 */
package com.belvezo.answer.student.http;

import com.belvezo.answer.student.rx.RxBus;

public class ApiException extends RuntimeException{

    /**
     * OK has no case in the switch, so new ApiException(OK) gets the default message with "1"
     * appended.
     */
    public static final int OK = 1;

    public static final int WRONG_USERNAME_PASSWORD = 30302;
    public static final int TOKEN_GUOQI1 = 30405;
    public static final int TOKEN_GUOQI2 = 30419;
    public static final int TOKEN_GUOQI3 = 401;


    public static final int TOPIC_UP_YUER = 40090;
    public static final int TOPIC_UP_TIME = 40101;
    public static final int TOPIC_UP_NUM = 40103;//当月已经没有免费提问权限了
    public static final int TOPIC_UP_AUTHORITY = 40104;//没有此标签提问权限


    public static final int TOPIC_IS_COLLECTION = 60114;//问题已收藏

    public static final int UPLOAD_ERROR = 70002;//上传图片失败

    public static final int GSON_ERROR = 100;


    public ApiException(int resultCode){
        // The message is computed before the superclass constructor runs, so any RxBus post
        // happens during construction, even if the exception is never thrown.
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailsMessage){
        super(detailsMessage);
    }


    private static String getApiExceptionMessage(int code){
        String message = "";
        switch (code){
            case GSON_ERROR:
                message = "Gosn格式错误";
                break;
            case WRONG_USERNAME_PASSWORD:
                message = "该用户不存在";
                break;

            case TOKEN_GUOQI1:
            case TOKEN_GUOQI2:
            case TOKEN_GUOQI3:
                message = "您已在其他客户端登录";
                // Every exception built from any of these three codes posts again.
                RxBus.getInstance().post("maintab_go", -1);
                break;

            case TOPIC_UP_NUM:
                message = "您当月已经没有免费权限了!";
                break;

            case TOPIC_UP_TIME:
                message = "您刚刚提问过啦，请稍候再来~";
                break;

            case TOPIC_IS_COLLECTION:
                message = "问题已收藏";
                break;

            case TOPIC_UP_YUER:
                message = "余额不足，请充值";
                break;

            case TOPIC_UP_AUTHORITY:
                message = "您没有此标签的提问权限~";
                break;

            case UPLOAD_ERROR:
                message = "上传图片失败";
                break;


            default:
                // Codes without a case land here, and the code itself is appended; for example,
                // 500 gives the fixed prefix followed by "500".
                message = "未知错误" + code;
                break;
        }
        return message;
    }
}
