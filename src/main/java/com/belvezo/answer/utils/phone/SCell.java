package com.belvezo.answer.utils.phone;

public class SCell {
	/**
	 * Combines MCC and MNC, e.g. 460 and 01 give 46001.
	 */
	public int  MCCMNC;//MCCMNC编号，中国电信是编号是46011、46003，中国联通是46001，中国移动是:46000、46002和46007。

	public int MCC;// MoBile Country Code，移动国家代码（中国的为460）；

	public int MNC;//Mobile Network Code，移动网络号码（中国移动为00，中国联通为01）；

	public int LAC; //Location Area Code,位置区域码

	public int CID;//Cell Identity,基站编号
}
