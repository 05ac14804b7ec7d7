package com.sytarel.timeprints.network.response;

/**
 * Answer of app/qqlogin; same session data as a phone login.
 */
public class QQLoginResponse extends LoginResponse {
}
