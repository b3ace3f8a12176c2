/*
 * Builds one shared OkHttpClient and a set of Retrofit proxies, one per API interface, then
 * exposes wrapper methods that each return an RxJava Observable of HttpResult. The constructor
 * stores the context and runs init, which must build the client before any proxy is created,
 * because every Retrofit instance is handed that static client. All state is static, so each new
 * instance rebuilds the client and replaces the proxies seen by every caller. Most wrappers pass
 * their arguments straight to one proxy method. The rest first assemble form maps, URL-encode a
 * JSON string, concatenate a token into an absolute URL, or wrap local files into multipart
 * bodies.
 */
package com.belvezo.answer.student.http;

import android.content.Context;

import com.belvezo.answer.student.bean.Balance;
import com.belvezo.answer.student.bean.StatisticTimesBean;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.http.api.FileUpApis;
import com.belvezo.answer.student.http.api.HomeApis;
import com.belvezo.answer.student.http.api.LoginApis;
import com.belvezo.answer.student.http.api.MessApis;
import com.belvezo.answer.student.http.api.MoneyApis;
import com.belvezo.answer.student.http.api.MsgApis;
import com.belvezo.answer.student.http.api.PicCodeApis;
import com.belvezo.answer.student.http.api.SideApis;
import com.belvezo.answer.student.http.api.StudyCenterApis;
import com.belvezo.answer.student.http.api.TopicsloginApis;
import com.belvezo.answer.student.http.api.UserinfoApis;
import com.belvezo.answer.student.modelbean.ADbean;
import com.belvezo.answer.student.modelbean.AttentionBean;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.modelbean.ChatEvaluateOkBean;
import com.belvezo.answer.student.modelbean.CheckBean;
import com.belvezo.answer.student.modelbean.ChongZhiMoneyBean;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.ClassTypeBean;
import com.belvezo.answer.student.modelbean.CollectionBean;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;
import com.belvezo.answer.student.modelbean.DianTaiBean;
import com.belvezo.answer.student.modelbean.DropSchoolLogBean;
import com.belvezo.answer.student.modelbean.FansInfoBean;
import com.belvezo.answer.student.modelbean.HaoWenBean;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.LiveListBean;
import com.belvezo.answer.student.modelbean.LoginBean;
import com.belvezo.answer.student.modelbean.LoginUserInfoBean;
import com.belvezo.answer.student.modelbean.MessBean;
import com.belvezo.answer.student.modelbean.OrderBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.modelbean.PreViewBean;
import com.belvezo.answer.student.modelbean.ShareDataBean;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.modelbean.StudyPlayBean;
import com.belvezo.answer.student.modelbean.SubListBean;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.modelbean.TeacherInfoBean;
import com.belvezo.answer.student.modelbean.TeacherListBean;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.modelbean.TopicChatBean;
import com.belvezo.answer.student.modelbean.TopicFreeNumBean;
import com.belvezo.answer.student.modelbean.TopicInputTipsbean;
import com.belvezo.answer.student.modelbean.TopicListBean;
import com.belvezo.answer.student.modelbean.WaitBean;
import com.belvezo.answer.student.modelbean.WeiKeBean;
import com.belvezo.answer.student.modelbean.WeiXinOrderBean;
import com.belvezo.answer.student.modelbean.XiaoQuBean;
import com.belvezo.answer.student.modelbean.XiaoQuFankuiTypeBean;
import com.belvezo.answer.student.modelbean.XiaoQuListBean;
import com.belvezo.answer.student.modelbean.YourHopeBean;
import com.belvezo.answer.student.utils.Constant;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 总api
 */

public class HttpMethods {
    /**
     * Base timeout in seconds. Connect uses it as is (15 s), while read and write add 5 to it (20
     * s each).
     */
    private static final int DEFAULT_TIMEOUT = 15;
    /**
     * Static, so it holds whichever context the most recent constructor call passed in, for all
     * instances.
     */
    private static Context mContext;
    /**
     * Stays null until initOkHttp runs. getApiService reads it, so the client has to be built
     * before any proxy is created.
     */
    private static OkHttpClient okHttpClient = null;
    //Retrofit使用构造者建造者模式 创建接口实现类
    private static LoginApis loginApiService = null;
    /**
     * These proxy fields are static and null until a constructor has run. Calling any wrapper
     * before an HttpMethods has been constructed dereferences null and throws
     * NullPointerException.
     */
    private static PicCodeApis picCodeApis = null;
    private static TopicsloginApis topicsloginApiService = null;
    private static UserinfoApis userinfoApiService = null;
    private static FileUpApis fileUpApiService = null;
    private static MsgApis msgApiService = null;
    private static MoneyApis moneyApiService = null;
    private static MessApis messApisService = null;
    private static SideApis sideApisService = null;
    private static HomeApis homeApisService = null;
    private static StudyCenterApis studyCenterApisService = null;

