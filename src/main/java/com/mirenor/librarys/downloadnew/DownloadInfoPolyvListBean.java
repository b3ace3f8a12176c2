/*
 * Wraps a list of DownloadInfoPolyvBean entries; getList returns null until setList is called.
 */
package com.mirenor.librarys.downloadnew;

import java.util.List;

public class DownloadInfoPolyvListBean {

	List<DownloadInfoPolyvBean> list;

	public List<DownloadInfoPolyvBean> getList() {
		return list;
	}

	public void setList(List<DownloadInfoPolyvBean> list) {
		this.list = list;
	}
}
