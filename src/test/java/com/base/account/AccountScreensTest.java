/*
 * Robolectric tests run the account screens against a local ChatServer that is started fresh for
 * each test: register, bind email, password retrieval, third-party phone binding, unregister, the
 * protocol box and the third-party login row. Helpers find the current step fragment in
 * R.id.container, type into R.id.input and click R.id.button, and confirm unregistering through
 * the latest dialog. Server calls are asynchronous, so each test waits on a visible outcome with
 * TestServer.waitFor. It then reads back the server's JSON state, meaning its "user" object and
 * its "accounts" list, to prove what was stored. The server starts with a single account, which
 * the tests treat as the owner of 13800138000.
 */
package com.base.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.base.account.feature.register.RegisterActivity;
import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.base.account.feature.t_bind_phone.TBindPhoneActivity;
import com.base.account.feature.unregister.UnregisterActivity;
import com.base.account.widget.ProtocolView;
import com.base.account.widget.ThirdPartyLoginView;
import com.base.chat.feature.main.MainActivity;
import com.google.gson.JsonObject;
import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.net.BindEmailFragment;
import app.chat.net.BindPhoneFragment;
import app.chat.net.RegisterFragment;
import app.chat.net.ResetPwdFragment;
import app.chat.net.RetrievePwdFragment;
import app.chat.net.TestServer;
import app.chat.net.UnregisterFragment;
import app.chat.net.VerifyFragment;
import app.chat.server.ChatServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The retrieve-password, bind-phone and unregister activities swap their step fragments in
     * R.id.container, so this returns whichever step is current.
     */
    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Every single-field step uses this helper. The text goes into R.id.input before R.id.button
     * is clicked, so the click always submits the new value.
     */
    private static void submit(Fragment page, String text) {
        ((EditText) page.requireView().findViewById(R.id.input)).setText(text);
        page.requireView().findViewById(R.id.button).performClick();
    }

    /**
     * The password is filled in first because submit ends with the button click.
     */
    private static void register(RegisterFragment page, String loginname, String pwd) {
        ((EditText) page.requireView().findViewById(R.id.password)).setText(pwd);
        submit(page, loginname);
    }

    /**
     * Unregistering takes two clicks: the page button opens a dialog, and only that dialog's
     * confirm button goes on.
     */
    private static void confirmUnregister(Activity activity) {
        activity.findViewById(R.id.button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
    }

    @Test
    public void registerWithAPhoneSignsInANewAccountAndOpensTheMainScreen() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The protocol box starts unticked, so it is ticked first. Without this, registration
        // stops at the agreement toast.
        activity.registerFragment.requireView().findViewById(R.id.checkBox).performClick();
        register(activity.registerFragment, "13911112222", "pwd1");
        TestServer.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.state.getAsJsonObject("user");
        assertEquals("13911112222", user.get("phone").getAsString());
        // The test expects the new account to get id 10006 and to be both the session user and an
        // entry in the accounts list.
        assertEquals(10006, user.get("id").getAsInt());
        assertTrue(server.list("accounts").contains(user));
    }

    @Test
    public void bindEmailRegistersWithTheEmailAddress() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The email page is opened through the activity rather than through its link, and its own
        // protocol box has to be ticked as well.
        activity.showBindEmail();
        activity.bindEmailFragment.requireView().findViewById(R.id.checkBox).performClick();
        register(activity.bindEmailFragment, "xm@example.com", "pwd1");
        TestServer.waitFor(activity::isFinishing);
        assertEquals("xm@example.com", server.state.getAsJsonObject("user").get("email").getAsString());
    }

    @Test
    public void registerRefusesAMissingOrMalformedFieldAnUntickedBoxAndATakenPhone() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row holds a login name, a password and the expected toast. The rows run in order:
        // an empty phone, a 7-digit phone, an empty password, then valid fields with the box still
        // unticked. Each row therefore proves that one check fires before the next.
        String[][] cases = {{"", "pwd1", "请输入手机号"}, {"1391111", "pwd1", "手机号格式不正确"}, {"13911112222", "", "请输入密码"},
                {"13911112222", "pwd1", "请阅读并同意《用户协议》和《隐私政策》"}};
        for (String[] wrong : cases) {
            register(activity.registerFragment, wrong[0], wrong[1]);
            assertEquals(wrong[2], ShadowToast.getTextOfLatestToast());
        }
        // The email page validates its address on its own, so a bare "xm@" is refused. The count
        // of 1 proves that none of these attempts created an account.
        register(activity.bindEmailFragment, "xm@", "pwd1");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("accounts").size());

        // Only now is the box ticked, so this request reaches the server, which refuses
        // 13800138000 as already registered. The screen must stay open.
        activity.registerFragment.requireView().findViewById(R.id.checkBox).performClick();
        register(activity.registerFragment, "13800138000", "pwd1");
        TestServer.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerSwitchesToBindEmailAndBackAndSendsResultsToThePageShown() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(RegisterActivity.ShowPage.REGISTER, activity.showPage);
        assertTrue(activity.registerFragment.isVisible() && activity.bindEmailFragment.isHidden());

        // The link on each page flips showPage and hides the other fragment, so two clicks bring
        // the register page back.
        activity.registerFragment.requireView().findViewById(R.id.link).performClick();
        assertEquals(RegisterActivity.ShowPage.BIND_EMAIL, activity.showPage);
        assertTrue(activity.bindEmailFragment.isVisible() && activity.registerFragment.isHidden());
        activity.bindEmailFragment.requireView().findViewById(R.id.link).performClick();
        assertTrue(activity.registerFragment.isVisible() && activity.bindEmailFragment.isHidden());

        List<String> results = new ArrayList<>();
        // Both fragments are replaced by subclasses that log their name and the request code, so
        // the log shows which page the activity forwards each result to. Request 1 goes to the
        // register page while showPage is REGISTER, and request 2 goes to the email page after
        // showPage is switched.
        activity.registerFragment = new RegisterFragment() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                results.add("register " + requestCode);
            }
        };
        activity.bindEmailFragment = new BindEmailFragment() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                results.add("email " + requestCode);
            }
        };
        activity.onActivityResult(1, 0, null);
        activity.showPage = RegisterActivity.ShowPage.BIND_EMAIL;
        activity.onActivityResult(2, 0, null);
        assertEquals("[register 1, email 2]", results.toString());
    }

    @Test
    public void retrievePasswordGoesThroughThreeStepsAndResetsOnTheServer() throws Exception {
        RetrievePwdActivity activity = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        assertTrue(shown(activity) instanceof RetrievePwdFragment);
        // Each submit moves to the next step: the phone, then verification code 2468, then the new
        // password. The instanceof checks prove the step changed after every click.
        submit(shown(activity), "13800138000");
        assertTrue(shown(activity) instanceof VerifyFragment);
        submit(shown(activity), "2468");
        assertTrue(shown(activity) instanceof ResetPwdFragment);
        submit(shown(activity), "newpwd");
        TestServer.waitFor(activity::isFinishing);
        // The new password is written to the first entry of accounts, the account that owns
        // 13800138000.
        assertEquals("newpwd", server.list("accounts").get(0).getAsJsonObject().get("pwd").getAsString());
    }

    @Test
    public void resetOfAnUnknownAccountShowsTheRefusal() throws Exception {
        RetrievePwdActivity activity = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        // This jumps straight to the reset step with a phone that no account owns, so the server
        // refuses and the screen stays open.
        activity.showResetStep("13911112222", "2468");
        submit(shown(activity), "newpwd");
        TestServer.waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindPhoneRefusesBackWhileSendingThenOpensTheMainScreen() throws Exception {
        TBindPhoneActivity activity = Robolectric.buildActivity(TBindPhoneActivity.class).setup().get();
        assertTrue(shown(activity) instanceof BindPhoneFragment && activity.bindPhoneFragment.isVisible());
        submit(activity.bindPhoneFragment, "13900000000");
        // The back press comes right after submitting, before the server has answered, so the
        // screen must refuse to close. Once the answer arrives, it finishes by itself and opens
        // the main screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        TestServer.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000000", server.state.getAsJsonObject("user").get("phone").getAsString());
    }

    @Test
    public void bindPhoneRefusesThePhoneOfTheSessionsOwnAccountAndAllowsBackAgain() throws Exception {
        // The first activity binds 13900000000 to the session's account, so a second attempt with
        // the same number is refused. After that refusal, back is accepted again.
        TBindPhoneActivity first = Robolectric.buildActivity(TBindPhoneActivity.class).setup().get();
        submit(first.bindPhoneFragment, "13900000000");
        TestServer.waitFor(first::isFinishing);
        TBindPhoneActivity activity = Robolectric.buildActivity(TBindPhoneActivity.class).setup().get();
        submit(activity.bindPhoneFragment, "13900000000");
        TestServer.waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unregisterAsksOnceMoreThenDeletesTheAccountAndOpensTheRegisterScreen() throws Exception {
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        assertTrue(shown(activity) instanceof UnregisterFragment);
        // After the dialog is confirmed, the server deletes the only account, a toast tells the
        // user, and the register screen opens.
        confirmUnregister(activity);
        TestServer.waitFor(activity::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.list("accounts").size());
    }

    @Test
    public void unregisterShowsTheRefusalOfAMissingAccount() throws Exception {
        // Removing the only account before the screen opens makes the confirmed request fail with
        // the server's refusal, so the screen stays open.
        server.list("accounts").remove(0);
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        confirmUnregister(activity);
        TestServer.waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void protocolBoxTogglesAndLinksOpenTheServedPages() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ProtocolView protocol = activity.registerFragment.requireView().findViewById(R.id.protocol);
        // The observable checked flag and the checkbox's selected state must stay in step. Two
        // clicks prove that they flip together and then flip back.
        assertFalse(protocol.checked.get() || protocol.binding.checkBox.isSelected());
        protocol.binding.checkBox.performClick();
        assertTrue(protocol.checked.get() && protocol.binding.checkBox.isSelected());
        protocol.binding.checkBox.performClick();
        assertFalse(protocol.checked.get() || protocol.binding.checkBox.isSelected());

        ShadowActivity shadow = shadowOf(activity);
        // Both links open the browser activity with a "url" extra built from the server's base
        // URL, so the pages shown are the ones this server serves.
        protocol.findViewById(R.id.userAgreement).performClick();
        Intent agreement = shadow.getNextStartedActivity();
        assertEquals(TmdBrowserActivity.class.getName(), agreement.getComponent().getClassName());
        protocol.findViewById(R.id.privacy).performClick();
        assertEquals(server.baseUrl() + "/appinsert/privacy.html", shadow.getNextStartedActivity().getStringExtra("url"));

        // The agreement intent is replayed into a real browser activity. The first child of its
        // content view is the WebView, and that view's last loaded URL proves the extra was read.
        Activity browser = Robolectric.buildActivity(TmdBrowserActivity.class, agreement).setup().get();
        WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.baseUrl() + "/appinsert/useragreement.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void thirdPartyLoginOnTheRegisterScreenSignsInWithThePlatformIdentity() throws Exception {
        RegisterActivity host = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ThirdPartyLoginView view = host.findViewById(R.id.thirdPartyLogin);
        assertEquals(View.VISIBLE, view.getVisibility());
        for (View platform : new View[]{view.binding.firstPlatform, view.binding.secondPlatform}) {
            // Both platform buttons are checked for the same stroke colour on their rounded
            // background.
            assertEquals(Color.parseColor("#A3C6F9"), shadowOf((GradientDrawable) platform.getBackground()).getStrokeColor());
        }

        // The first platform's sign-in result is stored in the social_sdk preferences before the
        // click. The server then records its nickname on the session user, and the next screen
        // started is phone binding.
        host.getSharedPreferences("social_sdk", 0).edit().putString("qq", "{\"openid\":\"q1\",\"nickname\":\"QQ友\"}").commit();
        view.binding.firstPlatform.performClick();
        TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(TBindPhoneActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("QQ友", server.state.getAsJsonObject("user").get("nick").getAsString());

        // With no preference entry for the second platform, the failure toast is already showing
        // without any wait.
        view.binding.secondPlatform.performClick();
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());

        // An account already linked to the second platform's identity w1, with a phone, is added.
        // Signing in as w1 then skips phone binding and opens the main screen directly.
        JsonObject bound = new JsonObject();
        bound.addProperty("third", "WECHAT:w1");
        bound.addProperty("phone", "13900000000");
        server.list("accounts").add(bound);
        host.getSharedPreferences("social_sdk", 0).edit().putString("wechat", "{\"openid\":\"w1\"}").commit();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.binding.secondPlatform.performClick();
        TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