    /**
     * Each construction rebuilds the client and every proxy. Instances created earlier then also
     * use the new objects, because nothing here is per-instance.
     */
    public HttpMethods(Context context) {
        mContext = context;
        // Runs the network setup eagerly, so the first wrapper call made after construction
        // already has a ready proxy.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Has to come first: every getApiService call below passes okHttpClient to its Retrofit
        // builder.
        initOkHttp();
        //登录服务
        loginApiService = getApiService("http://login.example/", LoginApis.class);
        // Uses the same base URL as the login service but a different interface, so these requests
        // still go through the shared client and its cache.
        picCodeApis = getApiService("http://login.example/", PicCodeApis.class);
        // Retrofit resolves relative paths in each interface against these bases. A base with a
        // path segment must end in "/" or Retrofit's builder rejects it, which is why each service
        // path here carries a trailing slash.
        topicsloginApiService = getApiService("http://service.example/topicslogin/", TopicsloginApis.class);
        userinfoApiService = getApiService("http://service.example/userinfo/", UserinfoApis.class);
        fileUpApiService = getApiService("http://upload.example/", FileUpApis.class);
        msgApiService = getApiService("http://service.example/msg/", MsgApis.class);
        // The money, side and home interfaces all share the root of the service host. Only the
        // interface, and the paths declared in it, tells their requests apart.
        moneyApiService = getApiService("http://service.example/", MoneyApis.class);
        messApisService = getApiService("http://service.example/messagecenter/", MessApis.class);
        sideApisService = getApiService("http://service.example/", SideApis.class);
        homeApisService = getApiService("http://service.example/", HomeApis.class);
        // The study host is given with no path, so it parses as the root "/" and the study
        // interface's paths resolve from there.
        studyCenterApisService = getApiService("http://study.example", StudyCenterApis.class);
    }

