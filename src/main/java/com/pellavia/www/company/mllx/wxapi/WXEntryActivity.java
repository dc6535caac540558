/*
 * Empty subclass of the Umeng WeChat callback activity; every behavior is inherited.
 */
package com.pellavia.www.company.mllx.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
