/*
 * Drives one topic's chat screen. It loads the conversation from a local cache or the server,
 * gives each message a list item type, and sends text, picture and voice replies. It also reacts
 * to socket pushes, records and plays AMR voice clips, and handles evaluation and favourites.
 * loadChatData sets tTopic_id, which every later request, cache write and push filter uses.
 * loadChat then sets author_id and teach_id, which message classification and the socket
 * recipients depend on. Files go through uploadFile and then uploadMess, whose result is appended
 * to chatBeanList, shown, and forwarded over the socket; recordStart and recordStop share one
 * recorder, wake lock, audioFile and the start and end times that getJdata sends as the duration.
 */
package com.belvezo.answer.student.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.PowerManager;

import com.google.gson.Gson;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.TopicChatMsg;
import com.belvezo.answer.student.bean.db.TopicDB;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.http.download.DownloadAPI;
import com.belvezo.answer.student.http.download.DownloadProgressListener;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.modelbean.ChatEvaluateOkBean;
import com.belvezo.answer.student.modelbean.ChatEvalutionBumanyiBean;
import com.belvezo.answer.student.modelbean.TopicChatBean;
import com.belvezo.answer.student.rxbean.ChatRxBean;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChatPresenter extends RxPresenterImpl<ChatContract.View> implements ChatContract.Presenter {


    /**
     * Socket recipients for outgoing chats. loadChat rebuilds it to hold the other participant's
     * id as a string, or leaves it empty when the current user is neither author nor teacher;
     * nodeSocketChat then gets an empty list.
     */
    protected List<String> chat_to_List = new ArrayList<>();

    /**
     * Set true only after mediaRecorder.start succeeds, and cleared by recordStop; updateMicStatus
     * reads it to decide whether to start polling.
     */
    private boolean isMediaRecorder = false;//是否在录音中
    /**
     * Chooses between loadDataFirst and refreshData in loadChat, and gates loadDataError when a
     * server load fails. It is cleared after the first loadChat, so later reloads only refresh.
     */
    private boolean isFirst = true;//是否首次加载数据
    /**
     * Gates uploading of compressed pictures in the compressPic handler. Defaults to true and is
     * changed by the view through setIsOnResume.
     */
    private boolean isOnResume = true;

    /**
     * loadChat refills this list in place with clear and addAll instead of assigning a new one, so
     * the object handed to loadDataFirst stays the one later refreshData calls draw.
     */
    private List<ChatBean> chatBeanList;
    /**
     * Taken from the loaded topic and returned unchanged by getChatEvalutionBumanyiBeanList; it is
     * null until loadChat has run.
     */
    private List<ChatEvalutionBumanyiBean> chatEvalutionBumanyiBeanList;

    private StudentApplication app;
    private HttpMethods httpMethods;
    private Activity activityContext;
    private SocketHelper socketHelper;
    private PicStorage picStorage;
    private DbMethods dbMethods;

    //录音
    private PowerManager.WakeLock wakeLock;
    /**
     * One recorder is reused for every recording. recordStart configures it each time, and the
     * failure paths call reset so it can be configured again.
     */
    private MediaRecorder mediaRecorder;
    /**
     * File of the recording in progress or the last one made; recordStop either uploads it or
     * deletes it.
     */
    private File audioFile;
    /**
     * startTime and endTime bracket a recording. recordStop requires more than 1000 ms between
     * them, and getJdata sends the difference as the voice duration.
     */
    private long startTime;
    private long endTime;
    private Subscription rxSubscriptionTime;
    private DownloadAPI downloadAPI;
    private MediaPlayer mediaPlayer;
    /**
     * Player for downloaded voice clips. voicePlay creates it on first use and reuses it
     * afterwards; mediaPlayerStop stops it without releasing it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Path of the clip last started by voicePlay. A second tap on the same clip while it is
     * playing stops it instead of restarting it.
     */
    private String playPath;
    /**
     * Set from a successful cache read or from a server load of an ended, evaluated topic. The
     * collect and uncollect handlers rewrite the cache only when it is non-null.
     */
    private TopicChatBean topicChatBeanCache;//收藏的缓存文件
    /**
     * Set through setType; when it equals the ordinal of TopicType.他人问题, loadChat skips
     * topicDBUpdate.
     */
    private int Tp;//他人问题不进行消息未读处理
    /**
     * chatSetItemType compares each sender with author_id, and loadChat uses author_id and
     * teach_id to pick the socket recipient.
     */
    private int author_id;
    private int teach_id;
    private int type;
    private String teach_pic;
    private String teach_name;
    /**
     * Topic currently shown. It is set by loadChatData and used afterwards by every request, cache
     * write and push filter.
     */
    private String tTopic_id;
    /**
     * Holds the row last read by topicDBUpdate on the io thread; each call overwrites it.
     */
    private TopicDB topicDB;

    /**
     * Stores the injected collaborators and creates the wake lock, recorder and downloader up
     * front, so recordStart and download use them without null checks.
     */
    @Inject
    public ChatPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods,
                         SocketHelper socketHelper, PicStorage picStorage, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.socketHelper = socketHelper;
        this.picStorage =  picStorage;
        this.dbMethods = dbMethods;
        chatBeanList = new ArrayList<ChatBean>();
        //录音初始化
        PowerManager pm = (PowerManager) activityContext.getSystemService(Context.POWER_SERVICE);
        // A dim-screen wake lock keeps the screen on while recording. recordStart acquires it, and
        // both its failure path and recordStop release it only if it is held.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "kuaida_chat_video");
        mediaRecorder = new MediaRecorder();
        downloadAPI = new DownloadAPI("http://api.example/",0L,downloadProgressListener);
    }

    //下载进度回调
    DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
        // Ignores every progress report; playback starts from onNext in download instead.
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
        }
    };

    /**
     * Tries the cached copy first by reading the XML content of the topic's cache row. Any
     * exception thrown while reading the cache or inside loadChat falls back to topic_info_v200.
     * On server failure the view gets loadDataError only before the first successful load, and a
     * toast in every case.
     */
    @Override
    public void loadChatData(final String topic_id) {
        // Stored first so that loadChat, the cache writes and the push filter all see the new
        // topic.
        tTopic_id = topic_id;
        try {
            //加载缓存
            topicChatBeanCache = (TopicChatBean) FileUtils.readObjectFromXml(dbMethods.queryChcheForId(tTopic_id).getContent());
            loadChat(topicChatBeanCache,true);
        } catch (Exception e) {
            //服务器查询
            e.printStackTrace();
            Subscription rxSubscription = httpMethods.topic_info_v200(app.getAccess_token(),topic_id)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<TopicChatBean>httpResult())
                    .subscribe(new Action1<TopicChatBean>() {
                        @Override
                        public void call(TopicChatBean topicChatBean) {
                            loadChat(topicChatBean,false);
                        }
                    },new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if(isFirst){
                                mView.loadDataError();
                            }
                            mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                        }
                    });
            rxManage.add(rxSubscription);

        }

    }

    /**
     * Copies topic metadata into fields and picks the bottom bar, favourite state or evaluation
     * prompt. It then rebuilds the socket recipients and the message list and classifies each
     * message. Example: with author_id 5 and teach_id 9, current user 5 gets chat_to_List ["9"],
     * user 9 gets ["5"], and any other user gets an empty list.
     */
    @Override
    public void loadChat(TopicChatBean topicChatBean,boolean isCache){
        //更新数据库
        if(Tp!= TopicType.他人问题.ordinal()){
            topicDBUpdate(tTopic_id,topicChatBean.getUpdate_at());
        }

        mView.refeshTitle(topicChatBean.getTeach_name());
        // These fields must be set before the loop below, because chatSetItemType compares each
        // sender with author_id.
        author_id = topicChatBean.getAuthor_id();
        teach_id = topicChatBean.getTeach_id();
        teach_pic = topicChatBean.getTeach_pic();
        teach_name = topicChatBean.getTeach_name();
        type  = topicChatBean.getType();
        chatEvalutionBumanyiBeanList = topicChatBean.getChatEvalutionBumanyiBeanList();
        //主人是否为学生本人或是为抢答方
        chat_to_List.clear();//清除socket通信队列
        // Cleared here because chatSetItemType re-adds every picture reply in message order, which
        // keeps getPicDataPostion indexes in step with the rebuilt list.
        picStorage.clean();//清除图片队列
        // The input bar is shown only for a TopicType.抢答成功 topic when the current user is its
        // author or its teacher.
        if(type == TopicType.抢答成功.ordinal()&&(author_id == app.getUser_id()||teach_id == app.getUser_id())){
            mView.showBottom(0);
        }else if(type == TopicType.问题已结束.ordinal()){
            // An empty collection id means the topic is not yet favourited.
            if(StringUtils.isEmpty(topicChatBean.getCollection_id())){
                mView.showUnCollection();
            }else{
                mView.showCollection();
            }
            //是否评价
            if(topicChatBean.getEvaluation_type()==0){
                // Unevaluated ended topics prompt for an evaluation and are not cached. Only
                // evaluated topics loaded from the server are written, so a load from the cache
                // never rewrites the cache.
                mView.showtEvaluateDialog();
            }else if(!isCache){
                //缓存最后结果 (他人问题除外)
                topicChatBeanCache = topicChatBean;
                // The XML snapshot is stored under the topic id with the current time.
                // topicChatBeanCache keeps the same object so later favourite changes can be saved
                // again.
                CacheDB cacheDB = new CacheDB(tTopic_id, FileUtils.saveObjectToXml(topicChatBean),System.currentTimeMillis());
                dbMethods.insertChche(cacheDB);
            }

        }

        if (author_id== app.getUser_id()){
            chat_to_List.add(teach_id+"");
        }else if (teach_id == app.getUser_id()){
            chat_to_List.add(author_id+"");
        }
        chatBeanList.clear();
        chatBeanList.addAll(topicChatBean.getTopic_replay());
        // Every message gets its list item type, and picture replies are also queued into
        // picStorage in message order.
        for (ChatBean chat : chatBeanList) {
            chatSetItemType(chat,chat.getReply_type());
        }
        if(isFirst){
            mView.loadDataFirst(chatBeanList);
            isFirst = false;
        }else{
            mView.refreshData(false);
        }
    }

    /**
     * Subscribes to the three event channels this screen listens to. Pushes on the topics channel
     * for any topic other than tTopic_id are ignored.
     */
    @Override
    public void rxManageOn(){
        rxManage.on("topics", new Action1<String>() {
            @Override
            public void call(String result) {
                try {
                    // The push payload is JSON with topic_id and action. A missing key throws, and
                    // the catch below drops the event.
                    JSONObject jsonObject = new JSONObject(result);
                    String topic_id = jsonObject.getString("topic_id");
                    String action = jsonObject.getString("action");
                    if(topic_id.equals(tTopic_id)){
                        // These three actions carry a chat object, which is classified, appended
                        // and used as the topic's new update time.
                        if(action.equals("chat")||action.equals("topic_sys_text")||action.equals("topic_sys_red")){
                            ChatBean chat = new Gson().fromJson(jsonObject.getString("chat"),ChatBean.class);
                            chatSetItemType(chat,chat.getReply_type());
                            chatBeanList.add(chat);
                            topicDBUpdate(tTopic_id,chat.getTimestamp());
                            mView.refreshData(false);
                        }else if(action.equals("topic_end")){
                            // Posts a ChatRxBean whose last argument is 0. upEvaluation posts
                            // score plus one on the same channel, so even a score of 0 gives a
                            // non-zero value there.
                            ChatRxBean chatBean = new ChatRxBean(tTopic_id,System.currentTimeMillis(),0);
                            rxManage.post("chat_finish", chatBean);
                            mView.endUIdo();
                        }else if(action.equals("topic_evaluation")){
                            // The reload tries the cache first, so it reaches the server only if
                            // no cached copy can be read and loaded.
                            loadChatData(tTopic_id);//重新获取评论。
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //SOCKET 信息处理
        rxManage.on("socket", new Action1<String>() {
            @Override
            public void call(String result) {
                try {
                    // After the socket reconnects, the whole topic is reloaded rather than
                    // patched.
                    if(result.equals("net_reconnected")){
                        loadChatData(tTopic_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //图片压缩完成后上传
        rxManage.on("compressPic", new Action1<String>() {
            @Override
            public void call(String path) {
                // Compressed picture paths are uploaded as reply type 1 only while the screen is
                // resumed; paths that arrive otherwise are dropped.
                if(isOnResume)  uploadFile(path,1);
            }
        });

    }



    @Override
    public void setIsOnResume(boolean isOnResume) {
        this.isOnResume = isOnResume;
    }

    @Override
    public void rxManagePost(String topid) {
        rxManage.post("chat_topic_id",topid);
    }

    /**
     * Sends a reply whose content is the text or a local file path; empty content only shows a
     * toast. On success the server's ChatBean gets the local user's name and picture, is
     * classified and appended, and the view refreshes with true. The message then goes out over
     * the socket, and the topic's update time is stored.
     */
    @Override
    public void uploadMess(final String mess, final int reply_type, final String file_json) {
        if(StringUtils.isNotEmpty(mess)){
            Subscription rxSubscription = httpMethods.topicsAdd(app.getAccess_token(),getJdata(mess,reply_type,file_json))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<ChatBean>httpResult())
                    .subscribe(new Action1<ChatBean>() {
                        @Override
                        public void call(ChatBean chat) {
                            chat.setUser_name(app.getUserInfo().getNick_name());
                            chat.setUser_pic(app.getUserInfo().getPic());
                            chatSetItemType(chat,chat.getReply_type());
                            chatBeanList.add(chat);
                            mView.refreshData(true);
                            //发送socket
                            nodeSocketChat(chat,chat_to_List);
                            topicDBUpdate(tTopic_id,chat.getTimestamp());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                        }
                    });
            rxManage.add(rxSubscription);
        }else{
            mView.showToast(app.getString(R.string.chat_cannot_null),0);
        }
    }

    @Override
    public void uploadFile(final String path, final int type) {
        if(StringUtils.isNotEmpty(path)){
            Subscription rxSubscription = httpMethods.uploadFile(app.getAccess_token(),path,FileUtils.getUpMultipart(path))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String jsonFils) {
                            // Chained so the message is posted only after the upload succeeds; a
                            // failed upload posts nothing.
                            uploadMess(path,type, jsonFils);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                        }
                    });
            rxManage.add(rxSubscription);
        }else{
            mView.showToast(app.getString(R.string.chat_upload_pic_err),0);
        }
    }


    /**
     * An empty score is rejected locally. On success the view is told, chat_finish is posted with
     * Integer.valueOf(score)+1 (for example "4" gives 5), and the end-of-topic UI is shown.
     */
    @Override
    public void upEvaluation(final String eval_contents, final String score) {
        if (StringUtils.isEmpty(score)) {
            mView.evalutae(false,app.getString(R.string.chat_evalaute_null));
        }else{
            Subscription rxSubscription  = httpMethods.studentEndTopic(app.getAccess_token(),tTopic_id,score,eval_contents)
                    .compose(RxUtil.rxSchedulerHelper())//线程调度
                    .compose(RxUtil.<ChatEvaluateOkBean>httpResult())//结果判断
                    .subscribe(new Action1<ChatEvaluateOkBean>() {
                        @Override
                        public void call(ChatEvaluateOkBean chatEvaluateOkBean) {
                            mView.evalutae(true,app.getString(R.string.chat_evalaute_ok));
                            //发送消息刷新列表
                            ChatRxBean chatBean = new ChatRxBean(tTopic_id,System.currentTimeMillis(),Integer.valueOf(score)+1);
                            rxManage.post("chat_finish", chatBean);
                            mView.endUIdo();

                        }
                    },new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.evalutae(false,ThrowableUtils.overallThrowable(throwable,activityContext));
                        }
                    });
            rxManage.add(rxSubscription);
        }

    }



    @Override
    public void compressPic(String path) {
        FileUtils.compressPic(activityContext,path);
    }

    @Override
    public boolean getPermissions() {
        //没有权限退出
        String[] perms = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WAKE_LOCK,
        };
        if(!SystemUtil.getPermissions(activityContext,perms,app.getString(R.string.permissions_tip_qs_record_pic))){
            return false;
        }
        return true;
    }

    @Override
    public boolean haveSDcard() {
        if(!FileUtils.isExitsSdcard()){
            mView.showToast(app.getString(R.string.chat_need_sd), 0);
            return false;
        }
        return true;
    }


    @Override
    public boolean recordStart() {
        //获取唤醒锁
        wakeLock.acquire();
        startTime = System.currentTimeMillis();
        try {
            //录音前确保 播放录音已经释放
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnInfoListener(null);
                mediaPlayer.stop();
            }
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            //重点 拼接文件夹 + 随机文件名+ 类型后缀  -- 录音
            String path = FileUtils.getSDPATH() + "/kuaiDa/yuyin/" + UUID.randomUUID().toString() + ".amr";

            //录音前生成文件
            FileUtils.createFile(path);
            audioFile = new File(path);

            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());

            //设置完成
            mediaRecorder.prepare();
            //录音开始
            mediaRecorder.start();

        } catch (IOException e) {
            e.printStackTrace();
            // reset returns the recorder to its idle state, so the next recordStart can configure
            // it again.
            mediaRecorder.reset();
            //释放唤醒锁
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            mView.vidioFail();
            mView.showToast(app.getString(R.string.chat_recoding_fail), 0);
            return false;
        }
        //显示正在录制
        isMediaRecorder = true;
        updateMicStatus();
        return true;
    }

    @Override
    public void recordStop(float value) {
        isMediaRecorder = false;
        //录音完成
        endTime = System.currentTimeMillis();
        //释放唤醒锁
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (audioFile != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured.
                // In that case the recorder is reset, the file deleted and the method returns
                // before any upload.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                mediaRecorder.reset();
                FileUtils.deleteFile(audioFile.getAbsolutePath());
                // Cancelled recordings end silently; only a non-negative value shows the too-short
                // toast.
                if (value >= 0) {
                    mView.showToast(app.getString(R.string.chat_recoding_to_short), 0);
                }
                return;
            }
        }
        if(value >=0){
            if (endTime - startTime >1000) {
                //上传录音
                uploadFile(audioFile.getAbsolutePath(), 2);
            } else {
                mView.showToast(app.getString(R.string.chat_recoding_to_short), 0);
            }
        }else{
            FileUtils.deleteFile(audioFile.getAbsolutePath());
        }

    }



    @Override
    public void recordBofang() {
    }

    /**聊天类型设置
     * @param chat
     * @param type 0.文字 1.一张图片 2.音频 3.一段视频
     */
    private void chatSetItemType(ChatBean chat ,int type){
        // Messages from the topic author get a positive item type and everyone else the matching
        // negative one: text 1/-1, picture 2/-2, audio 3/-3. Video is 0 for both, and any other
        // type leaves the item type untouched. For example, a picture from user 9 when author_id
        // is 5 becomes -2.
        if(type ==0){
            //0.文字 文字类型判断
            if(chat.getUser_id() == author_id){
                chat.setItemType(1);
                //会话主人
            }else{
                chat.setItemType(-1);
                //会话非主人
            }
        }else if(type ==1){
            //1.一张图片
            picStorage.addPicNoRemove(chat.getReply_content());
            if(chat.getUser_id() == author_id){
                chat.setItemType(2);
                //会话主人
            }else{
                chat.setItemType(-2);
                //会话非主人
            }
        }else if(type ==2){
            //2.音频
            if(chat.getUser_id() == author_id){
                chat.setItemType(3);
                //会话主人
            }else{
                chat.setItemType(-3);
                //会话非主人
            }
        }else if(type ==3){
            //3.一段视频
            chat.setItemType(0);
        }
    }

    /**获取Jdata参数
     * @param msg
     * @return
     */
    private String getJdata(String msg, int reply_type, String file_json) {
        // Builds the request body from the current user and topic. For voice (type 2) the duration
        // is endTime minus startTime from the last recording, so a type 2 uploadMess must follow
        // recordStop.
        ChatBean jChat = new ChatBean();
        jChat.setReply_content(msg);
        jChat.setReply_type(reply_type);
        jChat.setTopic_id(tTopic_id);
        jChat.setUser_id(app.getUser_id());
        jChat.setUser_name(app.getUserInfo().getNick_name());
        jChat.setUser_pic(app.getUserInfo().getPic());
        jChat.setFile_json(file_json);
        //录音
        if (reply_type == 2) {
            jChat.setDuration(endTime - startTime);
        }
        String jdata = JsonUtils.BeanTojson(jChat,ChatBean.class);
        return jdata;
    }

    /**
     * 聊天发送通信
     * @param chat
     * @param uList
     */
    protected void nodeSocketChat( ChatBean chat, List<String> uList){
        // Wraps the chat in a TopicChatMsg with module topics and action chat, the current user as
        // sender and the given list as recipients. It is then sent through socketHelper with the
        // current time as create time.
        TopicChatMsg mb = new TopicChatMsg();
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(app.getUser_id()+"");
        mb.setIs_confirm(false);
        List<String> userlist = uList;
        mb.setTo_user(userlist);
        mb.initMA("topics","chat");
        //数据
        mb.setChat(chat);
        mb.setTopic_id(tTopic_id);
        mb.setTimestamp(chat.getTimestamp());
        //发送socket
        socketHelper.sendObj(app,mb,TopicChatMsg.class);
    }

    //录音时显示mic图片随分贝大小而改变.
    private void updateMicStatus() {
        // When not recording it only resets the mic icon. While recording it polls getMaxAmplitude
        // every 300 ms and maps amplitude/250 to six icons. For example, 1100 gives 4 and icon005,
        // 1250 or more gives 5 or above and icon006, and 0 or 1 stays at icon001.
        if(!isMediaRecorder){
            mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon001);
        }
        if (mediaRecorder != null && isMediaRecorder) {
            //每300毫秒 定时提取麦克风录音声音分贝大小
            rxSubscriptionTime = Observable
                    .interval(300, TimeUnit.MILLISECONDS) .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            ThrowableUtils.overallThrowable(e,activityContext);
                        }
                        @Override
                        public void onNext(Long number) {
                            int ratio = mediaRecorder.getMaxAmplitude();
                            int db = 0;// 分贝
                            if (ratio > 1)
                                db = ratio / 250;

                            switch (db) {
                                case 0:
                                    mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon001);
                                    break;
                                case 1:
                                    mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon002);
                                    break;
                                case 2:
                                    mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon003);
                                    break;
                                case 3:
                                    mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon004);
                                    break;
                                case 4:
                                    mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon005);
                                    break;
                                default:
                                    mView.refeshiVideoShow(R.mipmap.topic_input_sound_icon006);
                                    break;
                            }
                        }

                    });
            // Added to rxManage like the presenter's other subscriptions.
            rxManage.add(rxSubscriptionTime);
        }

    }

    /**
     * 清除图片队列
     */
    @Override
    public void cleanPicData(){
        picStorage.clean();
    }

    /**
     * 获取图片索引
     */
    @Override
    public int getPicDataPostion(String picPath){
        // Index of the path in picStorage's list, or -1 if it is absent; chatSetItemType fills the
        // list in message order.
        return picStorage.getDataList().indexOf(picPath);
    }

    @Override
    public List<ChatEvalutionBumanyiBean> getChatEvalutionBumanyiBeanList() {
        return chatEvalutionBumanyiBeanList;
    }

    @Override
    public void topicDBUpdate(final String topic_id, final long update) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                topicDB = dbMethods.queryForId(topic_id);
                topicDB.setUpdate_at(update);
                dbMethods.updateTopic(topicDB);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e,activityContext);
                    }
                    @Override
                    public void onNext(String value) {

                    }
                });
    }

    @Override
    public void download(final String path, final int record) {

        final String filePath = FileUtils.getSDPATH() + "/kuaiDa/yuyin/" + FileUtils.getPathName(path);
        if(FileUtils.isFileExist(filePath)){
            voicePlay(filePath,record);
        }else {
            Subscription subscription = downloadAPI.download(path, new Action1<InputStream>() {
                @Override
                public void call(InputStream inputStream) {

                    //重点 拼接文件夹 + 文件名
                    try {
                        FileUtils.createFile(filePath);
                        File file = new File(filePath);
                        FileUtils.writeFile(inputStream,file,false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }, new Subscriber() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    mView.showToast(ThrowableUtils.overallThrowable(e,activityContext),0);
                    e.printStackTrace();
                }
                @Override
                public void onNext(Object o) {
                    voicePlay(filePath,record);
                }
            });
            rxManage.add(subscription);
        }

    }

    @Override
    public void voicePlay(String path, int record) {
        SystemUtil.OpenSpeaker(activityContext);
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mMediaPlayer.reset();
                        mView.vidioAnim(STOPPLAY);
                    }
                });
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        try {
                            mMediaPlayer.reset();
                            mView.vidioAnim(STOPPLAY);
                        } catch (Exception e) {
                            mView.vidioAnim(STOPPLAY);
                            e.printStackTrace();
                        }
                        // Returning false makes MediaPlayer also call the completion listener,
                        // which resets the player and stops the animation again.
                        return false;
                    }
                });
            }

            if (mMediaPlayer.isPlaying()&&playPath.equals(path)) {
                mMediaPlayer.stop();
                mView.vidioAnim(STOPPLAY);
            } else {
                // 恢复初始化
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                // 跟换播放路径
                mMediaPlayer.setDataSource(path);
                // 准备
                mMediaPlayer.prepare();
                // 播放
                mMediaPlayer.start();
                // 改变图片
                mView.vidioAnim(record);
                // 记录播放路径
                playPath = path;
            }
        } catch (Exception e) {
            mMediaPlayer.reset();
            e.printStackTrace();
        }
    }

    @Override
        public void collectionTopic() {
            Subscription rxSubscription = httpMethods.collection_topic(app.getAccess_token(),tTopic_id)
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) {
                            //刷新已收藏
                            mView.showCollection();
                            //更新缓存
                            if(topicChatBeanCache!=null){
                                topicChatBeanCache.setCollection_id(app.getString(R.string.collectionOk));
                                //缓存最后结果 (他人问题除外)
                                CacheDB cacheDB = new CacheDB(tTopic_id, FileUtils.saveObjectToXml(topicChatBeanCache),System.currentTimeMillis());
                                dbMethods.insertChche(cacheDB);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                        }
                    });
            rxManage.add(rxSubscription);
    }
    @Override
    public void uncollectionTopic() {
        Subscription rxSubscription = httpMethods.uncollection_topic(app.getAccess_token(),tTopic_id)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        //刷新未收藏
                        mView.showUnCollection();
                        //更新缓存
                        if(topicChatBeanCache!=null){
                            topicChatBeanCache.setCollection_id(null);
                            //缓存最后结果 (他人问题除外)
                            CacheDB cacheDB = new CacheDB(tTopic_id, FileUtils.saveObjectToXml(topicChatBeanCache),System.currentTimeMillis());
                            dbMethods.insertChche(cacheDB);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void setType(int Tp) {
        this.Tp = Tp;
    }

    /**
     * Animation code passed to vidioAnim to stop the voice animation; starting playback passes the
     * caller's record value instead.
     */
    private static final int STOPPLAY = -1;

    @Override
    public String getTUserId() {
        return teach_id+"";
    }

    @Override
    public String getTUserPic() {
        return teach_pic;
    }

    @Override
    public String getTUserName() {
        return teach_name;
    }

    @Override
    public void mediaPlayerStop() {
        if(mMediaPlayer!=null&&mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
            mView.vidioAnim(STOPPLAY);
        }
    }
}