    /**
     * 创建okHttpClient
     */
    private static void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The response cache lives in the directory named by Constant.PATH_CACHE. OkHttp writes
        // its journal and entries there.
        File cacheDir = new File(Constant.PATH_CACHE);
        // The cache holds at most 1024 * 1024 * 5 = 5,242,880 bytes (5 MiB). Once that is
        // exceeded, OkHttp evicts entries.
        Cache cache = new Cache(cacheDir, 1024 * 1024 * 5);
        builder.cache(cache);
        //设置超时和缓存
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Read and write each allow DEFAULT_TIMEOUT + 5 seconds, which is 20 s, longer than the 15
        // s connect timeout. This leaves room for slow uploads and responses.
        builder.readTimeout(DEFAULT_TIMEOUT + 5, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT + 5, TimeUnit.SECONDS);
        //失败重连
        builder.retryOnConnectionFailure(true);
        // This one client is shared by every Retrofit instance, so all services share its
        // connection pool, cache and timeouts.
        okHttpClient = builder.build();
    }

    /**
     * 获取Retrofit
     */
    private <T> T getApiService(String baseUrl, Class<T> clz) {
        // Each call creates its own Retrofit around the shared client. The Gson converter parses
        // response bodies into the HttpResult types, and the RxJava adapter lets the interface
        // methods return Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())   //gson转化
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //支持RxJava(要导入包)
                .build();
        // Returns a generated implementation of the interface. Its requests run only when the
        // returned Observable is subscribed.
        return retrofit.create(clz);
    }

    /**
     * 返回首页数据
     */
    public Observable<HttpResult<HomeBean>> getHomeData(String token, int user_id) {
        // The home service call takes the token and the numeric user id directly.
        return homeApisService.getHomeData(token, user_id);
    }

    /**
     * 返回题库URL
     */
    public Observable<HttpResult<TikuBean>> getTikuUrl(String access_token) {
        String url = "http://login.example/ks/tikuListV201/" + access_token;
        return homeApisService.getTikuUrl(url);
    }

    /**
     * 获取检测课程数据
     */
    public Observable<HttpResult<CheckBean>> getCheckUp(int userId) {
        // Only the user id is passed; no token goes with this request.
        return homeApisService.getCheckUp(userId);
    }

    /**
     * 退出登录接口
     */
    public Observable<HttpResult<String>> loginOut(String token) {
        return homeApisService.loginOut(token);
    }


    /**
     * 获取全部校区数据
     */
    public Observable<HttpResult<XiaoQuBean>> getSchoolAll(String access_token, String school_code, int versionCode,
                                                           String is_student) {
        // versionCode is sent as an int alongside the string flags, with no conversion here.
        return homeApisService.getSchoolAll(access_token, school_code, versionCode, is_student);
    }

    /**
     * 校区页面提交数据接口
     */
    public Observable<HttpResult<String>> schoolFeedback(String access_token, String files, String content, String type_id,
                                                         String type_name, String mobile, String code) {
        // HashMap does not keep insertion order, so the six form fields may be serialized in any
        // order. Each value is stored exactly as passed, including null.
        Map<String, String> map = new HashMap<>();
        map.put("files", files);
        map.put("content", content);
        map.put("type_id", type_id);
        map.put("type_name", type_name);
        map.put("mobile", mobile);
        map.put("code", code);
        // The token travels as its own argument while the feedback fields travel in the map.
        return homeApisService.schoolFeedback(access_token, map);
    }

    /**
     * 上传意见
     */
    public Observable<HttpResult<String>> feedbackUpload(String access_token, String contents) {
        // The single field key is "content", even though the parameter is named contents.
        Map<String, String> map = new HashMap<>();
        map.put("content", contents);
        return homeApisService.feedbackUpload(access_token, map);
    }

    /**
     * 获取校区页面意见反馈
     */
    public Observable<HttpResult<List<XiaoQuFankuiTypeBean>>> schoolFeedbackType(String access_token) {
        return homeApisService.schoolFeedbackType(access_token);
    }


    /**
     * 获取校区数据接口
     */
    public Observable<HttpResult<XiaoQuListBean>> getSchoolList(String sync_time) {
        // The sync time is forwarded as a string. Its format is whatever the caller supplies.
        return homeApisService.getSchoolList(sync_time);
    }

    /**
     * 获取DB3数据库中H5列表更新数据
     */
    public Observable<HttpResult<List<H5DB>>> getH5List() {
        // Takes no arguments, so this request carries no token or user id.
        return homeApisService.getH5List();
    }

    /**
     * 获取未读消息条数
     */
    public Observable<HttpResult<String>> getUnReadCount(String access_token) {
        return homeApisService.getUnReadCount(access_token);
    }

    /**
     * 获取已读消息列表
     */
    public Observable<HttpResult<String>> getReadMsglist(String access_token) {
        return homeApisService.getReadMsglist(access_token);
    }

    /**
     * 获取广告数据
     */
    public Observable<HttpResult<ADbean>> getAData(String access_token) {
        return homeApisService.getAData(access_token);
    }

    /**
     * 发送分享图片url接口，将分享图片的url存入表（在题库分享图单独发送接口）
     *
     * @param share_url 分享连接
     * @param file_info 分享图片
     * @return 是否成功
     */
    public Observable<HttpResult<String>> getSaveSharePic(String access_token, String share_url, String file_info) {
        // Both share fields go into one map that is sent together with the token.
        Map<String, String> map = new HashMap<>();
        map.put("share_url", share_url);
        map.put("file_info", file_info);
        return homeApisService.getSaveSharePic(access_token, map);
    }

    /**
     * 带入token获取我的店铺地址
     */
    public Observable<HttpResult<String>> getMyShop(String access_token) {
        String url = "http://login.example/ks/myShopUrl/" + access_token;
        return loginApiService.getMyShop(url);
    }


    /**
     * 登陆请求接口
     */
    public Observable<HttpResult<LoginBean>> fetchLgoinInfo(String user_name, String password, int priv, double latitude, double longitude) {
        // Credentials, privilege level and the device location are forwarded together in one login
        // call.
        return loginApiService.getLgoin(user_name, password, priv, latitude, longitude);
    }

    /**
     * 发送注册验证码
     */
    public Observable<HttpResult<String>> getMsgCode_Register(String cookie, String phone, String verifyCode) {
        // The cookie is passed along with the phone and the picture verification code. The
        // picture-code service uses it to tie this request to the earlier picture-code exchange.
        return picCodeApis.getMsgCode_Register(cookie, phone, verifyCode);
    }

    /**
     * 发送密码重置验证码
     */
    public Observable<HttpResult<String>> getMsgCode_Psw(String cookie, String phone, String verifyCode) {
        return picCodeApis.getMsgCode_Psw(cookie, phone, verifyCode);
    }


    /**
     * 登录时忘记密码密码重置
     */
    public Observable<HttpResult<String>> resetPsw(String user_name, String password, String security_code) {
        // Resetting needs the user name, the new password and the SMS security code from
        // getMsgCode_Psw.
        return loginApiService.getResettingPsw(user_name, password, security_code);
    }

    /***********以下是注册界面**********/

    /**
     * 根据手机号注册用户
     */
    public Observable<HttpResult<String>> register(String nick_name, String user_name, String password, String security_code, String channel) {
        // The channel string is forwarded with the registration fields and not checked here.
        return loginApiService.getRegister(nick_name, user_name, password, security_code, channel);

    }

    /***********以上是注册界面**********/

    /**
     * 查询基本信息
     */
    public Observable<HttpResult<LoginUserInfoBean>> getBaseInfo(String token) {
        return loginApiService.getBaseInfo(token);
    }

    /**
     * 获得默认提问接口
     */
    public Observable<HttpResult<TopicFreeNumBean>> topicsFreeNum(String token) {
        return topicsloginApiService.getTopicsFreeNum(token);
    }

    /**
     * 公开提问入口
     */
    public Observable<HttpResult<String>> topicsSumbit(String token, String json, String tip_kd) {
        // The question JSON and the tip amount travel as two form fields next to the token.
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        map.put("tip_kd", tip_kd);
        return topicsloginApiService.getTopicsSumbit(token, map);
    }

    /**
     * 发送用户发题聊天信息
     */
    public Observable<HttpResult<ChatBean>> topicsAdd(String token, String jdata) {
        // The JSON is URL-encoded with UTF-8 before it goes into the map; for example, "a b"
        // becomes "a+b". If encoding throws, the stack trace is printed and the original unencoded
        // string is sent.
        try {
            jdata = URLEncoder.encode(jdata, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // Stored under the key "json", the same key topicsSumbit and postMsg use for their
        // payloads.
        map.put("json", jdata);
        return topicsloginApiService.getTopicsAdd(token, map);
    }

    /**
     * 标记某评价
     */
    public Observable<HttpResult<ChatEvaluateOkBean>> studentEndTopic(String token, String topic_id, String score, String eval_contents) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topic_id);
        map.put("score", score);
        // eval_contents is sent only when score is exactly "0". For score "5" the map holds just
        // topic_id and score. A null score throws NullPointerException here.
        if (score.equals("0")) {
            map.put("eval_contents", eval_contents);
        }
        return topicsloginApiService.getStudentEndTopic(token, map);
    }

    /**
     * 重新提交问题
     */
    public Observable<HttpResult<String>> reSubmit_v200(String token, String topic_id, String tip_kd) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topic_id);
        map.put("tip_kd", tip_kd);
        // Resubmitting sends the topic id and a new tip value. The original question body is not
        // sent again.
        return topicsloginApiService.postReSubmit_v200(token, map);
    }

    /**
     * 新增消息推送
     */
    public Observable<HttpResult<String>> postMsg(String msgjson) {
        // The push message JSON is sent without a token; its only field is "json".
        Map<String, String> map = new HashMap<>();
        map.put("json", msgjson);
        return msgApiService.postMsg(map);
    }

    /**
     * 获取充值金额类型
     */
    public Observable<HttpResult<List<ChongZhiMoneyBean>>> getChongZhiMoney(String token) {
        return moneyApiService.getChongZhiMoney(token);
    }

    /**
     * 获取用户余额信息
     */
    public Observable<HttpResult<Balance>> getCurrencyBalance(String token) {
        return moneyApiService.getCurrencyBalance(token);
    }

    /**
     * 获取消费日志
     */
    public Observable<HttpResult<ChongZhiXiaoFeiBean>> getCurrencyLog(String token, int pageIndex, int pageSize, int isPurchase) {
        // pageSize is passed in the second argument position and pageIndex in the third, the
        // reverse of this method's own parameter order. Keep that pairing if either signature
        // changes.
        return moneyApiService.getCurrencyLog(token, pageSize, pageIndex, isPurchase);
    }

    /**
     * 创建订单(获取金币名称)
     */
    public Observable<HttpResult<OrderBean>> getCreateOrder(String token, String type_id) {
        return moneyApiService.getCreateOrder(token, type_id);
    }

    /**
     * 获取微信支付信息(金币充值)
     */
    public Observable<HttpResult<WeiXinOrderBean>> getComfirmorder_v2(String token, String order_id, String order_no, int payId) {
        // payId is passed along with the order id and order number from getCreateOrder, and
        // selects the payment information returned for that order.
        return moneyApiService.getComfirmorder_v2(token, order_id, order_no, payId);
    }

    /**
     * 获取系统消息个人信件数
     */
    public Observable<HttpResult<String>> getMsg(String token) {
        return msgApiService.getMsg(token);
    }

    /**
     * 获取我的全部问题
     */
    public Observable<HttpResult<List<TopicListBean>>> getMyTopicList_v310(String token, int pageIndex, int pageSize) {
        // Paging values are passed in the same order as this method's parameters.
        return topicsloginApiService.getMyTopicList_v310(token, pageIndex, pageSize);
    }

    /**
     * 获取我已打赏和向我打赏列表
     */
    public Observable<HttpResult<List<SubListBean>>> getTips_topic_list_v310(String token, int type, int pageIndex, int pageSize) {
        // type selects which of the two tip lists comes back. This wrapper does not check its
        // value.
        return topicsloginApiService.getTips_topic_list_v310(token, type, pageIndex, pageSize);
    }

    /**
     * 删除问题
     */
    public Observable<HttpResult<Boolean>> remove_topic_v200(String token, String TopicId) {
        // Unlike most calls here, the result payload is a Boolean rather than a String.
        return topicsloginApiService.getRemove_topic_v200(token, TopicId);
    }

    /**
     * 获取打赏金额
     */
    public Observable<HttpResult<List<DaShangMoneyBean>>> tipType(String token) {
        return topicsloginApiService.getTipType(token);
    }

    /**
     * 获取问题信息接口
     */
    public Observable<HttpResult<TopicChatBean>> topic_info_v200(String token, String topic_id) {
        return topicsloginApiService.getTopicsInfo_v200(token, topic_id);
    }

    /**
     * 收藏问题
     */
    public Observable<HttpResult<String>> collection_topic(String token, String topic_id) {
        // Collecting and uncollecting use separate endpoints, each keyed by the same topic id.
        return topicsloginApiService.getCollection_topic(token, topic_id);
    }

    /**
     * 取消收藏
     */
    public Observable<HttpResult<String>> uncollection_topic(String token, String topic_id) {
        return topicsloginApiService.getUncollection_topic(token, topic_id);
    }

    /**
     * 获取提问倒计时集合
     */
    public Observable<HttpResult<WaitBean>> topicTimesJson(String token, String topic_id) {
        return topicsloginApiService.getTopicTimesJson(token, topic_id);
    }


    /**
     * 获取手机添加提问输入框的提示语
     */
    public Observable<HttpResult<ArrayList<TopicInputTipsbean>>> topicInputTipsV300(String token) {
        // The result is declared as ArrayList rather than List, matching the user-info interface.
        return userinfoApiService.getTopicInputTipsV300(token);
    }

    /**
     * 取得关注提问列表
     */
    public Observable<HttpResult<List<SubscriptionBean>>> lipList(String token) {
        return userinfoApiService.getTipList(token);
    }

    /**
     * 标记问题
     */
    public Observable<HttpResult<String>> getTipListSetting(String access_token, String tip_id) {
        // Marking and unmarking take the same token and tip id and differ only in the endpoint
        // called.
        return userinfoApiService.getTipListSetting(access_token, tip_id);
    }

    /**
     * 取消标记问题
     */
    public Observable<HttpResult<String>> getTipListUnSetting(String access_token, String tip_id) {
        return userinfoApiService.getTipListUnSetting(access_token, tip_id);
    }

    /**
     * 修改用户的昵称和用户头像
     */
    public Observable<HttpResult<String>> updateUserInfo(String access_token, String nick_name, String avatar_url) {
        // Nickname and avatar URL are always sent together. Passing only one sends the other
        // exactly as given, which may be null.
        Map<String, String> map = new HashMap<>();
        map.put("nick_name", nick_name);
        map.put("avatar_url", avatar_url);
        return userinfoApiService.updateUserInfo(access_token, map);
    }


    /**
     * 加载好问数据
     */
    public Observable<HttpResult<List<HaoWenBean>>> loadHaoWenData(int userId, int type, int page, int size) {
        // Uses the user id rather than a token. type and page are forwarded without checks.
        return homeApisService.loadHaoWenData(userId, type, page, size);
    }


    /**
     * 加载电台数据
     *
     * @param size 每页几条数据
     */
    public Observable<HttpResult<List<DianTaiBean>>> loadDianTaiData(int userId, int type, int page, int size) {
        return homeApisService.loadDianTaiData(userId, type, page, size);
    }

    /**
     * 加载消息数据
     *
     * @param pageSize 每页几条数据
     */
    public Observable<HttpResult<List<MessBean>>> loadMessData(String token, int page, int pageSize) {
        return messApisService.loadMessData(token, page, pageSize);
    }

    /**
     * 加载我的关注数据
     *
     * @param pageSize 每页几条数据
     */

    public Observable<HttpResult<List<AttentionBean>>> loadAttentionData(String token, int page, int pageSize) {
        // Attention and collection lists share the same page and pageSize paging shape.
        return sideApisService.loadAttentionData(token, page, pageSize);
    }

    /**
     * 移除我的关注
     */
    public Observable<HttpResult<String>> removeAttentionDatas(String token, String tIds) {
        // tIds is a single string, so several ids must already be joined by the caller in whatever
        // form the server expects.
        return sideApisService.removeAttentionDatas(token, tIds);
    }

    /**
     * 加载我的收藏数据
     *
     * @param pageSize 每页几条数据
     */

    public Observable<HttpResult<List<CollectionBean>>> loadCollectionData(String token, int page, int pageSize) {
        return sideApisService.loadCollectionData(token, page, pageSize);
    }

    /**
     * 移除我的收藏
     */
    public Observable<HttpResult<String>> removeCollectionDatas(String token, String tIds) {
        return sideApisService.removeCollectionDatas(token, tIds);
    }

    /**
     * 加载老师列表信息
     */
    public Observable<HttpResult<List<TeacherListBean>>> loadTeacherListData(int userId, int page, int size) {
        // The teacher list is paged by user id, not by token.
        return sideApisService.loadTeacherListData(userId, page, size);
    }

    /**
     * 加载老师详情数据
     *
     * @param teacherId 老师ID
     */
    public Observable<HttpResult<TeacherInfoBean>> loadTeacherInfoData(int teacherId, int userId, int page, int size) {
        // The teacher detail request is also paged; page and size page a list inside that
        // teacher's detail.
        return sideApisService.loadTeacherInfoData(teacherId, userId, page, size);
    }

    /**
     * 关注老师
     *
     * @param targetTuid 老师ID
     */
    public Observable<HttpResult<String>> attentionTeacher(String token, int targetTuid) {
        // The teacher id is an int here, while the topic ids used elsewhere are strings.
        return sideApisService.attentionTeacher(token, targetTuid);
    }

    /**
     * 取消关注老师
     *
     * @param targetTuid 老师ID
     */
    public Observable<HttpResult<String>> unAttentionTeacher(String token, int targetTuid) {
        return sideApisService.unAttentionTeacher(token, targetTuid);
    }

    /**
     * 加载我的粉丝数据
     *
     * @param pageSize 每页几条数据
     */

    public Observable<HttpResult<FansInfoBean>> loadFansInfoData(int user_id, int pageIndex, int pageSize) {
        // Returns one FansInfoBean for the page rather than a list.
        return sideApisService.loadFansInfoData(user_id, pageIndex, pageSize);
    }

    /**
     * 加载分享图片数据
     */
    public Observable<HttpResult<ShareDataBean>> loadShareData(String token) {
        return sideApisService.loadShareData(token);
    }

    /**
     * 向指定url发送请求
     */
    public Observable<HttpResult<String>> sendRequest(String url) {
        // Forwards a caller-supplied URL to the home service. The caller decides the host and
        // path.
        return homeApisService.sendRequest(url);
    }


    /**
     * 加载微课数据
     *
     * @param pageSize 每页几条数据
     */
    public Observable<HttpResult<List<WeiKeBean>>> loadWeiKeData(int userId, int type, int pageIndex, int pageSize) {
        // Forwards to a home service method named loadWeiKeApisService, keeping the same parameter
        // order.
        return homeApisService.loadWeiKeApisService(userId, type, pageIndex, pageSize);
    }

    /**
     * 获取直播列表
     */
    public Observable<HttpResult<List<LiveListBean>>> liveListWenData(String token, int userId) {
        return homeApisService.liveListWenData(token, userId);
    }

    /**
     * 预约直播
     */
    public Observable<HttpResult<String>> reserveLive(String token, int userId, String lectureId) {
        // The lecture id is a string while the user id is an int.
        return homeApisService.reserveLive(token, userId, lectureId);
    }

    /**
     * 加载交易系统房间号和密码以及用户名
     */
    public Observable<HttpResult<Jyxtbean>> loadJyxtData(String token) {
        return homeApisService.loadJyxtData(token);
    }

    /**
     * 统计次数
     */
    public Observable<HttpResult<StatisticTimesBean>> statisticTimes(String videoId, int channel) {
        // Counting needs only the video id and a channel code; no token or user is sent.
        return homeApisService.statisticTimes(videoId, channel);
    }


    /**
     * 加载我的学习数据
     */
    public Observable<HttpResult<StudyCenterBean>> loadStudyCenterData(String token) {
        // Every method from here to sendPlayFlag goes through the study host's service.
        return studyCenterApisService.loadStudyCenterData(token);
    }

    /**
     * 加载班级课表数据
     */
    public Observable<HttpResult<List<ClassTableBean>>> loadClassTableData(String token, String userplanId) {

        // userplanId selects the plan whose class timetable is returned.
        return studyCenterApisService.loadClassTableData(token, userplanId);
    }


    /**
     * 获直播信息
     */
    public Observable<HttpResult<LiveInfoBean>> getLiveInfo(String token, String classplanLiveID) {
        // Live info and replay info take the same class-plan live id and differ only in the
        // endpoint and result type.
        return studyCenterApisService.getLiveInfo(token, classplanLiveID);
    }

    /**
     * 获取回放信息
     */
    public Observable<HttpResult<PlayBackInfo>> getReplayInfo(String token, String classplanLiveId) {
        return studyCenterApisService.getReplayInfo(token, classplanLiveId);
    }


    /**
     * 加载预习资料数据
     */
    public Observable<HttpResult<PreViewBean>> loadPreViewData(String token, String materialId) {
        return studyCenterApisService.loadPreViewData(token, materialId);
    }

    /**
     * 获取课程详情（课程日历）
     */
    public Observable<HttpResult<List<ClassDetailsCalendarBean>>> getClassDetails(String token, String userplanId) {
        // Calendar details need only the plan id. The live-detail and hope lists below also need a
        // date string.
        return studyCenterApisService.getClassDetails(token, userplanId);
    }

    /**
     * 获取课程详情（直播详情）
     */
    public Observable<HttpResult<List<ClassTableBean>>> getLiveDetail(String token, String userplanId, String date) {
        return studyCenterApisService.getLiveDetail(token, userplanId, date);
    }

    /**
     * 获取课程详情（直播详情）
     */
    public Observable<HttpResult<List<YourHopeBean>>> getYourHope(String token, String userplanId, String date) {
        // Takes the same three arguments as getLiveDetail but returns YourHopeBean items.
        return studyCenterApisService.getYourHope(token, userplanId, date);
    }


    /**
     * 加载学习计划数据
     */
    public Observable<HttpResult<StudyPlayBean>> loadStudyPlayData(String token, String orderId) {
        return studyCenterApisService.loadStudyPlayData(token, orderId);
    }

    /**
     * 提交停课/复课申请
     *
     * @param stop_date_start 实际停课日期
     * @param stop_date_end   结束停课日期
     * @param stop_reason     停课原因
     */
    public Observable<HttpResult<String>> requestDropSchool(String token, String classType, String stop_date_start, String stop_date_end, String stop_reason) {
        // The dates and the reason go out as strings, exactly as the caller formatted them.
        return studyCenterApisService.requestDropSchool(token, classType, stop_date_start, stop_date_end, stop_reason);
    }

    /**
     * 加载停课申请类型
     */
    public Observable<HttpResult<List<ClassTypeBean>>> loadClassType(String token) {
        return studyCenterApisService.loadClassType(token);
    }

    /**
     * 停课申请日志
     */
    public Observable<HttpResult<List<DropSchoolLogBean>>> loadDropSchoolLog(String token) {
        return studyCenterApisService.loadDropSchoolLog(token);
    }

    /**
     * 撤销申请接口
     */
    public Observable<HttpResult<String>> cancelDropSchool(String token, String order_id) {
        // Cancelling uses order_id, the same kind of id loadStudyPlayData receives.
        return studyCenterApisService.cancelDropSchool(token, order_id);
    }

    /**
     * 发送点击记录(记录历史)
     */
    public Observable<HttpResult<String>> sendPlayFlag(String access_token, String log) {
        // The click-log string is forwarded unchanged alongside the token.
        return studyCenterApisService.sendPlayFlag(access_token, log);
    }


    /**
     * 多图片上传
     */
    public Observable<HttpResult<String>> uploadFiles(String access_token, List<Object> path, Map<String, String> maps) {


        // Text fields go here. HashMap gives no order among them, unlike the file map below.
        Map<String, RequestBody> params = new HashMap<>();

        //创建RequestBody，把上传的文件放入
        Map<String, RequestBody> paramsFile = new LinkedHashMap<>();
        // The running index numbers the file parts file0, file1 and so on, following the list
        // order.
        int i = 0;
        for (Object p : path) {
            // Each element is cast to String. A non-String element throws ClassCastException
            // before any request is built.
            File file = new File((String) p);
            // The key smuggles the file name into the part header. For index 0 and "/sd/a.png",
            // the key is file0";filename="a.png, so the header reads name="file0";
            // filename="a.png". Every file is labelled image/png whatever its extension.
            paramsFile.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            i++;
        }

        //添加其他信息
        for (String s : maps.keySet()) {
            // A null value in maps is passed on to RequestBody.create unchanged.
            String ss = maps.get(s);
            // Each extra value becomes its own text part typed multipart/form-data.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), ss);
            params.put(s, body);
        }
        // The file parts and the text parts are sent as two separate part maps in one request.
        return fileUpApiService.uploadFiles(access_token, paramsFile, params);
    }

    /**
     * 单图片上传
     */
    public Observable<HttpResult<String>> uploadFile(String access_token, String path, Map<String, String> maps) {

        //创建File对象
        File file = new File(path);
        //创建RequestBody，把上传的文件放入
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(getContentType(path)), file);
        //包装实际的文件对象请求的正文和文件名称到一个 MultipartBody.Part  同样message信息也需要
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // By this point the single file is already wrapped as a part named "files", with its real
        // file name and a type from getContentType. For example, "photo.JPG" gets image/jpeg.
        Map<String, RequestBody> params = new HashMap<>();
        //添加其他信息
        for (String s : maps.keySet()) {
            String ss = maps.get(s);
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), ss);
            // Same text-part wrapping as uploadFiles. Duplicate keys cannot occur, because the
            // keys come from one map's key set.
            params.put(s, body2);
        }
        // The prepared file part and the text parts are sent together with the token.
        return fileUpApiService.uploadFile(access_token, body, params);
    }

    /**
     * 根据文件后缀获取要发送的文件类型
     */
    private String getContentType(String imagePath) {
        String contentType;
        // A null path returns null instead of a type, so nothing below ever runs on null.
        if (imagePath == null) {
            return null;
        }
        // Matches only all-lowercase or all-uppercase extensions. For example, ".Jpg" fails every
        // check and ends up as "file".
        if (imagePath.endsWith(".jpe") || imagePath.endsWith(".JPE")
                || imagePath.endsWith(".JPEG") || imagePath.endsWith(".jpeg")
                || imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG")) {
            contentType = "image/jpeg";
            return contentType;
        }
        // PNG is checked after JPEG. A path can end with only one of these suffixes, so the order
        // never changes the result.
        if (imagePath.endsWith(".png") || imagePath.endsWith(".PNG")) {
            contentType = "image/png";
            return contentType;
        }
        // Both cases of ".gif" map to the same type; mixed case such as ".Gif" falls through to
        // the final branch.
        if (imagePath.endsWith(".gif")) {
            contentType = "image/gif";
        } else if (imagePath.endsWith(".GIF")) {
            contentType = "image/gif";
        } else {
            // "file" has no slash, so OkHttp's MediaType.parse returns null for it, and the part
            // is then sent without a content type.
            contentType = "file";
        }
        return contentType;
    }

}
