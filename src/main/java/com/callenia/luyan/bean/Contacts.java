/*
 * Holds every field of a contact card in memory and writes it to the local database through
 * saveToContactsDao. The no-argument save loads the stored row with the same id, keeps its report
 * flag and hands over to the flagged save. The flagged save builds a ContactsDao from the fields
 * and writes it with insertOrReplace. Both saves fetch the DAO session through DbManager from the
 * application instance. The remaining members are plain accessors for the screens and for
 * ContactsDao.toContacts.
 */
package com.callenia.luyan.bean;

import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.database.dao.ContactsDao;
import com.callenia.luyan.database.dao.remarkItem.RemarksItem;
import com.callenia.luyan.database.db.DbManager;
import com.callenia.luyan.mine.bean.Tag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact as the screens and the server see it (member-contacts), with its tags. It is stored as
 * a ContactsDao row; ContactsDao.toContacts builds it back.
 */
public class Contacts implements Serializable {

    /**
     * Primary key of the ContactsDao row; saving two objects with the same id leaves only the
     * later one stored, since the write replaces by key.
     */
    private long id;
    private String name;
    private String portraitUrl;
    private String nameCardUrl;
    private String phoneNum1;
    private String phoneNum2;
    private String phoneNum3;
    private String telephone1;
    private String telephone2;
    private String telephone3;
    private String mailbox1;
    private String mailbox2;
    private String mailbox3;
    private String company;
    private String position;
    private String englishPosition;
    private String address;
    private String englishName;
    private String department;
    private String englishDepartment;
    private String englishCompany;
    private String englishAddress;
    private String postcode;
    private String website;
    private String fax;
    /**
     * QQ and MSN keep upper-case names, so their accessors are getQQ/setQQ and getMSN/setMSN.
     */
    private String QQ;
    private String MSN;
    private String weChat;
    private String microblog;
    private String other;
    private String companyAccount;
    /**
     * Its getter is getIsTop, unlike the other booleans here, whose getters use the is form.
     */
    private boolean isTop;
    /**
     * Copied into the row as is; this class never sets it itself, so a contact saved without
     * setCreateTime stores 0.
     */
    private long createTime;
    /**
     * fixedSelected and selected are written into the row just like the contact fields.
     */
    private boolean fixedSelected;
    private boolean selected;
    /**
     * Starts as an empty list so a new contact can be saved without setting remarks; it is written
     * into the row together with the other fields.
     */
    private List<RemarksItem> remarks = new ArrayList<>();
    /**
     * Also starts empty, but unlike remarks it is not among the arguments given to ContactsDao, so
     * saving does not write it.
     */
    private List<Tag> tags = new ArrayList<>();
    /**
     * 名片是否经过精准识别
     */
    private boolean isPrecise;

    /**
     * Writes this contact to its ContactsDao row (inserted or replaced by id) and returns that row,
     * attached to the session. report says whether the server has it.
     */
    public ContactsDao saveToContactsDao(boolean report) {
        // Arguments follow the ContactsDao constructor's order, with report placed between
        // createTime and fixedSelected; a field added here must go in the matching position there,
        // and isPrecise is not passed either.
        ContactsDao contactsDao = new ContactsDao(id, name, portraitUrl, nameCardUrl, phoneNum1, phoneNum2, phoneNum3, telephone1, telephone2, telephone3, mailbox1, mailbox2, mailbox3, company, position, englishPosition, address, englishName, department, englishDepartment, englishCompany, englishAddress, postcode, website, fax, QQ, MSN, weChat, microblog, other, companyAccount, isTop, createTime, report, fixedSelected, selected, remarks);
        // insertOrReplace overwrites any row with this id as a whole, so a field left null on this
        // object clears the stored value.
        DbManager.getDaoSession(MyApplication.getInst()).getContactsDaoDao().insertOrReplace(contactsDao);
        return contactsDao;
    }

    /**
     * Same, keeping the report flag of the stored row (false for a new contact).
     */
    public ContactsDao saveToContactsDao() {
        // load returns null when no row has this id, which is how a never-saved contact is told
        // apart.
        ContactsDao stored = DbManager.getDaoSession(MyApplication.getInst()).getContactsDaoDao().load(id);
        // Example: a row saved earlier with report true is rewritten with true; a contact whose id
        // has no row is written with false.
        return saveToContactsDao(stored != null && stored.getReport());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getNameCardUrl() {
        return nameCardUrl;
    }

    public void setNameCardUrl(String nameCardUrl) {
        this.nameCardUrl = nameCardUrl;
    }

    public String getPhoneNum1() {
        return phoneNum1;
    }

    public void setPhoneNum1(String phoneNum1) {
        this.phoneNum1 = phoneNum1;
    }

    public String getPhoneNum2() {
        return phoneNum2;
    }

    public void setPhoneNum2(String phoneNum2) {
        this.phoneNum2 = phoneNum2;
    }

    public String getPhoneNum3() {
        return phoneNum3;
    }

    public void setPhoneNum3(String phoneNum3) {
        this.phoneNum3 = phoneNum3;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public void setTelephone1(String telephone1) {
        this.telephone1 = telephone1;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public String getTelephone3() {
        return telephone3;
    }

    public void setTelephone3(String telephone3) {
        this.telephone3 = telephone3;
    }

    public String getMailbox1() {
        return mailbox1;
    }

    public void setMailbox1(String mailbox1) {
        this.mailbox1 = mailbox1;
    }

    public String getMailbox2() {
        return mailbox2;
    }

    public void setMailbox2(String mailbox2) {
        this.mailbox2 = mailbox2;
    }

    public String getMailbox3() {
        return mailbox3;
    }

    public void setMailbox3(String mailbox3) {
        this.mailbox3 = mailbox3;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEnglishPosition() {
        return englishPosition;
    }

    public void setEnglishPosition(String englishPosition) {
        this.englishPosition = englishPosition;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEnglishDepartment() {
        return englishDepartment;
    }

    public void setEnglishDepartment(String englishDepartment) {
        this.englishDepartment = englishDepartment;
    }

    public String getEnglishCompany() {
        return englishCompany;
    }

    public void setEnglishCompany(String englishCompany) {
        this.englishCompany = englishCompany;
    }

    public String getEnglishAddress() {
        return englishAddress;
    }

    public void setEnglishAddress(String englishAddress) {
        this.englishAddress = englishAddress;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getMSN() {
        return MSN;
    }

    public void setMSN(String MSN) {
        this.MSN = MSN;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getMicroblog() {
        return microblog;
    }

    public void setMicroblog(String microblog) {
        this.microblog = microblog;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getCompanyAccount() {
        return companyAccount;
    }

    public void setCompanyAccount(String companyAccount) {
        this.companyAccount = companyAccount;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isFixedSelected() {
        return fixedSelected;
    }

    public void setFixedSelected(boolean fixedSelected) {
        this.fixedSelected = fixedSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the live list, not a copy, so items added to it are written by the next save.
     */
    public List<RemarksItem> getRemarks() {
        return remarks;
    }

    /**
     * Keeps the caller's list reference; passing null makes the next save hand null to ContactsDao
     * for remarks.
     */
    public void setRemarks(List<RemarksItem> remarks) {
        this.remarks = remarks;
    }

    /**
     * Like getRemarks, returns the list itself, but edits made through it are not written by
     * saveToContactsDao, which leaves tags out.
     */
    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Carried with the object when it is serialized, but not part of the stored row.
     */
    public boolean isPrecise() {
        return isPrecise;
    }

    public void setPrecise(boolean precise) {
        isPrecise = precise;
    }
}
