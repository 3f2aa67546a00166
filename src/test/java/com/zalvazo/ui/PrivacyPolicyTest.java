/*
 * Checks the PrivacyPolicy screen in two states. Online, it loads the policy page in a WebView
 * with the progress bar showing; back walks the WebView history before closing, and the toolbar
 * arrow finishes the screen. Offline, it loads nothing and shows an internet dialog whose positive
 * button opens the system settings.
 */
package com.zalvazo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;

import com.zalvazo.R;
import com.zalvazo.TestSupport;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    private static final String PAGE = "https://app-host.example/privacy_policy.html";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlineLoadsPageBackWalksHistoryArrowCloses() {
        PrivacyPolicy page = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(page.webView).pushEntryToHistory(PAGE);
        shadowOf(page.webView).pushEntryToHistory("http://127.0.0.1/terms.html");
        // With two history entries, back returns to the previous page instead of finishing, and
        // goBack is called exactly once.
        page.onBackPressed();
        assertEquals(PAGE, page.webView.getUrl());
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        ArrayList<View> arrow = new ArrayList<>();
        // The arrow is found through the toolbar's own navigation content description.
        page.toolbar.findViewsWithText(arrow, page.toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void offlineShowsInternetDialog() {
        TestSupport.offline(app);
        PrivacyPolicy page = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.internet_title), shadowOf(dialog).getTitle().toString());
        // Offline, no URL is loaded and the progress bar is gone. The positive button then starts
        // the android.settings.SETTINGS action.
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(0);
        assertEquals("android.settings.SETTINGS", shadowOf(page).getNextStartedActivity().getAction());
    }
}
