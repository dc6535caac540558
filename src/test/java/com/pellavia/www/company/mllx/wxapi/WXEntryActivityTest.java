/*
 * Starts WXEntryActivity with an Intent that carries a successful SendMessageToWX response, and
 * checks that the activity is already finishing after onCreate alone has run.
 */
package com.pellavia.www.company.mllx.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * WeChat answers a share at the app's WXEntryActivity: the screen takes the answer and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatCallbackCloses() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = "webpage1";
        Bundle answer = new Bundle();
        // toBundle writes the response's fields, such as the error code and transaction, into the
        // Bundle, so the Intent's extras carry them as a WeChat callback would.
        resp.toBundle(answer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
    }
}
