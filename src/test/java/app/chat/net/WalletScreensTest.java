/*
 * Robolectric tests drive the paper-detail and wallet screens against a local ChatServer that each
 * test starts in setUp and stops in tearDown, so every test sees fresh server data. The
 * paperDetail helper builds the detail activity with a serial number and runs it through setup.
 * The tests then wait until the server's answer has reached the views before they assert anything,
 * and the first test also checks that a later local change to a bound field is applied only when
 * the binding is flushed.
 */
package app.chat.net;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.oblaria.wallet.feature.paperdetail.PaperDetailActivity;
import com.oblaria.wallet.R;
import com.oblaria.wallet.feature.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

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
     * Passes the serial number in the "serialnumber" extra and runs the full setup. The tests
     * expect "R20240001" to exist on the server and "R0" not to.
     */
    private static PaperDetailActivity paperDetail(String serialnumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperDetailActivity.class).putExtra("serialnumber", serialnumber);
        return Robolectric.buildActivity(PaperDetailActivity.class, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paperDetailBindsTheRedPacketInfoAndLaterChanges() throws Exception {
        PaperDetailActivity activity = paperDetail("R20240001");
        Drawable back = ((Toolbar) activity.findViewById(R.id.titleBar)).getNavigationIcon();
        // Native graphics mode makes drawing real, so the pixel read at the centre of the
        // navigation icon shows its actual colour. The bitmap takes the icon's intrinsic size so
        // the whole icon is drawn into it.
        Bitmap arrow = Bitmap.createBitmap(back.getIntrinsicWidth(), back.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        back.setBounds(0, 0, arrow.getWidth(), arrow.getHeight());
        back.draw(new Canvas(arrow));
        assertEquals(Color.WHITE, arrow.getPixel(arrow.getWidth() / 2, arrow.getHeight() / 2));
        ActivityPaperDetailBinding binding = activity.binding;
        // The title comes from the server asynchronously, so the subtitle check and everything
        // after it rely on this wait having succeeded first.
        TestServer.waitFor(() -> "张伟的红包".equals(binding.tvTitle.getText().toString()));
        assertEquals("恭喜发财，大吉大利", binding.tvSubtitle.getText().toString());

        // Setting the observable only schedules a rebind, which hasPendingBindings proves. The
        // test then flushes it with executePendingBindings and checks that the title from the
        // server is left untouched.
        activity.subtitle.set("已领完");
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("已领完", binding.tvSubtitle.getText().toString());
        assertEquals("张伟的红包", binding.tvTitle.getText().toString());

        // The navigation button has no id, so every ImageButton child of the toolbar is clicked,
        // and the screen must then be finishing.
        Toolbar bar = activity.findViewById(R.id.titleBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paperDetailOfAnUnknownPacketShowsTheServersMessage() throws Exception {
        paperDetail("R0");
        // Only a toast is asserted: for an unknown serial the server's refusal text is expected to
        // reach the user unchanged.
        TestServer.waitFor(() -> "红包不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletShowsTheBalanceAndItsRows() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WalletActivityBinding binding = activity.binding;
        // The balance is server data, so waiting on it also means the binding has been filled
        // before the rest of the views are checked.
        TestServer.waitFor(() -> "128.50".equals(binding.balanceText.getText().toString()));
        assertSame(activity, binding.mActivity);
        assertEquals("提现", binding.actionText.getText().toString());
        assertTrue(binding.layoutRecharge.isShown() && binding.layoutRecord.isShown() && binding.layoutBank.isShown());
    }
}
