package com.mirenor.librarys.downloadnew;

/**
 * Each code matches its declaration position, 0 to 6. getStatus returns the explicit code, which
 * stays fixed if the constants are reordered.
 */
public enum DownloadStatusNew {
	/**
	 * 默认状态 OR 0
	 */
	DEFAULT(0),

	/**
	 * 等待状态 OR 1
	 */
	WAITING(1),

	/**
	 * 准备状态 OR 2
	 */
	READY(2),

	/**
	 * 下载中 OR 3
	 */
	ING(3),

	/**
	 * 暂停状态 OR 4
	 */
	STOP(4),

	/**
	 * 下载成功 OR 5
	 */
	SUCCESS(5),

	/**
	 * 下载失败 OR 6
	 */
	ERROR(6),
	;

	private int status;

	DownloadStatusNew(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

}
