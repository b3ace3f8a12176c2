/*
 * Shows one long toast for a numeric reply code. It gives a success message for 1, a network
 * message for 21 codes above 20000 and below 30000, fixed messages for the listed 303xx, 304xx and
 * 315xx codes, and the bare number for anything else.
 */
package com.belvezo.answer.common;

import android.content.Context;

import com.belvezo.answer.utils.Utils;

public class CheckReturnState {
	public static void check(Context context, int value) {
		if (value == 1) {

			Utils.LongToast(context, "获取数据成功!");

		} else if (value > 20000 && value < 30000) {

			Utils.LongToast(context, "网络异常，请稍后重试!");

		} else if (value == 30301) {

			// 30301 and 30302 show the same message.
			Utils.LongToast(context, "用户名或密码不正确!");

		} else if (value == 30302) {

			Utils.LongToast(context, "用户名或密码不正确!");

		} else if (value == 30306) {

			Utils.LongToast(context, "用户名重复!");

		} else if (value == 30307) {

			Utils.LongToast(context, "昵称重复 !");

		} else if (value == 30308) {

			Utils.LongToast(context, "此邮箱已经被注册!");

		} else if (value == 30312) {

			Utils.LongToast(context, "用户名不存在!");

		} else if (value == 30405) {

			Utils.LongToast(context, "身份已经过期 !");

		} else if (value == 30406) {

			Utils.LongToast(context, "丢失必须参数!");

		} else if (value == 30412) {

			Utils.LongToast(context, "余额不足，请充值!");

		} else if (value == 30413) {

			Utils.LongToast(context, "权限不足!");

		} else if (value == 30415) {

			Utils.LongToast(context, "房间已经关闭直播!");

		} else if (value == 30416) {

			Utils.LongToast(context, "因您直播室出现违规行为，现在处于禁播状态，15分钟后方可正常直播!");

		} else if (value == 30417) {

			Utils.LongToast(context, "任务还未完成，无法领取金币!");

		} else if (value == 30418) {

			Utils.LongToast(context, "账户已禁用!");

		} else if (value == 30421) {

			Utils.LongToast(context, "您的账号已被冻结，请联系客服,QQ：123456789!");

		} else if (value == 30419) {

			Utils.LongToast(context, "验证码验证失败!");

		} else if (value == 30420) {

			Utils.LongToast(context, "沙发已经被捷足先登了，来！再战一次!");

		} else if (value == 30422) {

			Utils.LongToast(context, "VIP特权，请购买VIP!");

		} else if (value == 30423) {

			Utils.LongToast(context, "注册过于频繁，请稍后注册!");

		} else if (value == 30424) {

			Utils.LongToast(context, "已被抢光，明天早点来!");

		} else if (value == 30444) {

			Utils.LongToast(context, "您还没有验证邮箱!");

		} else if (value == 31500) {

			Utils.LongToast(context, "经验卡只能送给主播!");

		} else if (value == 31501) {

			Utils.LongToast(context, "兑换数大于可以兑换的金豆数量!");

		} else if (value == 31502) {

			Utils.LongToast(context, "账号异常，本次送礼没有成功，请联系客服!");

		} else if (value == 31503) {

			Utils.LongToast(context, "直播已结束!");

		} else if (value == 31504) {

			Utils.LongToast(context, "主播给自己点歌!");

		} else if (value == 31505) {

			Utils.LongToast(context, "主播状态异常!");

		} else if (value == 31507) {

			Utils.LongToast(context, "修改密码失败!");

		} else if (value == 31512) {

			Utils.LongToast(context, "手机号已被注册!");

		} else if (value == 31509) {

			Utils.LongToast(context, "手机号还没绑定!");

		} else if (value == 31510) {

			Utils.LongToast(context, "验证码过期!");

		} else {

			// An unlisted code shows as its digits, e.g. 0 shows "0".
			Utils.LongToast(context, value + "");

		}

	}
}
