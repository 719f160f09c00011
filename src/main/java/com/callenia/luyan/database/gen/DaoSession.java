/*
 * Holds one DAO per entity. Each DAO is built on its own copy of the master's config, so the
 * identity scope set here stays in this session. The constructor clones each config and starts its
 * identity scope with the given type. It then builds the DAO with this session, so loaded entities
 * can reach related DAOs, and registers it under its entity class for the base session's generic
 * calls.
 */
package com.callenia.luyan.database.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.callenia.luyan.database.dao.ContactsDao;
import com.callenia.luyan.database.dao.LabelsDao;
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactsDaoDaoConfig;
    private final DaoConfig labelsDaoDaoConfig;
    private final DaoConfig labelsDaoJoinContactsDaoDaoConfig;

    private final ContactsDaoDao contactsDaoDao;
    private final LabelsDaoDao labelsDaoDao;
    private final LabelsDaoJoinContactsDaoDao labelsDaoJoinContactsDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone matters because initIdentityScope changes the config, and the map's configs
        // are shared by every session made from the same master.
        contactsDaoDaoConfig = daoConfigMap.get(ContactsDaoDao.class).clone();
        contactsDaoDaoConfig.initIdentityScope(type);

        labelsDaoDaoConfig = daoConfigMap.get(LabelsDaoDao.class).clone();
        labelsDaoDaoConfig.initIdentityScope(type);

        labelsDaoJoinContactsDaoDaoConfig = daoConfigMap.get(LabelsDaoJoinContactsDaoDao.class).clone();
        labelsDaoJoinContactsDaoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all three configs are ready; each gets this session, which
        // LabelsDaoDao passes on to every label it loads.
        contactsDaoDao = new ContactsDaoDao(contactsDaoDaoConfig, this);
        labelsDaoDao = new LabelsDaoDao(labelsDaoDaoConfig, this);
        labelsDaoJoinContactsDaoDao = new LabelsDaoJoinContactsDaoDao(labelsDaoJoinContactsDaoDaoConfig, this);

        // The entity class is the lookup key for the base session's insert, load and delete
        // methods, so each entity type needs exactly one registration here.
        registerDao(ContactsDao.class, contactsDaoDao);
        registerDao(LabelsDao.class, labelsDaoDao);
        registerDao(LabelsDaoJoinContactsDao.class, labelsDaoJoinContactsDaoDao);
    }
    
    public ContactsDaoDao getContactsDaoDao() {
        return contactsDaoDao;
    }

    public LabelsDaoDao getLabelsDaoDao() {
        return labelsDaoDao;
    }

    public LabelsDaoJoinContactsDaoDao getLabelsDaoJoinContactsDaoDao() {
        return labelsDaoJoinContactsDaoDao;
    }

}
