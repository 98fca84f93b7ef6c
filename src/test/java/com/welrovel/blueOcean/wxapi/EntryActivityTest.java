/*
 * Checks, under Robolectric, that WeChat login and payment answers reach the app as a broadcast
 * limited to its own package. It also checks that an intent not sent through WeChat's channel
 * produces no broadcast. The answer helper plays WeChat's side: it packs a response into the SDK's
 * message arguments, sends them and builds the activity that was started. It then returns the
 * extras of the first broadcast, and each test reads them back into a response object.
 */
package com.welrovel.blueOcean.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** WeChat's part: sends the answer through the SDK's channel and opens the activity. */
    private Bundle answer(Class<? extends Activity> activity, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = activity.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(MMessageActV2.send(app, args));
        // setup runs the activity's lifecycle through onCreate, and by then the activity must have
        // marked itself finishing.
        assertTrue(Robolectric.buildActivity(activity, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
        // Taking index 0 relies on each test starting with a fresh application, so no earlier
        // broadcast is in the list.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(EntryActivity.ACTION_RESP, sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        return sent.getExtras();
    }

    @Test
    public void loginAnswerIsHandedOn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        resp.state = "state-1";
        // Rebuilding from the broadcast extras shows that code and state survived both toBundle
        // steps.
        SendAuth.Resp got = new SendAuth.Resp(answer(WXEntryActivity.class, resp));
        assertEquals("code-1", got.code);
        assertEquals("state-1", got.state);
    }

    @Test
    public void paymentAnswerIsHandedOn() {
        PayResp resp = new PayResp();
        // A cancel code checks that the error code is carried along with the payload fields.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "prepay-1";
        PayResp got = new PayResp(answer(WXPayEntryActivity.class, resp));
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.errCode);
        assertEquals("prepay-1", got.prepayId);
    }

    @Test
    public void intentNotFromWeChatIsDropped() {
        // A plain intent has no WeChat arguments, so the activity must finish without sending
        // anything.
        Intent intent = new Intent(app, WXEntryActivity.class);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
