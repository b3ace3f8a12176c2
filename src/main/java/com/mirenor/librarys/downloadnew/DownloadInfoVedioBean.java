/*
 * Holds one downloaded lesson together with its class, repeating DownloadInfoBean's fields without
 * extending it. It adds the Gensee service type, domain name, nickname and k values, plus a
 * bitrate. It lacks the class package name and id that DownloadInfoBean has. Every field has a
 * plain getter and setter with no validation, so unset ints and longs read as 0 and unset Strings
 * read as null.
 */
package com.mirenor.librarys.downloadnew;

/**
 * Not a subtype of DownloadInfoBean or DownloadInfoGenseeBean, so values move between them only by
 * copying each field through the accessors.
 */
public class DownloadInfoVedioBean {

	/**
	 * uid
	 * */
	int uid;
	/**
	 * 班级名称
	 * */
	String className;
	/**
	 * 班级id
	 * */
	String classId;
	/**
	 * 班级标签
	 * */
	String classLabel;
	/**
	 * 班级图片地址
	 * */
	String classPic;
	/**
	 * 课程类型/视频厂商类型
	 * */
	int vedioType;
	/**
	 * 课程状态
	 * */
	int vedioState;
	/**
	 * 已下载的结果码
	 * */
	int vedioResultCode;
	/**
	 * 课时标题
	 * */
	String vedioTitle;
	/**
	 * 课时总大小
	 * */
	long vedioSizeAll;
	/**
	 * 课时已下载大小
	 * */
	long vedioSizeDownload;
	/**
	 * 视频时长
	 * */
	long vedioDuration;
	/**
	 * 课时内容
	 * */
	String vedioJson;
	/**
	 * 本地课程id
	 * */
	String vodId;
	/**
	 * 本地课程路径
	 * */
	String vodLocalPath;


	/**gensee*/

	String genseeDomainName;
	/**
	 * These Gensee fields are declared here rather than inherited, since the class extends nothing
	 * but Object.
	 */
	String serviceType;
	String nickname;
	/**
	 * k : 用户k值
	 */
	String k;

	/**
	 * 码率
	 * */
	private int bitrate;

	/**
	 * bitrate is the only private field, so same-package code that touches the other fields
	 * directly must go through getBitrate and setBitrate for this one.
	 */
	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getGenseeDomainName() {
		return genseeDomainName;
	}

	public void setGenseeDomainName(String genseeDomainName) {
		this.genseeDomainName = genseeDomainName;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getK() {
		return k;
	}

	public void setK(String k) {
		this.k = k;
	}



	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassLabel(){return classLabel;}

	public void setClassLabel(String classLabel){this.classLabel = classLabel;}

	public String getClassPic() {
		return classPic;
	}

	public void setClassPic(String classPic) {
		this.classPic = classPic;
	}

	/**
	 * vedioType is documented here as the lesson type or video vendor type; the bean stores any
	 * int without checking it against a known set.
	 */
	public int getVedioType() {
		return vedioType;
	}

	public void setVedioType(int vedioType) {
		this.vedioType = vedioType;
	}

	public int getVedioState() {
		return vedioState;
	}

	public void setVedioState(int vedioState) {
		this.vedioState = vedioState;
	}

	public int getVedioResultCode() {
		return vedioResultCode;
	}

	public void setVedioResultCode(int vedioResultCode) {
		this.vedioResultCode = vedioResultCode;
	}

	public String getVedioTitle() {
		return vedioTitle;
	}

	public void setVedioTitle(String vedioTitle) {
		this.vedioTitle = vedioTitle;
	}

	public long getVedioSizeAll() {
		return vedioSizeAll;
	}

	public void setVedioSizeAll(long vedioSizeAll) {
		this.vedioSizeAll = vedioSizeAll;
	}

	/**
	 * Stored independently of vedioSizeAll; nothing here keeps the downloaded size at or below the
	 * total.
	 */
	public long getVedioSizeDownload() {
		return vedioSizeDownload;
	}

	public void setVedioSizeDownload(long vedioSizeDownload) {
		this.vedioSizeDownload = vedioSizeDownload;
	}

	public long getVedioDuration() {
		return vedioDuration;
	}

	public void setVedioDuration(long vedioDuration) {
		this.vedioDuration = vedioDuration;
	}

	public String getVedioJson() {
		return vedioJson;
	}

	public void setVedioJson(String vedioJson) {
		this.vedioJson = vedioJson;
	}

	public String getVodId() {
		return vodId;
	}

	public void setVodId(String vodId) {
		this.vodId = vodId;
	}

	public String getVodLocalPath() {
		return vodLocalPath;
	}

	public void setVodLocalPath(String vodLocalPath) {
		this.vodLocalPath = vodLocalPath;
	}


}
