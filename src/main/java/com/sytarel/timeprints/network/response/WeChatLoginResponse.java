package com.sytarel.timeprints.network.response;

/**
 * Answer of app/wxlogin; same session data as a phone login.
 */
public class WeChatLoginResponse extends LoginResponse {
}
