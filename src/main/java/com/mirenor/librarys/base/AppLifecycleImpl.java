/*
 * Sets up shared services when the application is created: AppStatusManager first, then the IP and
 * environment helper, then the OkGo HTTP client. onCreate runs these three steps in that order,
 * while attachBaseContext and onTerminate do nothing. The OkGo setup builds one OkHttpClient with
 * a silent logging interceptor, fixed timeouts and an in-memory cookie jar. It registers that
 * client with a header and query parameters that OkGo adds to every request, and asks OkGo for up
 * to three retries with no response caching.
 */
package com.mirenor.librarys.base;

import android.app.Application;
import android.content.Context;

import com.mirenor.librarys.base.appstatus.AppStatusManager;
import com.mirenor.librarys.base.bean.em.EnvironmentEnum;
import com.mirenor.librarys.base.constants.Constants;
import com.mirenor.librarys.base.delegate.AppLifecycles;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * 基础库的 Application 生命周期实现，由 ConfigModuleImpl 注入
 */
public class AppLifecycleImpl implements AppLifecycles {

    /**
     * PARAMS_APP_TYPE is used as a header name; the other six keys name the common parameters that
     * initOkGo attaches to every OkGo request.
     */
    public static final String PARAMS_APP_TYPE = "X-Forward-School";
    public static final String PARAMS_APP_VERSION = "appVersion";
    public static final String PARAMS_PRODUCT = "product";
    public static final String PARAMS_PRODUCT_ID = "productId";
    public static final String PARAMS_BUSINESS_ID = "businessId";
    public static final String PARAMS_APP_CLIENTTYPE = "clientType";
    public static final String PARAMS_TYBUSINESS_ID = "tyBusinessId";

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        AppStatusManager.init(application);
        initIpHelper(application);
        initOkGo(application);

    }

    private void initIpHelper(Application application) {
        IPHelper.getInstance().init(application);
        // Ordinals are compared, so the environment value is an int index into EnvironmentEnum. 0
        // (未设置) means none was chosen and is replaced by 1 (正式线), while 1 or 2 is kept. Reordering
        // the enum constants would change which stored number maps to which environment.
        if (IPHelper.getInstance().getEnvironment() == EnvironmentEnum.未设置.ordinal()) {
            IPHelper.getInstance().setEnvironment(EnvironmentEnum.正式线.ordinal(), application);
        }
    }

    /**
     * okgo网络框架初始化
     *
     * @param application
     */
    protected void initOkGo(Application application) {
        // The client is built once and handed to OkGo, so interceptors, timeouts and the cookie
        // jar must be added before builder.build() below.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("HQJY_LOG");                     //log的日志信息
        // With print level NONE the interceptor stays in the chain but writes nothing; raise this
        // level to see request and response logs.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.WARNING);
        builder.addInterceptor(loggingInterceptor);
        // All three timeouts are in milliseconds: read and write wait 60000 ms (60 s), and connect
        // waits 15000 ms (15 s).
        builder.readTimeout(Constants.READTIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(Constants.WRITETIMEOUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(Constants.CONNECTTIMEOUT, TimeUnit.MILLISECONDS);
        //使用内存保存 cookie 的 CookieJarImpl
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        //https 使用系统默认的证书校验

        //-----------------------------------------------------------------------------------------
        HttpParams globalHttpParams = new HttpParams();
        // appVersion takes whatever AppUtils.getVersionCode returns for this application; OkGo
        // appends each of these pairs to every request.
        globalHttpParams.put(PARAMS_PRODUCT, "0");
        globalHttpParams.put(PARAMS_PRODUCT_ID, "0");
        globalHttpParams.put(PARAMS_BUSINESS_ID, "kuaiji_app");
        globalHttpParams.put(PARAMS_APP_VERSION, AppUtils.getVersionCode(application));
        globalHttpParams.put(PARAMS_APP_CLIENTTYPE, "android");
        globalHttpParams.put(PARAMS_TYBUSINESS_ID, "1");

        //-----------------------------------------------------------------------------------------
        HttpHeaders globalHttpHeaders = new HttpHeaders();
        globalHttpHeaders.put(PARAMS_APP_TYPE, "kuaiji_app");

        //-----------------------------------------------------------------------------------------
        OkGo.getInstance().init(application)
                .addCommonHeaders(globalHttpHeaders)
                .addCommonParams(globalHttpParams)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
    }

    @Override
    public void onTerminate(Application application) {
    }

}
