/*
 * Wraps a list of DownloadInfoGenseeBean entries; getList returns null until setList is called.
 */
package com.mirenor.librarys.downloadnew;

import java.util.List;

public class DownloadInfoGenseeListBean {

	List<DownloadInfoGenseeBean> list;

	public List<DownloadInfoGenseeBean> getList() {
		return list;
	}

	public void setList(List<DownloadInfoGenseeBean> list) {
		this.list = list;
	}
}
