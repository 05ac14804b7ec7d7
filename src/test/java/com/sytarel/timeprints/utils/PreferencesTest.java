/*
 * Checks two rules of the preference store: lists round-trip as JSON, and RedDotDataManager's
 * red-dot lists are built on them. It also checks which keys clearData drops and which it keeps.
 */
package com.sytarel.timeprints.utils;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.RedDotDataManager;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The preference store's rules: lists kept as JSON, and what a logout's clearData keeps. */
public class PreferencesTest extends AppTestSupport {

    @Test
    public void aListComesBackAsItWasStored() {
        // Before anything is stored, the list key reads back as an empty list and reports nothing
        // new.
        assertTrue(MySharedpreferences.getListFromJson("reddotuser").isEmpty());
        assertFalse(RedDotDataManager.hasNew("reddotuser"));

        MySharedpreferences.putListJson("reddotuser", Arrays.asList("12", "7", "30"));
        assertEquals(Arrays.asList("12", "7", "30"), MySharedpreferences.getListFromJson("reddotuser"));
        // the red dots of the message lists live on these lists
        RedDotDataManager.update(7, "reddotuser");
        assertArrayEquals(new int[]{12, 30}, RedDotDataManager.get("reddotuser"));
        assertTrue(RedDotDataManager.hasNew("reddotuser"));
    }

    @Test
    public void clearingTheDataEndsTheSessionButKeepsThePrivacyConsent() {
        MySharedpreferences.putBoolean("isInitPrivate", true);
        MySharedpreferences.putBoolean("isAgreeAgreement", true);
        MySharedpreferences.putBoolean("isLogin", true);
        MySharedpreferences.putString("TOKEN", "t");
        MySharedpreferences.putString("USERINFO", "{\"userId\":10001}");
        MySharedpreferences.putListJson("reddotsystem", Arrays.asList("1"));

        // Afterwards the two consent flags are still true, isLogin reads false, the removed
        // strings read back as "", and the red-dot list comes back empty.
        MySharedpreferences.clearData();
        assertTrue(MySharedpreferences.getBoolean("isInitPrivate"));
        assertTrue(MySharedpreferences.getBoolean("isAgreeAgreement"));
        assertFalse(MySharedpreferences.getBoolean("isLogin"));
        assertEquals("", MySharedpreferences.getString("TOKEN"));
        assertEquals("", MySharedpreferences.getString("USERINFO"));
        assertTrue(MySharedpreferences.getListFromJson("reddotsystem").isEmpty());
    }
}
