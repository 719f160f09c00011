/*
 * Keeps the signed-in user's data in one shared instance that is created on the first getInst call
 * and reused after that. setDatas fills the identity fields and marks the session as logged on.
 * clear, and onLogout through it, reset the kick-off flag, drop the account and mark the session
 * as logged off. The remaining fields are set one at a time through their setters and keep their
 * values across clear.
 */
package com.callenia.luyan.app;

/**
 * Description: App中的用户信息存储
 */
public class CSession {

	/**
	 * The one shared instance; it stays null until getInst is first called.
	 */
	private static CSession sSession;

	public boolean isLogoff() {
		return isLogoff;
	}

	/**
	 * The constructor is private, so instances come only from getInst.
	 */
	private CSession() {
	};

	/**
	 * Defaults to false, is set to false by setDatas and to true by clear.
	 */
	private boolean isLogoff;

	private String ticket;
	private String uid;
	private String account;
	private int accountType;
	private String nickname;
	private String headUrl = "";
	private int gender = 0;
	private boolean mKickOff = false;
	private int userState;

	private int richWeight;
	private int richInconIndex;

	public String getAccount() {
		return account;
	}

	public void setAccount(String strAccount) {
		account = strAccount;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static CSession getInst() {
		if (sSession == null)
			sSession = new CSession();
		return sSession;
	}

	public int getUserState() {
		return userState;
	}

	public void setUserState(int status) {
		
		userState = status;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String strHeadUrlPath) {
		headUrl = strHeadUrlPath;
	}

	public String getmNick() {
		return nickname;
	}

	public void setNick(String strNick) {
		nickname = strNick;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int mGender) {
		this.gender = mGender;
	}

	public void SetKickOff(boolean iKickOff) {
		mKickOff = iKickOff;
	}

	public boolean GetKickOff() {
		return mKickOff;
	}

	/**
	 * Writes uid, account, accountType, ticket, nickname and headUrl together and clears the
	 * logoff flag; gender, userState, kick-off and the rich values keep their current values.
	 */
	public void setDatas(String uid, String account, int accountType, String nickname, String headUrl, String ticket) {
		isLogoff = false;

		this.uid = uid;
		this.account = account;
		this.accountType = accountType;
		this.ticket = ticket;
		this.nickname = nickname;
		this.headUrl = headUrl;
		
	}

	public String getTicket(){
		return ticket;
	}

	/**
	 * Resets only the kick-off flag, account and logoff flag; uid, ticket, nickname and headUrl
	 * keep their last values.
	 */
	public void clear(){
		mKickOff = false;
		account = null;
		isLogoff = true;
	}

	public void onLogout(){
		clear();
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid){
		this.uid = uid;
	}

	public int getRichWeight() {
		return richWeight;
	}

	public void setRichWeight(int richWeight) {
		this.richWeight = richWeight;
	}

	public int getRichInconIndex() {
		return richInconIndex;
	}

	public void setRichInconIndex(int richInconIndex) {
		this.richInconIndex = richInconIndex;
	}
}
