/*
 * Keeps one process-wide map from tags to lists of PublishSubjects, so code can listen for events
 * and post them by tag. Each register call adds a fresh subject and returns it. To drop a
 * listener, the caller passes that same Observable back to unregister(tag, observable), and the
 * tag entry is removed once its list is empty. post first pushes the content to every subject
 * under the tag, then converts it to a parameter map and hands it to FBMethodCall.sendEvent.
 */
package com.mirenor.librarys.base.rxbus;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.librarys.base.utils.LogUtils;
import com.belvezo.answer.student.methodchannel.FBMethodCall;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    private static RxBus instance; //单例

    /**
     * Several subjects can share one tag, one per register call.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<Object, List<Subject>>();

    /**
     * Creates the single instance lazily; the method is synchronized so that concurrent first
     * calls build only one.
     */
    public static synchronized RxBus getInstance(){
        if(instance == null){
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus(){}

    /**
     * 接收事件统一写法
     * @param observable
     * @param observer
     * @return
     */
    public RxBus OnEvent(Observable<?> observable, Consumer<Object> observer) {
        // Events are observed on the Android main thread, and errors are printed instead of
        // reaching the observer. Returning the singleton allows calls to be chained.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        return getInstance();
    }

    /**
     * 注册事件源
     * @param tag
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag){
        List<Subject> subjectList = subjectMapper.get(tag);
        if(null == subjectList){
            subjectList = new ArrayList<Subject>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T> subject;
        subjectList.add(subject = PublishSubject.create());
        return subject;
    }

    /**
     * 判断否已经注册了名称
     * @param tag
     * @return
     */
    public boolean isRegister(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        return subjectList != null;
    }

    public void unregister(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            subjectMapper.remove(tag);
        }
    }

    /**
     * 取消监听
     * @param tag
     * @return
     */
    @SuppressWarnings("unchecked")
    public RxBus unregister(Object tag,
                                  Observable<?> observable) {

        if (observable == null) {
            return getInstance();
        }

        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // This matches the Subject that register returned to this caller.
            subjects.remove(observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }

        return getInstance();
    }

    /**
     * 发送一个新事件
     * @param content
     */
    public void post(Object content){
        // Uses the content's fully qualified class name as the tag, so an a.b.Foo instance reaches
        // listeners registered under the string "a.b.Foo".
        post(content.getClass().getName(), content);
    }

    /**
     * 根据tag发送消息
     * @param tag
     * @param content
     */
    @SuppressWarnings("unchecked")
    public void post(String tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
        // Integer, String, Double, Float, Long and Boolean values go into the map under the tag,
        // so post("topics", 5) sends {topics=5}. Any other object is serialized to JSON and parsed
        // back, so its JSON fields become the map keys. Failures here are printed and do not undo
        // the delivery above.
        try {
            Map<String,Object> params = new HashMap<>();
            if(content instanceof Integer){
                int value = (int)content;
                params.put(tag,content);
            }else if(content instanceof String){
                String value = (String)content;
                params.put(tag,content);
            }else if(content instanceof Double){
                double value = (double)content;
                params.put(tag,content);
            }else if(content instanceof Float){
                float value = (float) content;
                params.put(tag,content);
            }else if(content instanceof Long){
                long value = (long) content;
                params.put(tag,content);
            }else if(content instanceof Boolean){
                boolean value = (boolean) content;
                params.put(tag,content);
            }else {
                params = JSONObject.parseObject(JSONObject.toJSONString(content),Map.class);
            }
            LogUtils.e("tag="+tag);
            FBMethodCall.getInstance().sendEvent(tag,params);
        }catch (Exception e){
            e.printStackTrace();
        }


    }




    /**
     * Treats null like an empty list, so a tag that was never registered counts as having no
     * subjects.
     */
    public static boolean isEmpty(Collection<Subject> sub) {
        return null == sub || sub.isEmpty();
    }
}
