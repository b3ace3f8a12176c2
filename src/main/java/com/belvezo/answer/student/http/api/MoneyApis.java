/*
 * Declares the virtual-currency calls: balance, recharge and spend log, recharge options, order
 * creation and payment confirmation. All are GETs with the access token in the query string, and
 * each returns an Observable that sends its request only on subscription. The parameter names line
 * the calls up: getCreateOrder takes a currency_type_id, and getComfirmorder_v2 takes an order_id
 * and order_no plus a pay_online_type.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.bean.Balance;
import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.ChongZhiMoneyBean;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;
import com.belvezo.answer.student.modelbean.OrderBean;
import com.belvezo.answer.student.modelbean.WeiXinOrderBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getCurrencyLog takes size before page, the reverse of the other paging calls in this package;
 * both are ints, so swapped arguments compile and send the wrong values.
 */
public interface MoneyApis {
    String HOST = "http://api.school.example/";


    /**
     * 获取余额
     */
    @GET("currency/getCurrencyBalance")
    Observable<HttpResult<Balance>> getCurrencyBalance(@Query("access_token") String access_token);

    /**
     * 获取充值消费记录
     */
    @GET("currency/getCurrencyLog")
    Observable<HttpResult<ChongZhiXiaoFeiBean>> getCurrencyLog(@Query("access_token") String access_token,
                                                               @Query("size") int size,//每页就多少数据
                                                               @Query("page") int page,//第几页
                                                               @Query("iscost") int iscost//1为消费，0为充值

    );

    /**
     * 获取充值中心
     */
    @GET("currency/getCurrencyType")
    Observable<HttpResult<List<ChongZhiMoneyBean>>> getChongZhiMoney(@Query("access_token") String access_token);

    /**
     * 获取创建订单
     */
    @GET("orders/create_currency_order")
    Observable<HttpResult<OrderBean>> getCreateOrder(@Query("access_token") String access_token,
                                                     @Query("currency_type_id") String currency_type_id
    );


    /**
     * 获取微信支付信息
     * WeiXinOrderBean
     */
    @GET("orders/comfirmorder_v2")
    Observable<HttpResult<WeiXinOrderBean>> getComfirmorder_v2(@Query("access_token") String access_token,
                                                               @Query("order_id") String order_id,
                                                               @Query("order_no") String order_no,
                                                               @Query("pay_online_type") int pay_online_type
    );
}
