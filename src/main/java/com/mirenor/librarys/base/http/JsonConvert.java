/*
 * Turns an OkHttp response into the caller's type T for OkGo. It picks a parse path from an
 * explicit Class, an explicit Type, or the subclass's type argument, then decodes the body with
 * Gson via Convert. Bodies wrapped in BaseResponse get their code checked: success codes return
 * the object, token-expiry codes post a goLoginPage event to RxBus on the main thread and throw,
 * and any other code throws with the server's text. Each path that decodes a stream closes the
 * response afterwards.
 */
package com.mirenor.librarys.base.http;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.lzy.okgo.convert.Converter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>描述：OkGo框架默认的 Json 解析提供类, 继承此类方便框架进行拓展</p>
 * <br>
 */
public class JsonConvert<T> implements Converter<T> {

    /**
     * Server codes checked against BaseResponse.code: 1, 200, 22203 and 22204 are handed back to
     * the caller, while 401, 30405 and 30419 count as an expired login.
     */
    public static final int STE_OK = 200;//成功
    public static final int APP_NEEDUP = 205;//app需要强制升级
    public static final int STE_TOKEN_EXPIRE = 401;//token过期 也就是app登录失效
    public static final int ACCT_OK = 1;//ACCT登录成功
    public static final int ACCT_TOKEN_EXPIRE_1 = 30405;//ACCT Token过期
    public static final int ACCT_TOKEN_EXPIRE_2 = 30419;//ACCT Token过期
    public static final int PSW_FORMAT = 22203;//密码强度不够
    public static final int WECHAT_NOBIND = 22204;//微信未绑定
    /**
     * Set by at most one constructor; when both are null, convertResponse fills type from the
     * subclass's generic argument and keeps it for later calls.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(Response response) throws Throwable {
        // clazz only wins while type is unset; once type is resolved by reflection it is cached,
        // so the superclass lookup runs only on the first call.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进去，则自动解析父类的泛型
                Type genType = getClass().getGenericSuperclass();
                // Needs a subclass that fixes T, e.g. new JsonConvert<User>(){} yields User; a
                // plain new JsonConvert<>() has Object as superclass, which is not a
                // ParameterizedType, so the cast throws.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        //以下代码是通过Gson自动解析泛型和Class类型
        if (type instanceof ParameterizedType) {
            // Example: BaseResponse<User> goes here, User.class goes to parseClass, and other Type
            // kinds such as generic arrays go to parseType.
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        // The reader only wraps the body stream; the String and org.json branches below bypass it
        // and read the whole body with string() instead.
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Raw text and org.json types skip Gson entirely.
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            T t = Convert.fromJson(jsonReader, rawType);
            // Closing releases the underlying connection once Gson has read the body.
            response.close();
            return t;
        }
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // For BaseResponse<List<Item>>, rawType is BaseResponse and typeArgument is List<Item>;
        // only the first type argument is inspected.
        Type rawType = type.getRawType();                     // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的参数
        // Generic types not wrapped in BaseResponse are decoded as they are, with no code check.
        if (rawType != BaseResponse.class) {
            //泛型格式如下： new JsonCallback<任意JavaBean>(this)
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // BaseResponse<Void> has no data to decode, so the body is read as SimpleResponse and
            // converted, again with no code check.
            if (typeArgument == Void.class) {
                SimpleResponse baseResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                //noinspection unchecked
                return (T) baseResponse.toBaseResponse();
            } else {
                BaseResponse baseResponse = Convert.fromJson(jsonReader, type);
                response.close();
                int code = baseResponse.code;
                // Example: code 22203 returns the response normally so the caller can handle the
                // weak-password case, rather than throwing.
                if (code == ACCT_OK || code == STE_OK || code == PSW_FORMAT || code == WECHAT_NOBIND) {
                    //noinspection unchecked
                    return (T) baseResponse;
                } else if (code == ACCT_TOKEN_EXPIRE_1 || code == ACCT_TOKEN_EXPIRE_2 || code == STE_TOKEN_EXPIRE) {
                    //发送已过期的广播
                    Observable.just(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    //发送已过期的Action
                                    RxBus.getInstance().post("goLoginPage", 1);
                                }
                            });
                    // The throw happens at once on this thread, while the goLoginPage post above
                    // is only scheduled on the main thread, so the caller's error path does not
                    // wait for it.
                    throw new IllegalStateException("登录已过期");
                } else {
                    // The error text is chosen in order: msg, then message, then data's toString,
                    // then a fixed fallback; an empty string counts as absent for the first two.
                    if (!TextUtils.isEmpty(baseResponse.msg)) {
                        throw new IllegalStateException(baseResponse.msg);
                    } else if (!TextUtils.isEmpty(baseResponse.message)) {
                        throw new IllegalStateException(baseResponse.message);
                    } else if (baseResponse.data != null) {
                        throw new IllegalStateException(baseResponse.data.toString());
                    } else {
                        throw new IllegalStateException("服务器异常");
                    }
                }
            }
        }

    }
}
