/*
 * Checks, under Robolectric, how a history group message built from a WxGroupMsgResp.DataBean gets
 * its list type, content, avatar and its name and sender flags from the bean's fields. Each test
 * builds its messages through msg. That helper varies only f, ct, sendbysys and sysmsgkey and
 * fixes every other field, so the expected strings below follow from those fixed values.
 */
package com.base.chat.feature.session.group.fragment.msg;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryGroupMsgTest {

    /**
     * Builds a message that differs only in f, ct, sendbysys and sysmsgkey. The tests expect f
     * 10001, equal to the first constructor string, to mark the message as the user's own, and f
     * 10002 to mark it as someone else's. tonicks holds two names separated by a comma, c is the
     * raw text, and info is an empty MediaInfo.
     */
    private static HistoryGroupMsg msg(int f, int ct, int sendbysys, String sysmsgkey) {
        WxGroupMsgResp.DataBean bean = new WxGroupMsgResp.DataBean();
        bean.f = f;
        bean.ct = ct;
        bean.sendbysys = sendbysys;
        bean.sysmsgkey = sysmsgkey;
        bean.opernick = "小明";
        bean.tonicks = "李娜,王芳";
        bean.c = "原文";
        bean.avatar = "/a.png";
        bean.info = new MediaInfo();
        return new HistoryGroupMsg(bean, "10001", "小明", "30001");
    }

    @Test
    public void tipsUseTheirTemplateOrRawTextAndHideNameAndAvatar() {
        // A system message (sendbysys 1) with key join is expected to become a tip. Its text fills
        // the key's template with the tonicks names, with the comma turned into 、. This holds even
        // though ct 8 would otherwise give a mixed media message.
        HistoryGroupMsg tip = msg(10002, 8, 1, "join");
        assertEquals(TmdMsgType.tip, tip.getMsgType());
        assertEquals("你邀请李娜、王芳加入了群聊", tip.getContent());
        assertNull(tip.getAvatar());
        assertFalse(tip.isShowName());
        // A key with no template is expected to fall back to the raw c text.
        assertEquals("原文", msg(10002, 1, 1, "nokey").getContent());
    }

    @Test
    public void typeAndContentFollowCtAndSenderChecksCompareUids() {
        // With sendbysys 0, ct 8 is expected to give the mixed image, video and text type, whose
        // content object is the bean's MediaInfo rather than text.
        HistoryGroupMsg mixed = msg(10002, 8, 0, null);
        assertEquals(TmdMsgType.imageMixVideoTxt, mixed.getMsgType());
        assertTrue(mixed.getContentObj() instanceof MediaInfo);
        assertTrue(mixed.isShowName() && !mixed.isSendMsg());
        // Only the tail is checked, so the avatar may carry a prefix before the bean's relative
        // path.
        assertTrue(mixed.getAvatar().endsWith("/a.png"));
        assertNull(mixed.getReplyContent());

        // ct 99 matches no known type. f 10001 matches the constructor's first string, so this
        // message counts as sent and shows no name.
        HistoryGroupMsg unknown = msg(10001, 99, 0, null);
        assertSame(TmdMsgType.unknown, unknown.getMsgType());
        assertNull(unknown.getContentObj());
        assertTrue(unknown.isSendMsg());
        assertFalse(unknown.isShowName());
        // After the setters, type and content are expected to follow the new ct and content rather
        // than the values given at construction.
        unknown.setCt(1);
        unknown.setContent("新");
        assertEquals(TmdMsgType.text, unknown.getMsgType());
        assertEquals("新", unknown.getContentObj());
    }

    @Test
    public void aBlogCarriesItsContent() {
        // ct 10 is expected to give the blog type, whose content object is the raw c text.
        HistoryGroupMsg blog = msg(10002, 10, 0, null);
        assertEquals(TmdMsgType.blog, blog.getMsgType());
        assertEquals("原文", blog.getContentObj());
    }
}
