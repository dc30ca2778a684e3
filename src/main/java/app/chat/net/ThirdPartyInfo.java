/*
 * Holds a third-party login profile: the common identity fields plus a platform tag and one
 * platform-specific info object. Each static factory builds the common part through the
 * constructor, then sets the platform string and the matching info object. toString prints every
 * field, nulls included.
 */
package app.chat.net;

public final class ThirdPartyInfo {
    public String unionId;
    public String openId;
    public String nickname;
    public String sex;
    public String avatar;
    public String platform;
    /**
     * The factories set only the info field that matches platform; the other two stay null unless
     * assigned directly.
     */
    public QqInfo qqInfo;
    public WeiboInfo wbInfo;
    public WechatInfo wxInfo;

    /**
     * Leaves platform and all three info objects null; use a factory or the setters to fill them.
     */
    public ThirdPartyInfo(String unionId, String openId, String nickName, String sex, String avatar) {
        this.unionId = unionId;
        this.openId = openId;
        this.nickname = nickName;
        this.sex = sex;
        this.avatar = avatar;
    }

    /**
     * get instance
     */
    public static ThirdPartyInfo createQq(String unionId, String openId, String nickName, String sex, String avatar, QqInfo qqInfo) {
        ThirdPartyInfo loginInfo = new ThirdPartyInfo(unionId, openId, nickName, sex, avatar);
        loginInfo.setPlatform("QQ");
        loginInfo.setQqInfo(qqInfo);
        return loginInfo;
    }

    public static ThirdPartyInfo createWechat(String unionId, String openId, String nickName, String sex, String avatar, WechatInfo wxInfo) {
        ThirdPartyInfo loginInfo = new ThirdPartyInfo(unionId, openId, nickName, sex, avatar);
        loginInfo.setPlatform("WECHAT");
        loginInfo.setWxInfo(wxInfo);
        return loginInfo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setQqInfo(QqInfo qqInfo) {
        this.qqInfo = qqInfo;
    }

    public void setWxInfo(WechatInfo wxInfo) {
        this.wxInfo = wxInfo;
    }

    @Override
    public String toString() {
        return "ThirdInfoEntity{" +
                "unionId='" + unionId + '\'' +
                ", openId='" + openId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", platform='" + platform + '\'' +
                ", qqInfo=" + qqInfo +
                ", wxInfo=" + wxInfo +
                ", wbInfo=" + wbInfo +
                '}';
    }
}
