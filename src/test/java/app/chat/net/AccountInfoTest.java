/*
 * Robolectric tests for the ThirdPartyInfo factories and the PackageUtils lookups.
 */
package app.chat.net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    @Test
    public void factoriesSetThePlatformAndItsInfo() {
        ThirdPartyInfo qq = ThirdPartyInfo.createQq("u1", "o1", "小明", "男", "a.png", new QqInfo("{\"openid\":\"o1\"}"));
        // The QQ factory sets platform QQ and qqInfo and leaves wxInfo and wbInfo null, as the
        // toString output spells out.
        assertEquals("ThirdInfoEntity{unionId='u1', openId='o1', nickname='小明', sex='男', avatar='a.png', platform='QQ', "
                + "qqInfo={\"openid\":\"o1\"}, wxInfo=null, wbInfo=null}", qq.toString());
        ThirdPartyInfo wechat = ThirdPartyInfo.createWechat("u2", "o2", "小红", "2", "b.png", new WechatInfo("{}"));
        // The WeChat factory sets platform WECHAT and keeps the info's text as given.
        assertEquals("WECHAT", wechat.platform);
        assertEquals("{}", wechat.wxInfo.toString());
        assertNull(wechat.qqInfo);
    }

    @Test
    public void packageUtilsFindsInstalledAppsAndTheirVersion() {
        String own = RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(PackageUtils.isAppInstalled(own));
        // Under Robolectric the test app's own package reports version 1.0.
        assertEquals("1.0", PackageUtils.getAppVersion(own));
        assertFalse(PackageUtils.isAppInstalled("com.example.absent"));
        // An absent package gives false and an empty version string rather than an exception.
        assertEquals("", PackageUtils.getAppVersion("com.example.absent"));
    }
}
