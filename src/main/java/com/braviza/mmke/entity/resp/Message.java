/*
 * Holds one chat message, with its kind, direction and delivery state kept as int codes and its
 * time as a long. Text and image share the object, and msgType tells which of msgText and msgImg
 * the message is. A new instance has sendStatus 0, so it reads as sending until its status is set.
 */
package com.braviza.mmke.entity.resp;

/**
 * One chat message: msgType 1 text, 2 image; sendType 1 sent by this user;
 * sendStatus 0 sending, 1 sent, 2 failed; sentTime in milliseconds.
 */
public class Message {

    private String msgId;
    /**
     * msgType starts at 0, which matches neither 1 nor 2, so a message whose type is never set is
     * neither text nor image.
     */
    private int msgType;
    /**
     * Any sendType other than 1, including the default 0, marks a message not sent by this user.
     */
    private int sendType;
    private int sendStatus;
    private String msgText;
    private String msgImg;
    private String avatar;
    /**
     * read is a primitive boolean, so a message whose flag is never set reads as unread.
     */
    private boolean read;
    /**
     * sentTime counts milliseconds, so a message sent 1.5 seconds later holds 1500 more. As a
     * primitive it is 0, not null, when unset.
     */
    private long sentTime;

    public Message() {
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getMsgImg() {
        return msgImg;
    }

    public void setMsgImg(String msgImg) {
        this.msgImg = msgImg;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
