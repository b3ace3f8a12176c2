/*
 * Wraps the app's server endpoints as static methods, mostly one per endpoint. Most methods
 * concatenate a fixed base address with the caller's values, as path segments or query parameters,
 * and create a fresh xUtils HttpUtils. They send the request with the given RequestCallBack, which
 * receives the reply later; a few also put form fields in the POST body through RequestParams.
 * login, thridlogin, feedback, getExchangeAuthCode and getBitmap instead run an Apache HttpClient
 * GET on the calling thread and return the body text or a decoded Bitmap, falling back to an empty
 * string or null. The class keeps no fields, so the methods are independent of each other and of
 * call order.
 */
package com.belvezo.answer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

/**
 * Holds only static methods and no state; each request gets its own client object, so nothing held
 * by one client instance is reused by the next request.
 */
public class HttpForRequest {


	/**
	 * 获取服务器时间接口
	 *
	 */
	public static void currentTime(String access_token,RequestCallBack<String> callBack) {
		// A new HttpUtils per call; nothing is shared with earlier requests made through this
		// class.
		HttpUtils http = new HttpUtils();
		// The token is the last path segment here rather than a query parameter; a null token is
		// concatenated by Java as the text null.
		String url = "http://api.qaservice.example/other/currentTime/"+access_token;
		// POST with no RequestParams, so every input travels in the URL and the body is empty.
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		// send returns at once; the callback's methods run later with the server's reply or the
		// failure, so this method itself yields nothing.
		http.send(method, url, callBack);
	}



	/**
	 * 编辑问题
	 * @param access_token
	 * @param json  json格式数据
	 * @param callBack
	 */
	public static void topics_add(String access_token,String json,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same token-as-path-segment layout as currentTime, under a different path.
		String url = "http://api.qaservice.example/topicslogin/topics_add/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;

		RequestParams params = new RequestParams();
		// The JSON text goes as a form field named json in the POST body, not in the URL; compare
		// addTopicReply, which percent-encodes its JSON before adding it.
		params.addBodyParameter("json",json);
		http.send(method, url, params, callBack);
	}



