/*
 * Extends the lesson holder with four string fields (service type, domain name, nickname and k),
 * each reached through its own getter and setter. Every inherited field and accessor stays as
 * defined in DownloadInfoBean.
 */
package com.mirenor.librarys.downloadnew;

public class DownloadInfoGenseeBean extends DownloadInfoBean{

	String serviceType;
	String genseeDomainName;
	String nickname;
	/**
	 * k : 用户k值
	 */
	String k;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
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
}
