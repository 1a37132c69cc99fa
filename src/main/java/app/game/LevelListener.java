package app.game;

/**
 * Marks a screen that takes this part's events; the screens need no callbacks from it.
 */
public interface LevelListener {
}
