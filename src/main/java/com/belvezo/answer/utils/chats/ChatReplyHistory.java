/*
 * Records the reply ids of one topic, sorted into text, picture and sound lists, together with a
 * running count, and converts itself to and from JSON. Callers add ids through add, which raises
 * the count, and can recompute the count from the list sizes with initNumber. toString and
 * jsonToBean give the JSON round trip.
 */
package com.belvezo.answer.utils.chats;

import com.google.gson.Gson;
import com.belvezo.answer.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatReplyHistory implements Serializable {
	

	private static final long serialVersionUID = 8684291811552676712L;
	/**
	 * The lists do not update this count. add raises it, initNumber resets it to the total of the
	 * three list sizes, and clear leaves it unchanged.
	 */
	private int number = 0;
	private List<String> textList = new ArrayList<String>();
	private List<String> picList = new ArrayList<String>();
	private List<String> soundList = new ArrayList<String>();
	private String topic_id;
	
	public void clear(){
		textList.clear();
		picList.clear();
		soundList.clear();
	}
	
	public int initNumber(){
		number = textList.size() + picList.size() + soundList.size();
		return number;
	}
	
	private String toJson(){
		return JsonUtils.BeanTojson(this, ChatReplyHistory.class);
	}
	
	public static ChatReplyHistory jsonToBean(String json){
		Gson gson = new Gson();
		ChatReplyHistory reply = gson.fromJson(json, ChatReplyHistory.class);
		return reply;
	}
	
	/**
	 * Type 0 goes to text, type 1 to pictures, and types 2, 3 and 4 all go to sound. Any other
	 * type stores nothing but still raises the count. Returns the count from before the increment,
	 * so with number at 3 it returns 3 and leaves number at 4.
	 */
	public int add(String topic_reply_id,int type){
		if(type==0){
			textList.add(topic_reply_id);
		}else if(type==1){
			picList.add(topic_reply_id);
		}else if(type==2){
			soundList.add(topic_reply_id);
		}else if(type==3){
			soundList.add(topic_reply_id);
		}else if(type==4){
			soundList.add(topic_reply_id);
		}
		return number++;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public List<String> getTextList() {
		return textList;
	}

	public void setTextList(List<String> textList) {
		this.textList = textList;
	}

	public List<String> getPicList() {
		return picList;
	}

	public void setPicList(List<String> picList) {
		this.picList = picList;
	}

	public List<String> getSoundList() {
		return soundList;
	}

	public void setSoundList(List<String> soundList) {
		this.soundList = soundList;
	}
	
	public String toString(){
		return toJson();
	}

	public String getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}
	
	public ChatReplyHistory(String topic_id){
		this.topic_id = topic_id;
	}

}
