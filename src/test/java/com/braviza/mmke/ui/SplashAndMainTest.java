/*
 * Tests the first start and the main screen. A launch without prior consent shows the splash
 * notice, whose two links open web pages, and the choice to agree or cancel decides whether main
 * opens or the app closes. Once agreed, consent is remembered across a close. Main keeps each
 * bottom tab's fragment, and leaving takes two backs.
 */
package com.braviza.mmke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braviza.mmke.AppTest;
import com.braviza.mmke.ui.home.HomeFragment;
import com.braviza.mmke.ui.home.MainActivity;
import com.braviza.mmke.ui.my.MyFragment;
import com.braviza.mmke.ui.search.SearchFragment;
import com.braviza.mmke.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Real text measures, as in the start, so that a tap finds the link inside the notice. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashAndMainTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensMain() {
        // No agreed() call here, so the launch must stop at the splash screen.
        phone.launch();
        assertEquals(SplashActivity.class, phone.top().getClass());
        phone.tap("《用户协议》");
        assertTrue(phone.screen().contains("web: https://vendor.example/yhxy.html"));
        phone.back().tap("隐私政策");
        assertTrue(phone.screen().contains("web: https://vendor.example/yszc.html"));
        phone.back();
        phone.tap("agree_tv");
        assertEquals(MainActivity.class, phone.top().getClass());

        phone.close();
        // The stored consent skips the splash on the next launch.
        phone.launch();
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void cancellingConsentClosesTheApp() {
        phone.launch().tap("cancel_tv");
        // Cancelling finishes the app, leaving no activity on top.
        assertNull(phone.top());
    }

    @Test
    public void tabsAreKeptAndBackTwiceExits() {
        agreed();
        phone.launch();
        // Holds the first home fragment so that identity can be compared later.
        Fragment home = shown();
        assertTrue(home instanceof HomeFragment);
        phone.tap("menu_search");
        assertTrue(shown() instanceof SearchFragment);
        phone.tap("menu_my");
        assertTrue(shown() instanceof MyFragment);
        phone.tap("menu_home");
        // assertSame proves that returning to the home tab shows the same fragment instance and
        // does not recreate it.
        assertSame(home, shown());

        // The first back only toasts a warning and stays on main. The second back exits.
        phone.back();
        assertEquals("再按一次退出程序", phone.newToasts().get(0));
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.back();
        assertNull(phone.top());
    }

    private Fragment shown() {
        // Returns the first visible fragment, or null if none is visible.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
