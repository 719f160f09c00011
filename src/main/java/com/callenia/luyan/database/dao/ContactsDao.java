/*
 * Holds one stored contact as a greenDAO entity: business-card fields, flags and remarks, plus a
 * lazily loaded list of labels. Once a session is attached through __setDaoSession, delete,
 * refresh and update forward to the contact's DAO, and getLabels can query related labels; on a
 * detached instance these throw DaoException. toContacts copies the fields into a Contacts bean.
 * It builds the bean's tag list by reading the label join table for this contact's id, then
 * looking up each joined label id in the label table. The two transient fields hold the session
 * state, and labels is a cache that getLabels and resetLabels manage under this object's lock.
 */
package com.callenia.luyan.database.dao;

import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.bean.Contacts;
import com.callenia.luyan.database.dao.remarkItem.RemarksItem;
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe;
import com.callenia.luyan.database.db.LabelsDaoOpe;
import com.callenia.luyan.database.gen.ContactsDaoDao;
import com.callenia.luyan.database.gen.DaoSession;
import com.callenia.luyan.database.gen.LabelsDaoDao;
import com.callenia.luyan.mine.bean.Tag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Stored fields are read and written only through getters and setters; the session fields near the
 * end are marked transient, so Java serialization skips them.
 */
public class ContactsDao {

    /**
     * Primary key, also used as the query key by getLabels and toContacts; toContacts passes it as
     * a primitive long, so calling it while id is null throws NullPointerException on unboxing.
     */
    private Long id;
    /**
     * 联系人姓名
     */
    private String name;
    /**
     * 直接使用的头像地址
     */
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
    /**
     * 公司
     */
    private String company;
    /**
     * 职位
     */
    private String position;
    /**
     * 英文职位
     */
    private String englishPosition;
    /**
     * 地址
     */
    private String address;
    /**
     * 英文名
     */
    private String englishName;
    /**
     * 所在部门
     */
    private String department;
    /**
     * 英文部门
     */
    private String englishDepartment;
    /**
     * 英文公司名
     */
    private String englishCompany;
    /**
     * 英文地址
     */
    private String englishAddress;
    /**
     * 邮政编码
     */
    private String postcode;
    /**
     * 网站
     */
    private String website;
    /**
     * 传真
     */
    private String fax;

    private String QQ;
    private String MSN;
    private String weChat;
    private String microblog;

    /**
     * 其他
     */
    private String other;
    private String companyAccount;
    /**
     * 置顶标识
     */
    private boolean isTop;

    /**
     * Copied unchanged into Contacts by toContacts; no unit conversion or clock is applied in this
     * class.
     */
    private long createTime;

    /**
     * False for instances built with the no-argument constructor; ContactsDaoOpe.queryReport
     * selects rows by this column.
     */
    private boolean report = false;

    /**
     * Cache for the to-many relation: null means not yet loaded or cleared by resetLabels, and
     * neither constructor sets it, so the first getLabels call always queries.
     */
    private List<LabelsDao> labels;

    private boolean fixedSelected; // 是否以定位为选中状态
    private boolean selected;

    /**
     * Set only by the full constructor or setRemarks; toContacts passes it to Contacts.setRemarks.
     */
    private List<RemarksItem> remarks;

    public List<RemarksItem> getRemarks() {
        return remarks;
    }

    /**
     * Leaves every reference field null and the session unattached, so getLabels, delete, refresh
     * and update throw DaoException until __setDaoSession receives a session.
     */
    public ContactsDao(){}

