/*
 * Opens charging_pile.db once with MyOpenHelper on the app context and hands out that one
 * DaoSession; synchronized so concurrent first callers share it.
 */
package com.ralrerix.chargingpile.greenDao;

import com.kunminx.architecture.utils.Utils;

/**
 * 数据库管理：首次使用时用 application context 打开数据库
 */
public class DbManager {
    private static final String DB_NAME = "charging_pile.db";

    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            MyOpenHelper helper = new MyOpenHelper(Utils.getApp(), DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
