/*
 * Wraps one stored counselling history record, filled in through its setters, so it can be passed
 * wherever an IMMessage is expected. The IMMessage getters derive their values from a few string
 * fields. msgType picks the message type, and that type picks how attach becomes an attachment.
 * fromAccount, compared with the logged-in account, picks the direction and the peer session id,
 * while msgTimestamp and ext are parsed on each call. Status, attachment status, session type and
 * client type are fixed, and every IMMessage setter except setFromAccount discards its argument,
 * so the record cannot be changed through that interface.
 */
package com.valdaren.module_chat.model.none_chat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.valdaren.module_chat.extensions.CustomAttachParser;

import java.util.List;
import java.util.Map;

import ydk.core.utils.JsonUtils;

/**
 * 咨询历史消息记录，以IMMessage的形式提供给消息列表展示
 **/
public class CounsellingHistoryModel implements IMMessage {

    /**
     * Record key; getUuid exposes it in decimal, so a kid of 1024 gives the uuid "1024".
     */
    private long kid;
    private long recordId;
    private String sessionId;
    /**
     * Upper-case type name such as "TEXT" or "PICTURE"; both getMsgType and getAttachment read it,
     * so it must be set before either is called.
     */
    private String msgType;
    private String to;
    /**
     * Compared with NimUIKit.getAccount() to decide the direction and the session id.
     */
    private String fromAccount;
    /**
     * recordId, createUserId, lastUpdateUserId, fromClientIp, msgidClient, eventType, delFlag,
     * createDate and the fields below lastUpdateDate are read by no IMMessage method, only by
     * their own getters.
     */
    private long createUserId;
    private long lastUpdateUserId;
    /**
     * body backs getContent, attach backs getAttachment, and ext is the JSON behind
     * getRemoteExtension.
     */
    private String body;
    private String attach;
    private String ext;
    /**
     * This String has no getter of its own; the IMMessage getFromClientType returns 0 whatever it
     * holds.
     */
    private String fromClientType;
    private String fromClientIp;
    private String fromNick;
    private String msgidClient;
    private int eventType;
    private int delFlag;
    private String createDate;
    private FromUserBean fromUser;
    private ToUserBean toUser;

    private String lastUpdateDate;
    private String fromDeviceId;
    private String fromClientPort;
    /**
     * Decimal text that getTime parses on every call, so a null or non-numeric value throws
     * NumberFormatException there.
     */
    private String msgTimestamp;



    /**
     * Returns a boxed true for every instance.
     */
    public Boolean IsHistoryMsg(){
        return true;
    }
    @Override
    public String getUuid() {
        return String.valueOf(this.kid);
    }

    /**
     * Fixed at 0, independent of the fromClientType field.
     */
    @Override
    public int getFromClientType() {
        return 0;
    }

    /**
     * False for every argument, including this same object.
     */
    @Override
    public boolean isTheSame(IMMessage message) {
        return false;
    }

    @Override
    public String getSessionId() {
        // The peer account is returned as the session id: to when the logged-in account sent the
        // record, otherwise the sender account. The sessionId field is written only by its setter
        // and is never read here.
        if (fromAccount != null && fromAccount.equals(NimUIKit.getAccount())) {
            return to;
        }
        return fromAccount;
    }

    /**
     * sessionTypeEnum is declared below, but its initializer runs when the object is built and
     * nothing reassigns it, so every record reports P2P.
     */
    @Override
    public SessionTypeEnum getSessionType() {
        return sessionTypeEnum;
    }

    private SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;

    @Override
    public String getFromNick() {
        return fromNick;
    }

    /**
     * Maps the stored name to the SDK enum, e.g. "PICTURE" to image and "TIPS" to tip; any other
     * text, including lower-case "text", gives undef. A null msgType throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    @Override
    public MsgTypeEnum getMsgType() {
        MsgTypeEnum msgTypeEnum = MsgTypeEnum.undef;
        switch (msgType){
            case "TEXT":
                msgTypeEnum = MsgTypeEnum.text;
                break;
            case "PICTURE":
                msgTypeEnum = MsgTypeEnum.image;
                break;
            case "AUDIO":
                msgTypeEnum = MsgTypeEnum.audio;
                break;
            case "VIDEO":
                msgTypeEnum = MsgTypeEnum.video;
                break;
            case "CUSTOM":
                msgTypeEnum = MsgTypeEnum.custom;
                break;
            case "TIPS":
                msgTypeEnum = MsgTypeEnum.tip;
                break;
            default:
                break;
        }
        return msgTypeEnum;
    }

    /**
     * Always read; setStatus ignores its argument, so the value cannot move.
     */
    @Override
    public MsgStatusEnum getStatus() {
        return MsgStatusEnum.read;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption option) {

    }

