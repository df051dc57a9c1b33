/*
 * Maps DeviceOrder objects to rows of the DEVICE_ORDER SQLite table for greenDAO. createTable and
 * dropTable manage the schema, including a unique index on device number and order id. The
 * Properties constants give each column's ordinal and name for queries. bindValues writes an
 * entity into statement slots 1 to 8, and readEntity reads cursor columns offset+0 to offset+7
 * back, so the column order must agree across Properties, the CREATE TABLE text and these methods.
 * The entity has no primary key, and the key methods return null or false.
 */
package com.ralrerix.chargingpile.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrerix.chargingpile.data.bean.DeviceOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DeviceOrderDao extends AbstractDao<DeviceOrder, Void> {

    public static final String TABLENAME = "DEVICE_ORDER";

    /**
     * Properties of entity DeviceOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag (false for
         * every column here) and a column name. The ordinal equals the cursor offset used in
         * readEntity.
         */
        public final static Property DeviceNumber = new Property(0, String.class, "deviceNumber", false, "DEVICE_NUMBER");
        public final static Property OrderId = new Property(1, long.class, "orderId", false, "ORDER_ID");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property OrderState = new Property(3, int.class, "orderState", false, "ORDER_STATE");
        public final static Property StopReason = new Property(4, int.class, "stopReason", false, "STOP_REASON");
        /**
         * The start and end times are int while createTime is long, and readEntity reads them with
         * getInt, so they must fit in 32 bits.
         */
        public final static Property ChargeStartTime = new Property(5, int.class, "chargeStartTime", false, "CHARGE_START_TIME");
        public final static Property ChargeEndTime = new Property(6, int.class, "chargeEndTime", false, "CHARGE_END_TIME");
        public final static Property TotalElec = new Property(7, int.class, "totalElec", false, "TOTAL_ELEC");
    }

    public DeviceOrderDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces CREATE TABLE IF NOT EXISTS "DEVICE_ORDER", so
        // running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DEVICE_NUMBER may be NULL, and every other column is NOT NULL to match the
        // primitive getters. The unique index below rejects a second row with the same device
        // number and order id, so such an insert throws. Rows with a NULL device number do not
        // collide, because SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_ORDER\" (" + //
                "\"DEVICE_NUMBER\" TEXT," + // 0: deviceNumber
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"ORDER_STATE\" INTEGER NOT NULL ," + // 3: orderState
                "\"STOP_REASON\" INTEGER NOT NULL ," + // 4: stopReason
                "\"CHARGE_START_TIME\" INTEGER NOT NULL ," + // 5: chargeStartTime
                "\"CHARGE_END_TIME\" INTEGER NOT NULL ," + // 6: chargeEndTime
                "\"TOTAL_ELEC\" INTEGER NOT NULL );"); // 7: totalElec
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEVICE_ORDER_DEVICE_NUMBER_DESC_ORDER_ID_DESC ON \"DEVICE_ORDER\"" +
                " (\"DEVICE_NUMBER\" DESC,\"ORDER_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceOrder entity) {
        // A null deviceNumber is skipped rather than bound. Clearing first makes slot 1 NULL
        // instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(1, deviceNumber);
        }
        // Slots are 1-based, so slot n holds the column with Property ordinal n-1; for example,
        // orderId (ordinal 1) goes to slot 2. The int fields widen to long.
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getOrderState());
        stmt.bindLong(5, entity.getStopReason());
        stmt.bindLong(6, entity.getChargeStartTime());
        stmt.bindLong(7, entity.getChargeEndTime());
        stmt.bindLong(8, entity.getTotalElec());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceOrder entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement, so
        // the two must be changed together.
        stmt.clearBindings();
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(1, deviceNumber);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getOrderState());
        stmt.bindLong(5, entity.getStopReason());
        stmt.bindLong(6, entity.getChargeStartTime());
        stmt.bindLong(7, entity.getChargeEndTime());
        stmt.bindLong(8, entity.getTotalElec());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key to read, so the cursor is not touched.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DeviceOrder readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider row. With offset 0,
        // deviceNumber comes from column 0 and totalElec from column 7, and a NULL DEVICE_NUMBER
        // comes back as null through the isNull check.
        DeviceOrder entity = new DeviceOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceNumber
            cursor.getLong(offset + 1), // orderId
            cursor.getLong(offset + 2), // createTime
            cursor.getInt(offset + 3), // orderState
            cursor.getInt(offset + 4), // stopReason
            cursor.getInt(offset + 5), // chargeStartTime
            cursor.getInt(offset + 6), // chargeEndTime
            cursor.getInt(offset + 7) // totalElec
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceOrder entity, int offset) {
        // Refills an existing object in place, using the same column order as the constructor path
        // above.
        entity.setDeviceNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderId(cursor.getLong(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setOrderState(cursor.getInt(offset + 3));
        entity.setStopReason(cursor.getInt(offset + 4));
        entity.setChargeStartTime(cursor.getInt(offset + 5));
        entity.setChargeEndTime(cursor.getInt(offset + 6));
        entity.setTotalElec(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DeviceOrder entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DeviceOrder entity) {
        // Every entity reports a null key, which matches readKey.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceOrder entity) {
        // Returns false for every entity, so greenDAO's save always inserts rather than updates.
        // Saving a duplicate device number and order id therefore hits the unique index.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
