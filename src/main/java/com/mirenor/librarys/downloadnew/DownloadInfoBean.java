/*
 * Plain holder for one downloaded lesson and the class it belongs to: user id, class name, id,
 * label and picture, lesson type, state, result code, title, total and downloaded sizes, duration,
 * content JSON, local id and path, and the owning class package. Each field has a matching getter
 * and setter that read or write it directly, with no validation or conversion.
 */
package com.mirenor.librarys.downloadnew;

/**
 * Fields are package-private, so DownloadInfoGenseeBean in the same package can read and write
 * them directly as well as through the accessors.
 */
public class DownloadInfoBean {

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
	 * 课程类型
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
	/**
	 * 所属的班级包名称
	 * */
	String classPackageName;
	/**
	 * 所属的班级包id
	 * */
	String classPackageID;


	/**
	 * Returns 0 until setUid is called, since int fields start at 0; unset String fields return
	 * null in the same way.
	 */
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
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
	 * Neither setter relates vedioSizeDownload to vedioSizeAll, so a caller computing progress has
	 * to handle a total of 0 itself.
	 */
	public long getVedioSizeDownload() {
		return vedioSizeDownload;
	}

	public void setVedioSizeDownload(long vedioSizeDownload) {
		this.vedioSizeDownload = vedioSizeDownload;
	}

	public long getVedioDuration(){return vedioDuration;}

	public void setVedioDuration(long vedioDuration){this.vedioDuration = vedioDuration;}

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

	public String getClassPackageName() {
		return classPackageName;
	}

	public void setClassPackageName(String classPackageName) {
		this.classPackageName = classPackageName;
	}

	/**
	 * classPackageName and classPackageID exist only in this class; DownloadInfoVedioBean has no
	 * such fields.
	 */
	public String getClassPackageID() {
		return classPackageID;
	}

	public void setClassPackageID(String classPackageID) {
		this.classPackageID = classPackageID;
	}

}
