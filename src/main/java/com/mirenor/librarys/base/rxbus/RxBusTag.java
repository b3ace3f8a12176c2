/*
 * Holds fixed tag strings that callers can pass to RxBus.
 */
package com.mirenor.librarys.base.rxbus;

public class RxBusTag {

    public static final String GOLOGINPAGE="goLoginPage";
    public static final String PAYORDEREVENT="payOrderEvent";

    public static final String TOPICS="topics";

}
