package com.sytarel.timeprints.network.response;

/**
 * Answer of app/regist; same session data as a login.
 */
public class RegistResponse extends LoginResponse {
}
