package com.sytarel.timeprints.network.response;

/**
 * Answer of app/wblogin; same session data as a phone login.
 */
public class WeiboLoginResponse extends LoginResponse {
}
