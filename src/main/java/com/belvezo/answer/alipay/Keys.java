package com.belvezo.answer.alipay;

/**
 * 将partner、seller和PRIVATE的内容修改为商家自己的信息
 *
 */
public final class Keys {

	/**
	 * 合作者身份ID
	 */
    public static final String DEFAULT_PARTNER = "YOUR_PARTNER_ID";

    /**
     * 支付宝商户账号,不一定是支付宝账号，具体可通过登录www.alipay.com查看
     */
    public static final String DEFAULT_SELLER = "YOUR_SELLER_ID";

    /**
     * 商户私钥，pkcs8格式
     */
    public static final String PRIVATE = "YOUR_PRIVATE_KEY";

    /**
     * 支付宝公钥，这个参数不是商家自己的
     */
    public static final String PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

}