    /**
     * Sets every stored field in parameter order but not labels or the session fields, so the
     * instance starts detached with its label list unloaded.
     */
    public ContactsDao(Long id, String name, String portraitUrl, String nameCardUrl, String phoneNum1, String phoneNum2, String phoneNum3, String telephone1, String telephone2, String telephone3, String mailbox1, String mailbox2, String mailbox3, String company, String position, String englishPosition, String address, String englishName, String department, String englishDepartment, String englishCompany, String englishAddress, String postcode, String website, String fax, String QQ, String MSN, String weChat, String microblog, String other, String companyAccount, boolean isTop, long createTime, boolean report, boolean fixedSelected, boolean selected, List<RemarksItem> remarks) {
        this.id = id;
        this.name = name;
        this.portraitUrl = portraitUrl;
        this.nameCardUrl = nameCardUrl;
        this.phoneNum1 = phoneNum1;
        this.phoneNum2 = phoneNum2;
        this.phoneNum3 = phoneNum3;
        this.telephone1 = telephone1;
        this.telephone2 = telephone2;
        this.telephone3 = telephone3;
        this.mailbox1 = mailbox1;
        this.mailbox2 = mailbox2;
        this.mailbox3 = mailbox3;
        this.company = company;
        this.position = position;
        this.englishPosition = englishPosition;
        this.address = address;
        this.englishName = englishName;
        this.department = department;
        this.englishDepartment = englishDepartment;
        this.englishCompany = englishCompany;
        this.englishAddress = englishAddress;
        this.postcode = postcode;
        this.website = website;
        this.fax = fax;
        this.QQ = QQ;
        this.MSN = MSN;
        this.weChat = weChat;
        this.microblog = microblog;
        this.other = other;
        this.companyAccount = companyAccount;
        this.isTop = isTop;
        this.createTime = createTime;
        this.report = report;
        this.fixedSelected = fixedSelected;
        this.selected = selected;
        this.remarks = remarks;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    /**
     * Accessors for the flags use the getIsTop and getReport form; toContacts copies isTop through
     * setIsTop.
     */
    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean getReport() {
        return report;
    }

    public void setReport(boolean report) {
        this.report = report;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LabelsDao> getLabels() {
        // Double-checked lazy load: once labels is set, later calls return the cached list without
        // taking the lock.
        if (labels == null) {
            // Reads the transient session once into a local, so the null check and the DAO lookup
            // below see the same value.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LabelsDaoDao targetDao = daoSession.getLabelsDaoDao();
            // The query runs outside the lock, so two threads may both query; only the first
            // result stored is kept.
            List<LabelsDao> labelsNew = targetDao._queryContactsDao_Labels(id);
            synchronized (this) {
                // Re-checks under the lock so a list stored meanwhile by another thread is not
                // replaced.
                if (labels == null) {
                    labels = labelsNew;
                }
            }
        }
        return labels;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLabels() {
        // Synchronized on the same monitor as the store in getLabels, so a reset cannot interleave
        // with that assignment; the next getLabels call queries again.
        labels = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession received a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes only this contact's row; join-table rows that point at its id are not deleted by
        // this method.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this instance's fields from the database row with its key.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all current field values to the row with this instance's key.
        myDao.update(this);
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ContactsDaoDao myDao;

    /**
     * Builds a Contacts bean from this row and its labels, using MyApplication.getInst() as the
     * Context for the database helpers; it issues one join-table query plus one label query per
     * join row.
     */
    public Contacts toContacts() {
        Contacts contacts = new Contacts();
        contacts.setId(id);
        contacts.setName(name);
        contacts.setEnglishName(englishName);
        contacts.setCompany(company);
        contacts.setEnglishCompany(englishCompany);
        contacts.setPortraitUrl(portraitUrl);
        contacts.setNameCardUrl(nameCardUrl);
        contacts.setPhoneNum1(phoneNum1);
        contacts.setPhoneNum2(phoneNum2);
        contacts.setPhoneNum3(phoneNum3);
        contacts.setTelephone1(telephone1);
        contacts.setTelephone2(telephone2);
        contacts.setTelephone3(telephone3);
        contacts.setMailbox1(mailbox1);
        contacts.setMailbox2(mailbox2);
        contacts.setMailbox3(mailbox3);
        contacts.setPosition(position);
        contacts.setEnglishPosition(englishPosition);
        contacts.setAddress(address);
        contacts.setEnglishName(englishName);
        contacts.setDepartment(department);
        contacts.setEnglishDepartment(englishDepartment);
        contacts.setEnglishAddress(englishAddress);
        contacts.setWebsite(website);
        contacts.setFax(fax);
        contacts.setQQ(QQ);
        contacts.setMSN(MSN);
        contacts.setWeChat(weChat);
        contacts.setMicroblog(microblog);
        contacts.setOther(other);
        contacts.setCompanyAccount(companyAccount);
        contacts.setIsTop(isTop);
        contacts.setRemarks(remarks);
        contacts.setPostcode(postcode);
        contacts.setSelected(selected);
        contacts.setFixedSelected(fixedSelected);
        contacts.setCreateTime(createTime);

        // Tags are resolved in two steps: each join row for this contact gives a label id, which
        // is then looked up by tag id in the label table.
        ArrayList<Tag> tags = new ArrayList<>();
        List<LabelsDaoJoinContactsDao> labelsDaoJoinContactsDaos = LabelsDaoJoinContactsOpe.queryForCId(MyApplication.getInst(), id);
        for (int i = 0; i < labelsDaoJoinContactsDaos.size(); i++) {
            List<LabelsDao> matchingLabels = LabelsDaoOpe.queryForId(MyApplication.getInst(), labelsDaoJoinContactsDaos.get(i).getLId());
            // Join rows whose label id matches no label are skipped, and only the first match is
            // used. Example: join rows with label ids 3 and 7, where only 7 exists in the label
            // table, give a single Tag built from label 7.
            if (matchingLabels.size() > 0) {
                tags.add(new Tag(matchingLabels.get(0).getTagId(), matchingLabels.get(0).getTagName()));
            }
        }
        contacts.setTags(tags);
        return contacts;
    }

    public void setRemarks(List<RemarksItem> remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the same field as isFixedSelected; getSelected below likewise returns the same field
     * as isSelected.
     */
    public boolean getFixedSelected() {
        return this.fixedSelected;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Keeps myDao in step with the session: passing null detaches the entity, after which
        // delete, refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getContactsDaoDao() : null;
    }

}
