/*
 * Wraps a list of DownloadInfoVedioBean entries; getList returns null until setList is called.
 */
package com.mirenor.librarys.downloadnew;

import java.util.List;

public class DownloadInfoVedioListBean {

	List<DownloadInfoVedioBean> list;

	public List<DownloadInfoVedioBean> getList() {
		return list;
	}

	public void setList(List<DownloadInfoVedioBean> list) {
		this.list = list;
	}
}
