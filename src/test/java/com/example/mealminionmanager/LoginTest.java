/*
 * Signs in through LoginActivity against the backend process Robot starts once per class and
 * checks three outcomes. A good login stores the token, restaurant id and staff id, finishes the
 * form and starts TabActivity, and a later launch goes straight to the tabs. A wrong password
 * shows a toast and leaves the form usable. An empty field is refused before anything is sent.
 */
package com.example.mealminionmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: signing in from LoginActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        Robot.startBackend();
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start;
        // it gives null when no activity was started, which the null checks below rely on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signInKeepsTheTokenOpensTheTabsAndIsRemembered() {
        LoginActivity login = Robot.typeAndSignIn("manager", "manager123");
        // The reply arrives asynchronously, so the main looper is run until the activity finishes.
        Robot.idleUntil("the sign-in", login::isFinishing);

        assertEquals(TabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserHelper.getToken().isEmpty());
        assertFalse(UserHelper.getRestaurantId().isEmpty());
        assertFalse(UserHelper.getStaff_id().isEmpty());

        // The next start skips the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This second launch finds the token stored by the sign-in above, so it finishes during
        // setup instead of showing the form.
        assertTrue(again.isFinishing());
        // A null button means no view with that id exists, so the form's layout was never shown.
        assertNull(again.findViewById(R.id.signInButton));
        assertEquals(TabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStays() {
        LoginActivity login = Robot.typeAndSignIn("manager", "not-the-password");
        Robot.idleUntil("the refusal", () -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertTrue(login.findViewById(R.id.signInButton).isEnabled());
        // An empty token shows that nothing from the refused sign-in was stored.
        assertTrue(UserHelper.getToken().isEmpty());
    }

    @Test
    public void anEmptyFieldShowsAMessageAndSendsNothing() {
        // No wait here, because the empty-field check and its toast happen during the click
        // itself.
        LoginActivity login = Robot.typeAndSignIn("manager", "");

        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast());
        // The button is turned off only while a request is under way.
        assertTrue(login.findViewById(R.id.signInButton).isEnabled());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }
}
