/*
 * Exercises MainActivity on seeded channels. The category dialog filters the channel grid and
 * marks the chosen category. A channel tap opens whichever player a drawer toggle has picked, and
 * the drawer and toolbar lead to the privacy policy and search screens. setUp resets TestSupport,
 * seeds the database, then waits until the grid holds all eight channels, so each test starts from
 * the unfiltered grid.
 */
package com.zalvazo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvazo.R;
import com.zalvazo.TestSupport;

import app.ui.dialogs.CategoryDialog;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ViewGroup grid;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.seed(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.recycler_view_channels);
        TestSupport.idleUntil(() -> grid.getChildCount() == 8);
    }

    private static String name(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.text_view_channel_name)).getText().toString();
    }

    @Test
    public void categoryPickShowsOnlyItsChannels() throws Exception {
        assertEquals("News One", name(grid, 0));
        assertEquals("Classic Films", name(grid, 7));
        main.findViewById(R.id.text_view_category).performClick();
        // Opening the category dialog also sends a CLOSE_PIP broadcast, the same action
        // PlayerActivity finishes on.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "CLOSE_PIP".equals(i.getAction())));
        assertTrue(main.categoryDialog.V());
        ViewGroup list = main.categoryDialog.categoryList;
        TestSupport.idleUntil(() -> list.getChildCount() == 4);
        // Before any pick, the first category, All, is drawn in the selected colour.
        assertEquals(app.getColor(R.color.selected), color(list, 0));
        // Picking index 2, Sports, narrows the grid from 8 channels to 3, renames the header and
        // dismisses the dialog.
        list.getChildAt(2).performClick();
        TestSupport.idleUntil(() -> grid.getChildCount() == 3);
        assertEquals("Sport Live", name(grid, 0));
        assertEquals("Sports", ((TextView) main.findViewById(R.id.text_view_category)).getText().toString());
        assertFalse(main.categoryDialog.V());
        main.findViewById(R.id.text_view_category).performClick();
        ViewGroup again = main.categoryDialog.categoryList;
        TestSupport.idleUntil(() -> again.getChildCount() == 4);
        // The reopened dialog marks the current pick, index 2, and no longer marks index 0.
        assertEquals(app.getColor(R.color.selected), color(again, 2));
        assertNotEquals(app.getColor(R.color.selected), color(again, 0));
        // Cancelling dismisses the dialog without touching the filter, so the grid keeps its 3
        // channels.
        main.categoryDialog.cancelView.performClick();
        assertFalse(main.categoryDialog.V());
        assertEquals(3, grid.getChildCount());
        // Rotation or a restore rebuilds the dialog through its no-argument constructor.
        CategoryDialog rebuilt = CategoryDialog.class.getConstructor().newInstance();
        // The rebuilt dialog gets no arguments, yet it still loads all 4 categories once shown
        // with P0.
        rebuilt.P0(main.y(), "category");
        TestSupport.idleUntil(() -> rebuilt.categoryList.getChildCount() == 4);
    }

    private static int color(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.text_view_category_name)).getCurrentTextColor();
    }

    @Test
    public void channelOpensPlayerChosenByPreference() {
        // Child 4 is Football TV, channel 5 in category 2, and its name, ids, format and stream
        // URL all reach the player as extras.
        grid.getChildAt(4).performClick();
        Intent old = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivityOld.class.getName(), old.getComponent().getClassName());
        assertEquals("Football TV", old.getStringExtra("channel_name"));
        assertEquals(5L, old.getLongExtra("channel_id", -1));
        assertEquals(2L, old.getLongExtra("category_id", -1));
        assertEquals("m3u8", old.getStringExtra("video_format"));
        assertTrue(old.getStringExtra("streaming_url").endsWith("/index.m3u8"));
        TextView choice = main.findViewById(R.id.text_view_player_choice);
        // The preference starts as player_old, which is why the first tap opened
        // PlayerActivityOld.
        assertEquals(app.getString(R.string.player_old), choice.getText().toString());
        main.drawerLayout.openDrawer();
        // Tapping the choice flips it to player_new and hides the drawer the choice sits in.
        choice.performClick();
        assertEquals(app.getString(R.string.player_new), choice.getText().toString());
        assertEquals(View.GONE, ((View) choice.getParent()).getVisibility());
        grid.getChildAt(4).performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second tap flips it back, so the preference toggles between the two players.
        choice.performClick();
        grid.getChildAt(4).performClick();
        assertEquals(PlayerActivityOld.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemOpensPrivacyPolicy() {
        // The drawer is found as the parent of its privacy policy item and stays hidden until the
        // toolbar's menu button is tapped.
        View drawer = (View) main.findViewById(R.id.text_view_privacy_policy).getParent();
        assertEquals(View.GONE, drawer.getVisibility());
        ArrayList<View> nav = new ArrayList<>();
        // The navigation button is found by its content description, the menu string, rather than
        // by an id.
        main.findViewById(R.id.toolbar).findViewsWithText(nav, app.getString(R.string.menu),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        nav.get(0).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        main.findViewById(R.id.text_view_privacy_policy).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing a drawer item hides the drawer again as the privacy policy opens.
        assertEquals(View.GONE, drawer.getVisibility());
        main.findViewById(R.id.image_button_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
