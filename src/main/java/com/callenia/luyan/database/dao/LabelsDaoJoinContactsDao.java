package com.callenia.luyan.database.dao;

/**
 * Join row between a contact (CId, the contact's id) and a label (LId, the label's tag id).
 */
public class LabelsDaoJoinContactsDao {

    private Long id;
    private Long cId;
    private Long lId;

    public LabelsDaoJoinContactsDao() {
    }

    public LabelsDaoJoinContactsDao(Long id, Long cId, Long lId) {
        this.id = id;
        this.cId = cId;
        this.lId = lId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCId() {
        return cId;
    }

    public void setCId(Long cId) {
        this.cId = cId;
    }

    public Long getLId() {
        return lId;
    }

    public void setLId(Long lId) {
        this.lId = lId;
    }

}