    /**
     * No anti-spam option is kept: the setter above discards it and this getter returns null.
     */
    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {

    }

    /**
     * Out when the record's sender is the logged-in account, otherwise In, which includes the case
     * where the current account is null. Unlike getSessionId, there is no null check here, so
     * fromAccount must be set.
     */
    @Override
    public MsgDirectionEnum getDirect() {
        if (fromAccount.equals(NimUIKit.getAccount())) {
            return MsgDirectionEnum.Out;
        }
        return MsgDirectionEnum.In;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {

    }

    /**
     * Returns the stored body; setContent below does not change it.
     */
    @Override
    public String getContent() {
        return body;
    }

    @Override
    public void setContent(String content) {

    }

    /**
     * Parsed on each call: "1500000000000" gives 1500000000000L, unboxed from the Long that
     * Long.valueOf returns.
     */
    @Override
    public long getTime() {
        return Long.valueOf(msgTimestamp);
    }

    @Override
    public boolean isRemoteRead() {
        return false;
    }

    /**
     * The only IMMessage setter that stores its value; changing the account here also changes what
     * getDirect and getSessionId return.
     */
    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public String getFromAccount() {
        return this.fromAccount;
    }

    /**
     * Receipts and team acknowledgements are not tracked: the ack methods report false or 0, and
     * setMsgAck does nothing.
     */
    @Override
    public void setMsgAck() {

    }

    @Override
    public boolean hasSendAck() {
        return false;
    }

    @Override
    public boolean needMsgAck() {
        return false;
    }

    @Override
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    @Override
    public boolean isInBlackList() {
        return false;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {

    }

    /**
     * Built anew on every call, from attach, according to getMsgType. Image, audio and video use
     * the SDK attachment classes' string constructors, custom goes through CustomAttachParser, and
     * text, tip or undef records give null. A "PICTURE" record therefore returns a fresh
     * ImageAttachment each time, and setAttachment cannot replace it.
     */
    @Override
    public MsgAttachment getAttachment() {
        MsgAttachment customMessage = null;
        switch (this.getMsgType()) {
            case image:
                customMessage = new ImageAttachment(attach);
                break;
            case audio:
                customMessage = new AudioAttachment(attach);
                break;
            case video:
                customMessage = new VideoAttachment(attach);
                break;
            case custom:
                customMessage = new CustomAttachParser().parse(attach);
                break;
            default:
                break;
        }

        return customMessage;
    }

    /**
     * Null even when attach holds the raw string; that string is reached through getAttach
     * instead.
     */
    @Override
    public String getAttachStr() {
        return null;
    }

    /**
     * Fixed as transferred, so the record is always treated as having its attachment in place; the
     * setter discards changes.
     */
    @Override
    public AttachStatusEnum getAttachStatus() {
        return AttachStatusEnum.transferred;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatusEnum) {

    }

    @Override
    public void setConfig(CustomMessageConfig config) {

    }

    /**
     * Config, push payload and push content are not stored; their getters return null and their
     * setters do nothing.
     */
    @Override
    public CustomMessageConfig getConfig() {
        return null;
    }

    @Override
    public void setPushPayload(Map<String, Object> payload) {

    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public void setPushContent(String content) {

    }

    @Override
    public String getPushContent() {
        return null;
    }

    /**
     * Parsed from the ext JSON string by JsonUtils on every call; setRemoteExtension below does
     * not write back to ext.
     */
    @Override
    public Map<String, Object> getRemoteExtension() {
        return JsonUtils.toMap(ext);
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {

    }

    /**
     * No local extension is kept; the getter returns null and the setter discards its argument.
     */
    @Override
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {

    }

    /**
     * The push option, client anti-spam flag and forced upload flag are all dropped.
     */
    @Override
    public void setMemberPushOption(MemberPushOption option) {

    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return null;
    }

    @Override
    public void setClientAntiSpam(boolean enable) {

    }

    @Override
    public void setForceUploadFile(boolean forceUploadFile) {

    }

    /**
     * Plain accessors for the record fields follow. msgType and sessionId have setters only,
     * because the IMMessage getters compute their own values.
     */
    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFromClientIp() {
        return fromClientIp;
    }

    public void setFromClientIp(String fromClientIp) {
        this.fromClientIp = fromClientIp;
    }

    public String getFromClientPort() {
        return fromClientPort;
    }

    public void setFromClientPort(String fromClientPort) {
        this.fromClientPort = fromClientPort;
    }

    public String getFromDeviceId() {
        return fromDeviceId;
    }

    public void setFromDeviceId(String fromDeviceId) {
        this.fromDeviceId = fromDeviceId;
    }

    /**
     * Pairs with the IMMessage getFromNick above, which returns this value unchanged.
     */
    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    public long getKid() {
        return kid;
    }

    public void setKid(long kid) {
        this.kid = kid;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public long getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(long lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String getMsgTimestamp() {
        return msgTimestamp;
    }

    public void setMsgTimestamp(String msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    /**
     * The text stored here decides getMsgType and getAttachment; only the upper-case names in that
     * switch map to a known type.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgidClient() {
        return msgidClient;
    }

    public void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ToUserBean getToUser() {
        return toUser;
    }

    public void setToUser(ToUserBean toUser) {
        this.toUser = toUser;
    }

    /**
     * Sender profile held as a plain bean; no IMMessage method reads it, so it reaches callers
     * only through getFromUser.
     */
    public static class FromUserBean {

        private long userId;
        private int vestFlag;
        private String userName;
        private String userNickName;
        private String userBgImg;
        private String userImg;
        /**
         * Kept as text; nothing in this class parses the birthday.
         */
        private String userBirthday;
        private String constellation;
        private String livingPlace;
        private int userGenders;
        private String userSignature;
        /**
         * Null until setRoles is called; it holds whatever list is passed, without a copy made
         * here.
         */
        private List<RolesBean> roles;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getVestFlag() {
            return vestFlag;
        }

        public void setVestFlag(int vestFlag) {
            this.vestFlag = vestFlag;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getUserBgImg() {
            return userBgImg;
        }

        public void setUserBgImg(String userBgImg) {
            this.userBgImg = userBgImg;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getLivingPlace() {
            return livingPlace;
        }

        public void setLivingPlace(String livingPlace) {
            this.livingPlace = livingPlace;
        }

        public int getUserGenders() {
            return userGenders;
        }

        public void setUserGenders(int userGenders) {
            this.userGenders = userGenders;
        }

        public String getUserSignature() {
            return userSignature;
        }

        public void setUserSignature(String userSignature) {
            this.userSignature = userSignature;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        /**
         * Role name paired with its display title, both kept as given.
         */
        public static class RolesBean {

            private String role;
            private String roleTitle;

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getRoleTitle() {
                return roleTitle;
            }

            public void setRoleTitle(String roleTitle) {
                this.roleTitle = roleTitle;
            }
        }
    }

    /**
     * Has the same fields as FromUserBean but belongs to the receiver and uses its own RolesBeanX
     * type, so a role list from one bean cannot be assigned to the other.
     */
    public static class ToUserBean {

        private long userId;
        private int vestFlag;
        private String userName;
        private String userNickName;
        private String userBgImg;
        private String userImg;
        private String userBirthday;
        private String constellation;
        private String livingPlace;
        private int userGenders;
        private String userSignature;
        /**
         * Null until setRoles is called, as in FromUserBean.
         */
        private List<RolesBeanX> roles;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getVestFlag() {
            return vestFlag;
        }

        public void setVestFlag(int vestFlag) {
            this.vestFlag = vestFlag;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getUserBgImg() {
            return userBgImg;
        }

        public void setUserBgImg(String userBgImg) {
            this.userBgImg = userBgImg;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getLivingPlace() {
            return livingPlace;
        }

        public void setLivingPlace(String livingPlace) {
            this.livingPlace = livingPlace;
        }

        public int getUserGenders() {
            return userGenders;
        }

        public void setUserGenders(int userGenders) {
            this.userGenders = userGenders;
        }

        public String getUserSignature() {
            return userSignature;
        }

        public void setUserSignature(String userSignature) {
            this.userSignature = userSignature;
        }

        public List<RolesBeanX> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBeanX> roles) {
            this.roles = roles;
        }

        /**
         * Has the same shape as RolesBean but is a separate type, used only by ToUserBean.
         */
        public static class RolesBeanX {

            private String role;
            private String roleTitle;

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getRoleTitle() {
                return roleTitle;
            }

            public void setRoleTitle(String roleTitle) {
                this.roleTitle = roleTitle;
            }
        }
    }


}
