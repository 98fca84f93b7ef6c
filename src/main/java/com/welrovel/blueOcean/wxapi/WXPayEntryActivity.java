/*
 * Declares no members; all of its behavior is inherited from EntryActivity.
 */
package com.welrovel.blueOcean.wxapi;

public class WXPayEntryActivity extends EntryActivity {
}
