/*
 * Adds no members, so its behavior is inherited unchanged from EntryActivity.
 */
package com.welrovel.blueOcean.wxapi;

public class WXEntryActivity extends EntryActivity {
}
