/*
 * Static entry point that stores the Application and the app type passed to init, and returns
 * services from ServerCache by class. The uid, name and account getters all read from the
 * AuthService in that cache. Until init runs, getApplication returns null and isCustomerApp
 * returns false.
 */
package com.valdaren.im;

import android.app.Application;

import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.engine.serve.NIMServe;
import com.valdaren.im.engine.serve.ServerCache;
import com.valdaren.im.http.AccountAttach;

public class NIMClient {
	public static final String YYYS = "YYYS";
	/** 客服端 */
	public static final String CUSTOMER = "CUSTOMER";
	
	private static Application application;
	private static String currentApp;
	
	public static void init(Application app, String appType) {
		application = app;
		currentApp = appType;
	}

	/**
	 * 获取 Application
	 */
	public static Application getApplication() {
		return application;
	}
	
	public static <T extends NIMServe> T getService(Class<T> clazz) {
		return ServerCache.getIMServe(clazz);
	}

	/**
	 * 获取我的uid
	 */
	public static String getUid() { return getService(AuthService.class).getUserAccount(); }
	
	public static String getCurrentApp() {
		return currentApp;
	}
	
	/**
	 * Compares against CUSTOMER, so a null or any other app type counts as not customer.
	 */
	public static boolean isCustomerApp() {
		return CUSTOMER.equals(getCurrentApp());
	}

	/**
	 * 获取我的名称
	 */
	public static String getMyName() {
		return getService(AuthService.class).getUserName();
	}

	/**
	 * 获取我的全部参数
	 */
	public static AccountAttach getAccountAttach() {
		return getService(AuthService.class).getAccountAttach();
	}
}
