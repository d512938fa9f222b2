/*
 * Compile-time flags marking which account integrations are on: QQ, Wechat and Huawei are enabled,
 * and the rest are disabled.
 */
package com.melrolio.framework.account;

public class AccountConfig {
	public static final boolean QQ = true;
	public static final boolean AppsFlyer = false;
	public static final boolean Wechat = true;
	public static final boolean Facebook = false;
	public static final boolean Twitter = false;
	public static final boolean Huawei = true;
}
