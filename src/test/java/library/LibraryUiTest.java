/*
 * Unit tests for small library helpers. They check how DisplayState picks a mode from
 * DisplaySettings and how MaterialButtonHelper shifts padding when insets change. They also check
 * that ServiceLocator keeps one instance bound to the application context, and that the offline
 * notification channel can be found after it is created.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;

import app.system.AndroidCompat;
import app.system.ServiceLocator;
import app.ui.MaterialButtonHelper;
import com.google.android.material.button.MaterialButton;
import display.DisplayState;
import settings.DisplaySettings;
import shape.ShapeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryUiTest {
    @Test
    public void displayStateTakesModesInOrderAndSizeAsHeightWidth() {
        DisplaySettings settings = new DisplaySettings();
        settings.fullScreen = settings.secondaryMode = settings.defaultMode = true;
        settings.height = 5;
        settings.width = 7;
        int[] modes = new int[4];
        // Starts with all three flags on and turns one off after each read. The modes come out 3,
        // 2, 0, then 1, so fullScreen outranks secondaryMode, which outranks defaultMode, and 1 is
        // what remains when no flag is set.
        for (int i = 0; i < 3; i++) {
            modes[i] = DisplayState.fromSettings(settings).mode;
            if (i == 0) settings.fullScreen = false;
            if (i == 1) settings.secondaryMode = false;
            if (i == 2) settings.defaultMode = false;
        }
        DisplayState sized = DisplayState.fromSettings(settings);
        modes[3] = sized.mode;
        assertEquals("[3, 2, 0, 1]", java.util.Arrays.toString(modes));
        assertEquals(5, sized.height);
        assertEquals(7, sized.width);
    }

    @Test
    public void updateInsetsMovesPaddingByInsetChange() {
        MaterialButton button = new MaterialButton(RuntimeEnvironment.getApplication());
        button.setPaddingRelative(3, 12, 4, 20);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeModel());
        helper.insetTop = 6;
        helper.insetBottom = 8;
        // New insets 10 and 5 replace old ones of 6 and 8. Top padding becomes 12 + (10 - 6) = 16,
        // bottom becomes 20 + (5 - 8) = 17, and start stays at 3.
        helper.updateInsets(10, 5);
        assertEquals(16, button.getPaddingTop());
        assertEquals(17, button.getPaddingBottom());
        assertEquals(3, button.getPaddingStart());
    }

    @Test
    public void serviceLocatorHandsOutOneServiceOnTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Given an activity, the locator keeps the application, and asking through the application
        // returns the same locator.
        assertSame(app, ServiceLocator.getInstance(activity).context);
        assertSame(ServiceLocator.getInstance(activity), ServiceLocator.getInstance(app));
    }

    @Test
    public void offlineChannelIsFoundAgain() {
        NotificationManager manager =
                RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(AndroidCompat.createOfflineChannel());
        assertNotNull(AndroidCompat.getOfflineChannel(manager));
    }
}
