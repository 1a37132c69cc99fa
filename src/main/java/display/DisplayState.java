/*
 * Holds a display mode and size, where mode 3 means full screen. fromSettings maps DisplaySettings
 * flags to a mode, and only the final case carries a size.
 */
package display;

import settings.DisplaySettings;

public final class DisplayState {
    public int mode;
    public int width;
    public int height;

    public DisplayState() {
        this.mode = 0;
        this.width = 0;
        this.height = 0;
    }

    public final boolean isFullScreen() {
        return this.mode == 3;
    }

    public static DisplayState fromSettings(final DisplaySettings settings) {
        // Flags are checked in priority order, so fullScreen wins: with fullScreen and
        // secondaryMode both set, the result is mode 3 with size 0×0.
        if (settings.fullScreen) {
            return new DisplayState(3, 0, 0, 2);
        }
        if (settings.secondaryMode) {
            return new DisplayState(2, 0, 0, 2);
        }
        if (settings.defaultMode) {
            return new DisplayState(0, 0, 0, 2);
        }

        // Order 2 puts the first size value into height, so settings.height and settings.width
        // each land in their matching field.
        return new DisplayState(1, settings.height, settings.width, 2);
    }

    public DisplayState(final int mode, final int width, final int height) {
        this.mode = mode;
        this.width = width;
        this.height = height;
    }

    // With order 3 the two size values arrive as (width, height), otherwise as (height, width).
    public DisplayState(final int mode, final int n, final int k, final int n2) {
        if (n2 == 3) {
            this.mode = mode;
            this.width = n;
            this.height = k;
            return;
        }
        this.mode = mode;
        this.height = n;
        this.width = k;
       
    }

    /**
     * All three fields keep Java's default of zero.
     */
    public DisplayState(final int unused) {
    }
}