	/**
	 * 查看红包所属专家
	 * @param topic_id
	 * @param callBack
	 */
	public static void topic_end_teacher_info(String topic_id, RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// No token: the topic id is the only input and is placed in the query exactly as passed.
		String url = "http://api.qaservice.example/teacher/topic_end_teacher_info?topic_id=" + topic_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	/**
	 * 登出
	 */
	public static void loginOut(String access_token, RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Ends the session identified by the token; the reply arrives through callBack like every
		// asynchronous method here.
		String url = "http://api.qaservice.example/user/logout/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}



	/**
	 * 反馈
	 * @param access_token
	 * @param content 反馈内容
	 * @param callBack
	 */
	public static void feedbackUpload(String access_token,String content,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		String url = "http://api.qaservice.example/feedback/upload/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		RequestParams params = new RequestParams();
		// The text goes in a body field named content. feedback further down sends its content in
		// a GET query instead and returns the reply directly.
		params.addBodyParameter("content",content);
		http.send(method, url, params, callBack);
	}




	/**
	 * 根据手机号获取密保问题
	 * @param phone
	 * @param callBack
	 */
	public static void findSecurityPsw(String phone,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Uses a second host, shared with login, register and the user edit methods, rather than
		// the one most methods use; the phone number enters the query as passed.
		String url = "http://passport.qaservice.example/security_psw?phone=" + phone;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}



	/**
	 * 根据手机号获取密保
	 *
	 */
	public static void security(String phone,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same host and query shape as findSecurityPsw, differing only in the path.
		String url = "http://passport.qaservice.example/security?phone=" + phone;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}



	/**
	 * 开启红包
	 *
	 */
	public static void openRed(String access_token,String topic_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Token as a path segment plus topic id as a query parameter, the layout also used by
		// topicResubmit, topicState, endTopic and the collection methods.
		String url = "http://api.qaservice.example/topicslogin/openRed/" + access_token + "?topic_id="+topic_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}



	/**
	 * 提现申请列表
	 *
	 */
	public static void applyList(String access_token,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Page size is fixed at 20 in the URL and page is written as given with no adjustment,
		// e.g. page 3 yields page=3&size=20.
		String url = "http://api.qaservice.example/earnings/applyList/" + access_token+"?page="+page+"&size=20";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}



	/**
	 * 查看支付宝余额
	 *
	 */
	public static void userFinanceMoney(String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Token-only request; the reply content is left entirely to the callback.
		String url = "http://api.qaservice.example/earnings/userFinanceMoney/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 查看我的收益
	 *
	 */
	public static void myearnings(String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same token-only shape as userFinanceMoney, under a different path.
		String url = "http://api.qaservice.example/earnings/myearnings/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}




	/**
	 * 重新提交问题
	 *
	 */
	public static void topicResubmit(String access_token,String topic_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Resubmits by topic id; same layout as openRed.
		String url = "http://api.qaservice.example/topicslogin/reSubmit/" + access_token + "?topic_id="+topic_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}





	/**
	 * 获取提问提示语
	 *
	 */
	public static void topic_input_tips(String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Reads from a different path than tips, although both take only the token.
		String url = "http://api.qaservice.example/userinfo/topic_input_tips/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 设置提示语
	 * @param json  json格式
	 * @param callBack
	 */
	public static void settingTips(String access_token,String json,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Pairs in shape with topics_add: token in the path, the JSON text in a body field named
		// json.
		String url = "http://api.qaservice.example/userinfo/settingTips/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;

		RequestParams params = new RequestParams();
		// The body field name json is the same one topics_add and postMsg use.
		params.addBodyParameter("json",json);
		http.send(method, url, params, callBack);
	}


	/**
	 * 获取提示语
	 *
	 */
	public static void tips(String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Token-only request under the same path prefix as topic_input_tips and settingTips.
		String url = "http://api.qaservice.example/userinfo/tips/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 邀请信息列表
	 *
	 */
	public static void fansInfo(String _url,int user_id,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// The caller supplies the base address, and the query is appended with a leading '?', so
		// _url is assumed to carry no query string of its own. Example: user 7 and page 2 append
		// ?user_id=7&page=2&size=20.
		String url = _url+"?user_id="+user_id+"&page="+page+"&size="+20;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取问题状态
	 *
	 */
	public static void topicState(String access_token,String topic_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Token in the path, topic id in the query, as in openRed.
		String url = "http://api.qaservice.example/topicslogin/topicState/" + access_token+"?topic_id="+topic_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 我的提问红包
	 *
	 */
	public static void mytInfo(String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Token-only request; mysInfo below differs only in its path.
		String url = "http://api.qaservice.example/userinfo/mytInfo/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 我的回答红包
	 *
	 */
	public static void mysInfo(String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Token-only request under the same prefix as mytInfo.
		String url = "http://api.qaservice.example/userinfo/mysInfo/" + access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 删除收藏问题
	 *
	 */
	public static void deleteCollection(String id,String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Unlike most methods the id comes before the token in the parameter list; it is sent
		// under the query name _id.
		String url = "http://api.qaservice.example/userinfo/deleteCollection/" + access_token+"?_id="+id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}



	/**
	 * 删除关注
	 *
	 */
	public static void deleteAttention(String id,String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same argument order and _id query name as deleteCollection, under a different path.
		String url = "http://api.qaservice.example/userinfo/deleteAttention/" + access_token+"?_id="+id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 我的收藏列表
	 *
	 */
	public static void myCollectionList(String access_token,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Fixed page size of 20 with a caller-given page, as in applyList.
		String url = "http://api.qaservice.example/userinfo/myCollectionList/" + access_token +"?page="+page+"&size=20";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 我的关注列表
	 *
	 */
	public static void myAttentionList(String access_token,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same paging layout as myCollectionList.
		String url = "http://api.qaservice.example/userinfo/myAttentionList/" + access_token +"?page="+page+"&size=20";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 关注
	 *
	 */
	public static void attention_user(String access_token,int target_tuid,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// target_tuid is an int, so it is written in decimal, e.g. 1024 gives target_tuid=1024.
		String url = "http://api.qaservice.example/topicslogin/attention_user/" + access_token +"?target_tuid="+target_tuid ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 取消关注
	 *
	 */
	public static void unattention_user(String access_token,int target_tuid,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Mirror of attention_user with the same query name and a different path.
		String url = "http://api.qaservice.example/topicslogin/unattention_user/" + access_token +"?target_tuid="+target_tuid ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 收藏
	 *
	 */
	public static void collection_topic(String access_token,String topic_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// The topic id is a String and is inserted as passed.
		String url = "http://api.qaservice.example/topicslogin/collection_topic/" + access_token +"?topic_id="+topic_id ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 取消收藏
	 *
	 */
	public static void uncollection_topic(String access_token,String topic_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Mirror of collection_topic under a different path.
		String url = "http://api.qaservice.example/topicslogin/uncollection_topic/" + access_token +"?topic_id="+topic_id ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 好评率
	 *
	 */
	public static void evaluationPercent(String access_token,int user_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// The user id is an int query value; the token stays in the path.
		String url = "http://api.qaservice.example/userinfo/evaluation_percent/" + access_token +"?user_id="+user_id ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 我回答的问题列表
	 *
	 */
	public static void myTopicReplyList(String access_token,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same paging layout as myTopicList, under a different path.
		String url = "http://api.qaservice.example/topicslogin/myTopicReplyList/" + access_token +"?page="+page+"&size=20";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 我的提问问题列表
	 *
	 */
	public static void myTopicList(String access_token,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Fixed size of 20 with a caller-given page.
		String url = "http://api.qaservice.example/topicslogin/myTopicList/" + access_token +"?page="+page+"&size=20";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 评级
	 *
	 */
	public static void evaluateTopic(String access_token,String topic_id,Integer score,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// score is an Integer, so a null score is concatenated as score=null instead of throwing;
		// topic 9 with score 5 gives ?topic_id=9&score=5.
		String url = "http://api.qaservice.example/topicslogin/evaluate_topic/" + access_token +"?topic_id="+topic_id+"&score="+score ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 结束问题
	 *
	 */
	public static void endTopic(String access_token,String topic_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Same token-path and topic-query layout as openRed.
		String url = "http://api.qaservice.example/topicslogin/endTopic/" + access_token +"?topic_id="+topic_id ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取某老师的评价列表
	 */
	public static void getAttentionList(int teacher_id,int page,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// No token; here size=20 is written before page, while most paged URLs here put page
		// first.
		String url = "http://api.qaservice.example/teacher/attentionList?teacher_id="+teacher_id
					+"&size=20&page="+page ;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 添加回复
	 * @param jdata 回复内容json，提交前做URL编码
	 * @param callBack
	 *
	 */
	public static void addTopicReply(String access_token,String jdata,RequestCallBack<String> callBack){
		// Stays unassigned if encoding throws, but it is only read inside the try block, after a
		// successful encode.
		String encode_jdata;
		try {
			// URLEncoder percent-encodes the JSON with UTF-8 bytes: {"a":1} becomes
			// %7B%22a%22%3A1%7D and a space becomes '+'. That encoded text is what goes into the
			// form field.
			encode_jdata = URLEncoder.encode(jdata,"UTF-8");
			HttpUtils http = new HttpUtils();
			String url = "http://api.qaservice.example/topicslogin/topicReply/" + access_token;
			HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;

			RequestParams params = new RequestParams();
			// Sends the already percent-encoded text as the json body field, where topics_add
			// sends its JSON unencoded.
			params.addBodyParameter("json",encode_jdata);
			http.send(method, url, params, callBack);

		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run; if it
			// did, nothing would be sent and callBack would never be called.
			e.printStackTrace();
		}
	}



	/**
	 * 查看问题详情
	 * @param access_token
	 * @param callBack
	 */
	public static void getTopicsInfo(String topic_id,String access_token,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// Takes the topic id first and the token second, the reverse of openRed; the URL layout is
		// the same.
		String url = "http://api.qaservice.example/topicslogin/getTopicsInfo/" + access_token + "?topic_id=" +topic_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 抢单
	 * @param access_token 老师登陆token
	 * @param topic_id  问题id
	 * @param device_id 设备id
	 * @param callBack
	 */
	public static void getTeacherTopic(String access_token,String topic_id,String device_id,RequestCallBack<String> callBack){
			HttpUtils http = new HttpUtils();
			// The topic id travels under the query name tid, not topic_id, followed by the device
			// id.
			String url = "http://api.qaservice.example/topicslogin/getTopic/" + access_token + "?tid=" +topic_id + "&device_id="+device_id;
			HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
			http.send(method, url, callBack);
	}






	/**
	 * 获取首页老师列表(用于滚动)
	 * @param callBack
	 **/
	public static void getHomeList(int user_id,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// No token; only the user id goes in the query.
		String url = "http://api.qaservice.example/teacher/teacher_list_by_score?user_id="+user_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取最高红包问题列表数据
	 * @param callBack
	 *
	 */
	public static void getTopicsMaxScoreList(RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// No inputs at all; a fixed address posted with an empty body.
		String url = "http://api.qaservice.example/teacher/topics_list_max_score";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取老师列表
	 * @param user_id
	 * @param callBack
	 */
	public static void getTeacherListPage(int user_id,int page, RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// size is fixed at 20 and placed before page and user_id.
		String url = "http://api.qaservice.example/teacher/teacher_list?size=20&page="+page+"&user_id="+user_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	/**
	 * 获取老师信息接口
	 * @param teacher_id
	 * @param callBack
	 */
	public static void getTeacherInfo( int teacher_id,int user_id, RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// Both ids are ints written in decimal into the query.
		String url = "http://api.qaservice.example/teacher/teacher_info?teacher_id=" + teacher_id+"&user_id="+user_id;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 获取行业列表
	 * @param callBack
	 *
	 */
	public static void getIndustry(RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// No inputs; fixed address.
		String url = "http://api.qaservice.example/industry/industry_list";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	
	
	
	
	/**
	 * 主播列表
	 *
	 */
	public static void getAnchor(RequestCallBack callBack){

		HttpUtils http = new HttpUtils();
		String url = "http://api.qaservice.example/public/room_list";
		// One of the few GET requests; like the POST ones, it carries no body.
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}

	/**
	 * 搜索
	 *
	 */
	public static void getSearch(String http_url,String context, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The term is appended directly with no separator or encoding, so http_url must already
		// end with whatever the server expects before the term.
		String url = http_url+context;
		// Passes the full address, labelled in Chinese, to Utils.System before sending.
		Utils.System("搜索"+url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);

	}
	
	/**
	 * 排行榜
	 */
	public static void getRank(String url,RequestCallBack callBack){
		HttpUtils http = new HttpUtils();
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		// The address is used exactly as the caller passes it.
		http.send(method, url, callBack);
	}
	
	
	/**
	 * 获取验证码图片
	 *
	 */
	public static void getCheckNum(RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// GET with no inputs to a fixed address split over two literals.
		String url = "http://api.qaservice.example/"
				+ "ttus/authcode_image";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}
	
	/**
	 * 更新验证码key
	 *
	 */
	public static void getUpdate_expired_verify(String auth_key,RequestCallBack callBack){
		HttpUtils http = new HttpUtils();
		String url = "http://api.qaservice.example/"
				+ "ttus/authcode?id1="+auth_key;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}
	
	
	/**
	 * 校验验证码
	 *
	 */
	public static void checkVerif(String auth_code,String auth_key,RequestCallBack callBack){
		HttpUtils http = new HttpUtils();
		String url = "http://api.qaservice.example/"
				+ "ttus/checkCodeVeri?auth_code="+auth_code+"&auth_key="+auth_key;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	
	
	
	
	 
	
	/**
	 * 检查邮箱是否注册过
	 * 
	 */
	public static void checkEmail(String user_name, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		new RequestParams();

		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		// Uses a third host, distinct from the other two, and appends the user name directly to
		// the query.
		http.send(method, "http://us.liveshow.example/user/checkname?user_name=" + user_name, callBack);
	}
	
	
	/**
	 * 登录
	 * 
	 */
	public static String login(String userName, String userPwd,int priv) {
		HttpGet httpget;
		// Starts as an empty string and changes only when a 200 reply is read, so callers get the
		// same empty result for a non-200 status and for any exception.
		String response_loginString = "";
		try {
			
			// Credentials and priv are all in the query of a GET; priv is an int and is written in
			// decimal.
			String loginurl = "http://passport.qaservice.example/login?user_name="
					+ userName + "&password=" + userPwd+"&priv="+priv;
			// the password is masked in the log output
			Utils.System("登录接口"+loginurl.replace("&password=" + userPwd, "&password=***"));
			// URL parsing throws MalformedURLException for an address it cannot read; that lands
			// in the catch below.
			URL url = new URL(loginurl);
			// The five-argument URI constructor percent-quotes characters not legal in a URI, so a
			// space in the user name becomes %20; it also quotes a literal '%', so input that is
			// already encoded gets encoded again.
			URI uri = new URI(url.getProtocol(), url.getHost(), url.getPath(),
					url.getQuery(), null);
			httpget = new HttpGet(uri);
			// A new DefaultHttpClient per login, with its own connection manager.
			DefaultHttpClient httpclient = new DefaultHttpClient();
			// through the proxy the system (JVM) is set to, as the app's other requests go
			httpclient.setRoutePlanner(new ProxySelectorRoutePlanner(httpclient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
			// Runs synchronously: the calling thread waits for the connection, the request and the
			// response headers.
			HttpResponse response = httpclient.execute(httpget);
			// Only status 200 counts; any other status, such as 302 or 500, leaves the empty
			// result and the body is not read.
			if (response.getStatusLine().getStatusCode() == 200) {
				// Reads the whole body, decoding with the charset from Content-Type, or ISO-8859-1
				// when none is declared.
				response_loginString = EntityUtils.toString(response
						.getEntity());
			}
		} catch (Exception e) {
			// Any exception, including URISyntaxException from the rebuild above or an I/O
			// failure, is printed and swallowed.
			e.printStackTrace();
		}
		return response_loginString;
	}

	/**
	 * 登录新接口
	 *
	 */
	public static String soapLogin(String userName, String userPwd,String auth_code,String auth_key){
		// Collects the four named fields into a map that is handed to SoapForRequest.SoapRequst
		// along with a base address ending in '?'.
		Map<String, String> param = new HashMap<String, String>();
		param.put("user_name", userName);// 用户名
		param.put("password", userPwd);// 密码
		param.put("auth_code", auth_code);// 验证码
		param.put("auth_key", auth_key);// key
		// Returns whatever SoapRequst returns, unchanged; this method adds no handling of its own.
		return SoapForRequest.SoapRequst(
				"http://passport.qaservice.example/login?", param);
	}
	
	/**
	 * 第三方登陆
	 * @param userid
	 * @param usertoken
	 * @param via 第三方平台的类型
	 * @param t3pf 平台类型
	 * @param nickname 昵称
	 * @param picurl 图片
	 * @return
	 */
	public static String thridlogin(String userid, String usertoken, String via,
			String t3pf, String nickname,String picurl) {
		HttpGet httpget;
		// Empty unless a 200 reply is read, the same fallback as login.
		String response_loginString = "";
		try {
			// The six values are inserted raw; only the URI rebuild below quotes characters that
			// are illegal in a URI, such as spaces.
			String surl = "http://api.qaservice.example/ttus/t3login?userid="
					+ userid + "&usertoken=" + usertoken + "&via=" + via
					+ "&t3pf=" + t3pf + "&nickname=" + nickname+"&picurl="+picurl;
			Utils.System("第三方登录接口"+surl);
			URL url = new URL(surl);
			// The same URL-to-URI rebuild as login, with the same quoting behaviour.
			URI uri = new URI(url.getProtocol(), url.getHost(), url.getPath(),
					url.getQuery(), null);
			httpget = new HttpGet(uri);
			// Unlike login, no ProxySelectorRoutePlanner is installed, so this client routes with
			// its default planner rather than ProxySelector.getDefault().
			HttpClient httpclient = new DefaultHttpClient();
			// Blocks the calling thread until the reply headers arrive.
			HttpResponse response = httpclient.execute(httpget);
			// Same 200-only rule as login; other statuses return an empty string.
			if (response.getStatusLine().getStatusCode() == 200) {
				response_loginString = EntityUtils.toString(response
						.getEntity());
			}
		} catch (Exception e) {
			// All failures are printed and swallowed, so an empty return is the only signal the
			// caller gets.
			e.printStackTrace();
		}
		return response_loginString;
	}
	

	/**
	 * 重置密码
	 * 
	 */
	public static void resetpsw(String userName, String password,
			String security, RequestCallBack callBack) {

		HttpUtils http = new HttpUtils();
		// Password and security value go into the query of a GET on the second host; the reply
		// arrives through callBack, unlike login.
		String url = "http://passport.qaservice.example/resetpsw?user_name="
				+ userName + "&password=" + password + "&security=" + security;

		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}
	
	/**
	 * 注册
	 * 
	 */
	public static void register(String nickName, String userName,
			String password, String security, RequestCallBack callBack) {

		HttpUtils http = new HttpUtils();
		// Four values in the query of a GET, in the order nick_name, user_name, password,
		// security.
		String url = "http://passport.qaservice.example/"
				+ "register?nick_name=" + nickName + "&user_name=" + userName
				+ "&password=" + password + "&security=" + security;

		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}

	/**
	 * 获取基本信息
	 * 
	 */
	public static void getBaseInfo(String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Here the token is a query parameter named access_token, not a path segment.
		String url = "http://passport.qaservice.example/user/info?"
				+ "access_token=" + access_token;
		Utils.System("getBaseInfo "+url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 修改昵称
	 * 
	 */
	public static void changeNickName(String afterNickName, String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The four change methods post to this same edit path with the token as a segment; they
		// differ only in the single form field they send.
		String url = "http://passport.qaservice.example/user/edit/"
				+ access_token;
		Utils.System(url);
		RequestParams params = new RequestParams();
		// One field per request: nick_name here, then sex, constellation or location in the three
		// methods below.
		params.addBodyParameter("nick_name", afterNickName);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, params, callBack);
	}

	/**
	 * 修改性别
	 * 
	 */
	public static void changeSex(String sex, String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url = "http://passport.qaservice.example/user/edit/"
				+ access_token;
		Utils.System(url);
		RequestParams params = new RequestParams();
		// Sends only the sex field, so the other profile values are not part of this request.
		params.addBodyParameter("sex", sex);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, params, callBack);
	}

	/**
	 * 修改星座
	 * 
	 */
	public static void changeConstellation(String constellation,
			String access_token, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url = "http://passport.qaservice.example/user/edit/"
				+ access_token;
		Utils.System(url);
		RequestParams params = new RequestParams();
		// Sends only the constellation field to the shared edit path.
		params.addBodyParameter("constellation", constellation);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, params, callBack);
	}

	/**
	 * 修改位置
	 * 
	 */
	public static void changeLocation(String location, String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url = "http://passport.qaservice.example/user/edit/"
				+ access_token;
		Utils.System(url);
		RequestParams params = new RequestParams();
		// Sends only the location field to the shared edit path.
		params.addBodyParameter("location", location);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, params, callBack);
	}

	/**
	 * 获取敏感词列表
	 * 
	 */
	public static void getSensitivewords(String type, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The type becomes a path segment of a GET request.
		String url = "http://api.qaservice.example/public/blackword_list/"
				+ type;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}

	/**
	 * 获取浏览历史记录列表
	 * 
	 */
	public static void getHostoryList(String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token-only POST; addHostory and deleteHostory below write to the same prefix.
		String url = "http://api.qaservice.example/viewlog/list/"
				+ access_token;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取徽章列表
	 * 
	 */
	public static void getBadges(String userid, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Identifies the user by id in the path, with no token.
		String url = "http://api.qaservice.example/zone/user_medal/"
				+ userid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 点歌列表接口
	 *
	 */
	public static void getSongList(String roomid, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The room id is the final path segment.
		String url = "http://api.qaservice.example/show/song_list/"
				+ roomid;
		Utils.System(url);
		Utils.System("点歌列表" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 已点歌列表接口
	 *
	 */
	public static void getOrderList(String liveid, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Keyed by a live id rather than a room id.
		String url = "http://api.qaservice.example/show/order_list/"
				+ liveid;
		Utils.System("已点歌列表" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 点歌接口
	 * 
	 */
	public static void songRequest(String access_token, String liveid,
			String song_name, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token and live id are two path segments; the song name goes in the query as passed.
		String url = "http://api.qaservice.example/song/order/"
				+ access_token + "/" + liveid + "?song_name=" + song_name;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 直播和粉丝相关信息
	 * 
	 */
	public static void getRoom_star(String roomid, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The room id is the only input, as a path segment.
		String url = "http://api.qaservice.example/public/room_star/"
				+ roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取所有礼物列表
	 * 
	 */
	public static void getAllGift(RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// No inputs; fixed path.
		String url = "http://api.qaservice.example/"
				+ "show/gift_list2";
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取背包
	 * 
	 */
	public static void getBagInfo(String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token-only POST.
		String url = "http://api.qaservice.example/user/bag_info/"
				+ access_token;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 送礼物
	 * 
	 */
	public static void Send_Gift(String access_token, String roomid,
			String giftid, String giftnum, String userid, String yesOrNo,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		
		// Token, room id and gift id form three path segments; count, recipient, the marquee flag
		// and a constant siteType=mobile go in the query. Gift 5, count 10, user 42, flag 1 gives
		// .../5?count=10&user_id=42&marquee=1&siteType=mobile.
		String url = "http://api.qaservice.example/room/send_gift/"
				+ access_token + "/" + roomid + "/" + giftid + "?count="
				+ giftnum + "&user_id=" + userid + "&marquee=" + yesOrNo + "&siteType=mobile";
		Utils.System("送礼物" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 充值接口
	 * 
	 */
	public static void recharge_zfb(String _id, String money, String roomid,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// No token; the amount is a String and is sent exactly as the caller formatted it, so
		// 10.00 stays 10.00.
		String url = "http://api.qaservice.example/pay/ali_mobile_orderid?_id="
				+ _id + "&money=" + money + "&roomid=" + roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	
	/**
	 * 银联支付
	 * 
	 */
		public static void recharge_unionpay(String _id, String money, String roomid,
				RequestCallBack callBack){
			HttpUtils http = new HttpUtils();
			// Same query shape as recharge_zfb, under a different path.
			String url = "http://api.qaservice.example/unionpay/Bank_order?_id="
					+ _id + "&money=" + money + "&roomid=" + roomid;
			Utils.System(url);
			HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
			http.send(method, url, callBack);
		}

	/**
	 * 完善资料：校验邮箱
	 * 
	 */
	public static void perfrctDataCheckLegal(String access_token,
			String email, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token in the path with the email as a query value.
		String url = "http://api.qaservice.example/fillemail/checkMail/"
				+ access_token + "?email=" + email;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 完善资料：是否可以绑定
	 * 
	 */
	public static void perfrctDataCheck(String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token-only POST under the same prefix as the other two perfrctData methods.
		String url = "http://api.qaservice.example/fillemail/canBind/"
				+ access_token;
		Utils.System("完善资料1:"+url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 完善资料：绑定用户
	 * 
	 */
	public static void perfrctData(String access_token, String email,
			String possword, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Both email and password are query values of a POST; the password is not in the body.
		String url = "http://api.qaservice.example/fillemail/bindUser/"
				+ access_token + "?email=" + email + "&pw=" + possword;
		// String.replace matches literally, not as a regular expression, so a password containing
		// '.' or '*' is still found and masked.
		Utils.System("完善资料2:"+url.replace("&pw=" + possword, "&pw=***"));
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 反馈
	 * 
	 */
	public static String feedback(String content, String app_platform,
			String login_channels, String userid, String contact, String app_version,
			String system_version, String rom, String network, String phone_uid, String hid) {
		HttpGet httpget;
		// Empty unless a 200 reply is read.
		String response_loginString = "";
		try {
			// Maps each argument to a short query name: app_platform to app, login_channels to f,
			// userid to tid, app_version to v, system_version to s, network to net, phone_uid to
			// uid.
			String surl = "http://api.qaservice.example/public/feedback?content="
					+ content + "&app=" + app_platform + "&f=" + login_channels
					+ "&tid=" + userid + "&contact=" + contact + "&v=" + app_version + "&s="
					+ system_version + "&rom=" + rom + "&net=" + network + "&uid=" + phone_uid
					+ "&hid=" + hid;
			Utils.System("第三方登录接口"+surl);
			URL url = new URL(surl);
			// The same URI rebuild as login, which quotes spaces and other characters illegal in a
			// URI found in the feedback text.
			URI uri = new URI(url.getProtocol(), url.getHost(), url.getPath(),
					url.getQuery(), null);
			httpget = new HttpGet(uri);
			// No route planner is set here either, matching thridlogin.
			HttpClient httpclient = new DefaultHttpClient();
			// Synchronous, so the caller waits for the reply headers and then for the body below.
			HttpResponse response = httpclient.execute(httpget);
			if (response.getStatusLine().getStatusCode() == 200) {
				response_loginString = EntityUtils.toString(response
						.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the body of a 200 reply, otherwise an empty string.
		return response_loginString;
	}

	/**
	 * 检查升级
	 * 
	 */
	public static void checkVersion(RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// No inputs; POST to a fixed path.
		String url = "http://api.qaservice.example/public/show_download_info";
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 修改密码
	 * 
	 */
	public static void changePwd(String access_token, String oldPassword,
			String newPassword, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Both passwords travel in the query of a POST with the token as a path segment.
		String url = "http://api.qaservice.example/"
				+ "user/changePassword/" + access_token + "?oldPassword="
				+ oldPassword + "&newPassword=" + newPassword;
		// the passwords are masked in the log output
		String logUrl = url.replace("?oldPassword=" + oldPassword + "&newPassword=" + newPassword,
				"?oldPassword=***&newPassword=***");
		// Both output calls receive only the masked copy; url, which still holds the real values,
		// is what gets sent.
		Utils.System(logUrl);
		System.out.println("password"+logUrl);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 第一次验证手机获取验证码
	 * 
	 */
	public static void get_phone_register_verif(String user_name,
			String auth_code, String auth_key, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Needs the image code and its key alongside the user name.
		String url = "http://api.qaservice.example/"
				+ "ttus/registerMobile?user_name=" + user_name + "&auth_code="
				+ auth_code + "&auth_key=" + auth_key;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 重新发送手机验证码
	 * 
	 */
	public static void get_again_phone_verif(String user_name,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Takes only the user name, without the image code and key that get_phone_register_verif
		// sends.
		String url = "http://api.qaservice.example/"
				+ "ttus/registerMobile1?user_name=" + user_name;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 手机注册
	 * 
	 */

	public static void phone_register(String user_name, String password,
			String qd, String nick_name, String checkNo, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// GET with five query values: user name, password, qd, nickname and the received code.
		String url = "http://api.qaservice.example/"
				+ "ttus/registerMobile2?user_name=" + user_name + "&password="
				+ password + "&qd=" + qd + "&nick_name=" + nick_name
				+ "&checkNo=" + checkNo;
		// The masked address is built on the fly for output only; url is left untouched for the
		// request.
		Utils.System(url.replace("&password=" + password, "&password=***"));
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}

	/**
	 * 重新发送手机验证码
	 * 
	 */
	public static void getPhoneCode(String mobileNo, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The number goes under the query name mobileNo.
		String url = "http://api.qaservice.example/"
				+ "public/reSend?mobileNo=" + mobileNo;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 忘记密码获取手机验证码
	 * 
	 */
	public static void get_forgotPassword_verif(String mobileNo,
			String auth_code, String auth_key, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Same code-plus-key requirement as get_phone_register_verif, using a different path and
		// the name mobileNo.
		String url = "http://api.qaservice.example/"
				+ "public/forgotPassword?mobileNo=" + mobileNo + "&auth_code="
				+ auth_code + "&auth_key=" + auth_key;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 忘记密码修改密码
	 * 
	 */
	public static void resetPwd(String checkNo, String password,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// GET with the received code and the new password, the latter sent under the name pw.
		String url = "http://api.qaservice.example/"
				+ "public/resetPw?checkNo=" + checkNo + "&pw=" + password;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}

	/**
	 * 获取房间新年活动记录
	 * 
	 */
	public static void getConsumer_odds(String roomid, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The room id is sent as a room_id query value.
		String url = "http://api.qaservice.example/newyears/getNewYearLog?room_id="
				+ roomid;
		Utils.System("11" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 添加浏览历史记录
	 * 
	 */
	public static void addHostory(String access_token, String roomid,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token and room id are two path segments.
		String url = "http://api.qaservice.example/viewlog/add/"
				+ access_token + "/" + roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 删除浏览历史记录
	 * 
	 */
	public static void deleteHostory(String access_token, List<String> roomid,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// A StringBuffer so the query can be grown one entry at a time.
		StringBuffer url = new StringBuffer("http://api.qaservice.example/viewlog/del/"
				+ access_token);
		new RequestParams();
		// Repeats the name roomid once per entry, with '?' before the first and '&' before the
		// rest, so ["12","34"] gives ?roomid=12&roomid=34. An empty list sends the bare path, and
		// a null list throws NullPointerException at size().
		for (int i = 0; i < roomid.size(); i++) {
			if (i == 0) {
				url.append("?roomid=" + roomid.get(i));
			} else {
				url.append("&roomid=" + roomid.get(i));
			}
		}
		Utils.System(url.toString());
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		// The buffer is converted once more for sending; its content is the same as what was
		// logged.
		http.send(method, url.toString(), callBack);
	}

	/**
	 * 获取全部关注列表
	 * 
	 */
	public static void getAllGuanZhuList(String access_token,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Served from the second host, like the user edit methods.
		String url = "http://passport.qaservice.example/user/following_list/"
				+ access_token;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 增加关注
	 * 
	 */
	public static void addGuanZhu(String access_token, String roomid,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token and room id as path segments, POST with no body.
		String url = "http://passport.qaservice.example/user/add_following/"
				+ access_token + "/" + roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);

	}

	/**
	 * 删除关注
	 * 
	 */
	public static void delGuanZhu(String access_token, String roomid,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Mirror of addGuanZhu under a different path.
		String url = "http://passport.qaservice.example/user/del_following/"
				+ access_token + "/" + roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取全部座驾列表
	 * 
	 */
	public static void getAllCarList(RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// No inputs; fixed path.
		String url = "http://api.qaservice.example/show/cars_list";
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取用户车辆信息
	 * 
	 */
	public static void getUserCar(String access_token, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token-only POST on the second host.
		String url = "http://passport.qaservice.example/user/car_info/"
				+ access_token;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 商店购买或续费vip，isVip为"0"时购买
	 * 
	 */
	public static void shopBuyVip(String access_token, String type,
			String isVip, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url;
		// Only the exact string "0" chooses the buy path; "1", any other value or null chooses
		// renew. Calling equals on the literal keeps a null isVip from throwing.
		if ("0".equals(isVip)) {
			url = "http://api.qaservice.example/shop/buy_vip/"
					+ access_token + "/" + type;
		} else {
			url = "http://api.qaservice.example/shop/renew_vip/"
					+ access_token + "/" + type;
		}
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 商店购买或续费svip
	 * 
	 */
	public static void shopBuySvip(String access_token, String type,
			String isVip, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url;
		// Same choice rule as shopBuyVip; the paths differ only by a trailing 2.
		if ("0".equals(isVip)) {
			url = "http://api.qaservice.example/shop/buy_vip2/"
					+ access_token + "/" + type;
		} else {
			url = "http://api.qaservice.example/shop/renew_vip2/"
					+ access_token + "/" + type;
		}
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 商店购买座驾
	 * 
	 */
	public static void shopBuyCar(String access_token, String carId,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token and car id as two path segments.
		String url = "http://api.qaservice.example/shop/buy_car/"
				+ access_token + "/" + carId;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 房间月排行榜
	 * 
	 */
	public static void getMonthUserList(String roomid, String size,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url = "http://api.qaservice.example/"
				+ "rank/room_user_month/" + roomid;
		Utils.System(url);
		// The room id is in the path, while size travels as a form field in the body.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", size);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, params, callBack);
	}

	/**
	 * 房间总排行榜
	 */
	public static void getRoomAllUserList(String roomid, String size,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		String url = "http://api.qaservice.example/"
				+ "rank/room_user_total/" + roomid;
		Utils.System(url);
		// Same layout as getMonthUserList under the total-ranking path.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", size);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, params, callBack);
	}

	/**
	 * 送羽毛
	 */
	public static void sendFeather(String access_token, String roomid,
			RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token and room id as path segments.
		String url = "http://api.qaservice.example/feather/send/"
				+ access_token + "/" + roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 增加用户羽毛数量
	 */
	public static void addFeather(String access_token, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// Token-only POST.
		String url = "http://api.qaservice.example/feather/amass/"
				+ access_token;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 抢沙发
	 */
	public static void getRoomGrabSofa(String sofaid, String access_token,
			String roomid, String num, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The sofa id comes before the token; all four values are path segments in this fixed
		// order.
		String url = "http://api.qaservice.example/live/grab_sofa/" + sofaid
				+ "/" + access_token + "/" + roomid + "/" + num;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取房间沙发列表
	 */
	public static void getRoomSofaList(String roomid, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The room id is the final path segment; no token.
		String url = "http://api.qaservice.example/"
				+ "public/room_sofa/" + roomid;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	
	/**
	 * 查看个人资料
	 * 
	 */
	public static void getZoneUserInfo(String userId, RequestCallBack callBack) {
		HttpUtils http = new HttpUtils();
		// The user id is in the path; no token.
		String url = "http://api.qaservice.example/zone/user_info/"
				+ userId;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 聊天地址拼接
	 */
	public static String getChatUrl(String group_id, String access_token) {
		// Only builds a string; no request is made.
		StringBuffer uri = new StringBuffer("http://msg.qaservice.example/");
		// The query follows the trailing slash directly, so group 8 appends ?group_id=8, and a
		// null group_id is written as null.
		uri.append("?group_id=" + group_id);
		// A null token drops the second parameter entirely, leaving only group_id.
		if (access_token != null) {
			uri.append("&access_token=" + access_token);
		}
		return uri.toString();
	}

	/**
	 * 设置当前车辆
	 */
	public static void setCurrCat(String access_token, String carId, RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// Token and car id as path segments, as in shopBuyCar.
		String url = "http://api.qaservice.example/shop/set_curr_car/" + access_token + "/" + carId;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
		
	}

	/**
	 * 停用当前车辆
	 */
	public static void unsetCurrCat(String access_token, RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// Token-only POST that undoes setCurrCat.
		String url = "http://api.qaservice.example/shop/unset_curr_car/" + access_token;
		Utils.System(url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
		
	}

	/**
	 * 获得房间观众
	 */
	public static void getroom_viewer(String roomid, String pageIndex,
			RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// pageIndex is a String inserted as given, with a fixed size of 20.
		String url = "http://api.qaservice.example/public/room_viewer/"
				+ roomid + "?page=" + pageIndex+"&size=20";
		Utils.System("获得房间观众" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}


	/**
	 * 直播按照种类筛选
	 */
	public static void getLiveForType(String page, String size, String sbean, String ebean,String sort, 
			RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// page, sbean, ebean and sort fill the query next to a fixed size=20.
		String url = "http://api.qaservice.example/public/room_list?page="
				+ page + "&size=20&sbean=" + sbean + "&ebean="
				+ ebean + "&sort=" + sort ;
		Utils.System("直播" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	/**
	 * 按类型获取直播列表
	 * 
	 */
	public static void getLiveForTaiwan(String page, String size, String sbean,
			String ebean, String sort,String type,RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// Same query as getLiveForType, with type appended last.
		String url = "http://api.qaservice.example/public/room_list?page="
				+ page + "&size=20&sbean=" + sbean + "&ebean="
				+ ebean + "&sort=" + sort +"&type="+type;
		Utils.System("直播" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 开启或关闭vip隐身
	 */
	public static void setVipHidding(String access_token, String i,
			RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// Appends the token and i as two path segments after the room list path that
		// getLiveForType also uses.
		String url = "http://api.qaservice.example/public/room_list/"
				+ access_token + "/" + i;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 兑换接口
	 */
	public static void coinExchange(String access_token, String num,String auth_code,
			RequestCallBack<String> callBack) {
		HttpUtils http = new HttpUtils();
		// The amount num is a path segment, while the auth code goes in the query.
		String url = "http://api.qaservice.example/user/exchange/"
				+ access_token + "/" + num+"?auth_code="+auth_code;
		Utils.System("兑换："+url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * 获取兑换验证码图片
	 */
	public static Bitmap getExchangeAuthCode(String access_token) {
		String url = "http://api.qaservice.example/user/authcode/"
				+ access_token;
		// HttpGet(String) parses the address itself and throws IllegalArgumentException for one it
		// cannot parse, such as a token containing a space; neither catch below handles that.
		HttpGet httpRequest = new HttpGet(url);
		HttpClient httpclient = new DefaultHttpClient();
		try {
			// Synchronous; the calling thread waits for the reply.
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			// Any status other than 200 falls through to return null, as does an I/O failure.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				// decodeStream returns null when the bytes are not a supported image, so even a
				// 200 reply can yield null.
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				return bitmap;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 主播发喇叭
	 */
	public static void sendBroadcast(String access_token,String roomid,String content,int horn,RequestCallBack<String> callBack){
		HttpUtils http = new HttpUtils();
		// horn is an int written in decimal; content is inserted as passed.
		String url = "http://api.qaservice.example/room/broadcast/" + access_token + "/"+roomid+"?content="+content+"&horn="+horn;
		Utils.System("发送：" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	/**
	 * 送背包礼物
	 *
	 */
	public static void sendBagGift(String access_token,String roomid,String giftid,String giftnum,String userid,String yesOrNo,
			RequestCallBack callBack){
		HttpUtils http=new HttpUtils();
		// Same query layout as Send_Gift, including siteType=mobile, under the bag path.
		String url = "http://api.qaservice.example/room/bag_gift/" + access_token + "/"
				+ roomid + "/" + giftid + "?count="
				+ giftnum + "&user_id=" + userid + "&marquee=" + yesOrNo + "&siteType=mobile";
		Utils.System("送背包礼物" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	/**
	 * 是否被踢出房间
	 *
	 */
	public static void isKick(String access_token,String roomid,RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// Token and room id as path segments.
		String url ="http://api.qaservice.example/user/kick_ttl/" + access_token + "/" + roomid;
		Utils.System("送背包礼物" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	

	
	
	/**
	 * 圣诞页面数据
	 */
	public static void getChritmas(RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// No inputs; fixed path.
		String url="http://api.qaservice.example/christmas/christmas";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	/**
	 * 获取圣诞宝箱数量
	 */
	public static void getChritmasBoxNum(String access_token,RequestCallBack<String> callBack){
		HttpUtils http=new HttpUtils();
		// Token as the final path segment.
		String url= "http://api.qaservice.example/christmasrandom/getAppleBoxNum/"+access_token;
		Utils.System("11----"+url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	
	/**
	 * 砍单个宝箱接口
	 */
	public static void getChritmasBoxType(String access_token,String freecount,String fillcount,String room_id,String user_id,
			String sendNum,RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// The token appears twice, as a path segment and again as the token query value; the count
		// values are Strings passed as given.
		String url="http://api.qaservice.example/christmasrandom/appleRandom/"+access_token+"?freecount="+freecount+
				"&fillcount="+fillcount+"&room_id="+room_id+"&user_id="+user_id+"&siteType=mobile&token="+access_token+"&sendNum="+sendNum;
		Utils.System("----"+url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}
	
	/**
	 * No inputs; a plain POST to a fixed path, like getChritmas.
	 */
	public static void getYuandanList(RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		String url="http://api.qaservice.example/newyear2015/newyear";
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url, callBack);
	}

	/**
	 * Same synchronous fetch-and-decode as getExchangeAuthCode, for any caller-supplied address;
	 * returns null for a non-200 status, undecodable data or an I/O failure.
	 */
	public static Bitmap getBitmap(String strurl){
		HttpGet httpRequest = new HttpGet(strurl);
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				return bitmap;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 发送消息
	 * @param msgjson 消息json字符串
	 * @param callBack 回调函数
	 * 
	 */
	public static void postMsg(String msgjson, RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		String url="http://api.qaservice.example/msg/PostMsg";
		Utils.System("发送：" + url);
		RequestParams rp=new RequestParams();
		// The message JSON is a body field named json, so it is not part of the URL.
		rp.addBodyParameter("json",msgjson);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url,rp, callBack);
	}
	/**
	 * 获取消息信息
	 * @param msgid 消息token字符串
	 * @param callBack 回调函数
	 * 
	 */
	public static void getMsg(String msgid, RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// The message id is sent under the query name token, via GET.
		String url="http://api.qaservice.example/msg/GetMsg?token="+msgid;

		Utils.System("发送：" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}
	
	/**
	 * 获取问题
	 * 
	 */
	public static void getQuestion(String jsonData,String access_token, RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		RequestParams rp=new RequestParams();
		// This endpoint's body field is named jdata, not json as in postMsg or topics_add.
		rp.addBodyParameter("jdata",jsonData);
		String url="http://api.qaservice.example/topics/find_topic/"+access_token;
		Utils.System("发送：" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url,rp,callBack);
	}
	

	
	/**
	 * 获取未读消息列表
	 * 
	 */
	public static void getUnReadMsg(String msg_type,String user_id,long timestamp, RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// timestamp is a long written in decimal; message type and user id are Strings inserted as
		// given.
		String url="http://api.qaservice.example/msg/GetUnReadMsg?msg_type="+msg_type+"&user_id="+user_id+"&timestamp="+timestamp;
		Utils.System("发送：" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}
	
	
	/**
	 * 修改用户信息接口
	 * @param nick_name 昵称
	 * @param avatar_url 头像
	 */
	public static void updateUserInfo(String access_token,String nick_name,String avatar_url,RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// Two form fields in the body, with the token in the path.
		RequestParams rp=new RequestParams();
		rp.addBodyParameter("nick_name",nick_name);
		rp.addBodyParameter("avatar_url",avatar_url);
		String url="http://api.qaservice.example/userinfo/updateUserInfo/"+access_token;
		Utils.System("发送：" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url,rp,callBack);

	}
	
	/**
	 * 修改收入信息接口
	 * @param real_name 真实姓名
	 * @param alipay_account 支付宝帐号
	 */
	public static void UpdateUserInComeInfo(String access_token,String real_name,String alipay_account,RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// Two body fields, with the token in the path, as in updateUserInfo.
		RequestParams rp=new RequestParams();
		rp.addBodyParameter("real_name",real_name);
		rp.addBodyParameter("alipay_account",alipay_account);
		String url="http://api.qaservice.example/userinfo/updateUserInComeInfo/"+access_token;
		Utils.System("发送：" + url);
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url,rp,callBack);
	}
	
	/**
	 * 申请提现接口
	 * @param nick_name 昵称
	 * @param real_name 真实姓名
	 * @param alipay_account 支付宝账号
	 * @param apply_money 提现金额
	 * @param psw 提交的密码
	 */
	public static void InComeApply(String access_token,String nick_name,String real_name,String alipay_account,String apply_money,String psw, RequestCallBack<String> callBack){
		// All five values, the password included, go in the form body; only the token is in the
		// URL.
		HttpUtils http =new HttpUtils();
		RequestParams rp=new RequestParams();
		rp.addBodyParameter("nick_name",nick_name);
		rp.addBodyParameter("real_name",real_name);
		rp.addBodyParameter("alipay_account",alipay_account);
		rp.addBodyParameter("apply_money",apply_money);
		rp.addBodyParameter("psw",psw);
		String url="http://api.qaservice.example/income/apply/"+access_token;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
		http.send(method, url,rp,callBack);
	}
	
	/**
	 * 我的提示接口
	 * @param access_token 
	 */
	public static void getMyTips(String access_token,RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// Appends the current time in milliseconds as key, so calls made in different milliseconds
		// never share a URL and a URL-keyed cache cannot answer with an earlier result.
		String url = "http://api.qaservice.example/userinfo/mytips/"+access_token+"/?key="+new Date().getTime();
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}
	
	/**
	 * 历史收入接口
	 * @param access_token 
	 */
	public static void getHistoryInCome(String access_token,int pagesize,int pageIndex,RequestCallBack<String> callBack){
		HttpUtils http =new HttpUtils();
		// pagesize and pageIndex map to size and page; as in getMyTips, the path ends with '/'
		// before the query.
		String url = "http://api.qaservice.example/income/history_income/"+access_token+"/?size="+pagesize+"&page="+pageIndex;
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		http.send(method, url, callBack);
	}

}
