/*
 * Keeps the running Application as a static singleton, reads the screen size, then runs three
 * startup steps, each gated by an integer flag from config.xml: the crash handler is installed
 * when debug is 0, the database is initialised when initDataBase is 1, and the service manager is
 * initialised when initServiceManager is 1. If a flag cannot be read, its step runs anyway.
 */
package com.tormerix.base.application;

import android.app.Application;

import display.ScreenSize;

import com.tormerix.services.ServiceManager;

import config.ConfigReader;

import logging.Logger;

import database.DatabaseManager;

import app.crash2.CrashHandler;

import exceptions.ConfigException;

public class BaseApplication extends Application {
	private static BaseApplication instance;
	/**
	 * Both getters return the same instance, which is null until onCreate reaches the assignment
	 * below.
	 */
	public static BaseApplication getInstance(){
		return instance;
	}
	public static BaseApplication getApp() {
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		ScreenSize.readScreenSize(this);
		instance = this;
		
		// 是否使用异常捕获
		try {
			Logger.log(getClass(), "debug标志为 "+new ConfigReader().getInt(getApplicationContext(),"config.xml","debug"));
			// The flag is read a second time here, after being read once for the log line.
			if(new ConfigReader().getInt(getApplicationContext(),"config.xml","debug") == 0 ){
				CrashHandler crashHandler = CrashHandler.getInstance();
				crashHandler.init(getApplicationContext());
			}
		} catch (ConfigException e1) {
			e1.printStackTrace();
			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());
		}
		
		// 初始化数据库
		try {
			Logger.log(getClass(), "initDataBase标志为 "+new ConfigReader().getInt(getApplicationContext(),"config.xml","initDataBase"));
			if(new ConfigReader().getInt(getApplicationContext(),"config.xml","initDataBase") == 1 ){
				DatabaseManager.getInstance().init(getApplicationContext());
			}
		} catch (ConfigException e) {
			e.printStackTrace();
			DatabaseManager.getInstance().init(getApplicationContext());
		}
		
		//初始化所有硬件接口
		try {
			Logger.log(getClass(), "initServiceManager标志为 "+new ConfigReader().getInt(getApplicationContext(),"config.xml","initServiceManager"));
			if(new ConfigReader().getInt(getApplicationContext(),"config.xml","initServiceManager") == 1 ){
				ServiceManager.getInstence().init(getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ServiceManager.getInstence().init(getApplicationContext());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
	}
}
