package com.callenia.luyan.database.dao;

import com.callenia.luyan.database.gen.ContactsDaoDao;
import com.callenia.luyan.database.gen.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Label row stored through greenDAO. The tag id is the key; contacts reach their labels through
 * LabelsDaoJoinContactsDao (CId to LId).
 */
public class LabelsDao {

    private Long tagId;
    private String tagName;
    /**
     * 是否已上传到服务器
     */
    private boolean report;

    private List<ContactsDao> contacts;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public LabelsDao() {
    }

    public LabelsDao(Long tagId, String tagName, boolean report) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.report = report;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean getReport() {
        return report;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ContactsDao> getContacts() {
        if (contacts == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactsDaoDao targetDao = daoSession.getContactsDaoDao();
            List<ContactsDao> contactsNew = targetDao._queryLabelsDao_Contacts(tagId);
            synchronized (this) {
                if (contacts == null) {
                    contacts = contactsNew;
                }
            }
        }
        return contacts;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
