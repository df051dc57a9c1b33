/*
 * Holds the session's DeviceOrderDao for greenDAO. The constructor clones the shared
 * DeviceOrderDao config from the map and gives the clone its own identity scope of the requested
 * type. It then builds the DAO on that config and registers it for DeviceOrder, and clear empties
 * that cache.
 */
package com.ralrerix.chargingpile.greenDao;

import com.ralrerix.chargingpile.data.bean.DeviceOrder;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceOrderDaoConfig;

    private final DeviceOrderDao deviceOrderDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions. If the map has no
        // DeviceOrderDao entry, the get returns null and the clone call throws
        // NullPointerException.
        deviceOrderDaoConfig = daoConfigMap.get(DeviceOrderDao.class).clone();
        deviceOrderDaoConfig.initIdentityScope(type);

        deviceOrderDao = new DeviceOrderDao(deviceOrderDaoConfig, this);

        registerDao(DeviceOrder.class, deviceOrderDao);
    }
    
    /**
     * Clears only the cached entities; rows in the database are untouched.
     */
    public void clear() {
        deviceOrderDaoConfig.clearIdentityScope();
    }

    public DeviceOrderDao getDeviceOrderDao() {
        return deviceOrderDao;
    }

}
