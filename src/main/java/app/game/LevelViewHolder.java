package app.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one item of {@link LevelAdapter}.
 *
 */
public final class LevelViewHolder {
	/**
	 * Stored as the item view's tag so recycled rows skip findViewById.
	 */
	public RelativeLayout container;
	public ImageView icon;
	public TextView label;
	public View topLine;
	public View bottomLine;

}
