/*
 * Opens the greenDAO database and, when the schema version changes, hands migration to
 * MigrationHelper. The helper gets callbacks that create and drop all tables through DaoMaster and
 * is told to carry over the DeviceOrderDao table.
 */
package com.ralrerix.chargingpile.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);

    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not inspected, so every upgrade runs the same migration
        // for DeviceOrderDao.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DeviceOrderDao.class);
    }
}
