package com.mirenor.librarys.downloadnew;

/**
 * Adds the PolyV bit rate (definition) to the lesson fields it inherits.
 */
public class DownloadInfoPolyvBean extends DownloadInfoBean {

	int bitrate;

	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}
}
