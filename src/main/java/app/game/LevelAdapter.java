/*
 * Supplies one view per level for a level picker, labelled from 1, drawing the first
 * unlockedLevels positions in the unlocked style and making them clickable. A new view gets a
 * LevelViewHolder stored as its tag. A recycled view reuses its holder and is reset to the locked
 * style first, since it may have shown an unlocked level. Clicks go to a LevelClickListener built
 * per view with this adapter and the position.
 */
package app.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennovik.powersupply.R;

import core.AppInitializer;

/**
 * Adapter that shows the level picker items.
 *
 */
public final class LevelAdapter extends BaseAdapter {
	/**
	 * Position p is unlocked when p < unlockedLevels: a value of 3 unlocks positions 0 to 2,
	 * labelled 1 to 3. Views built after a change pick up the new value.
	 */
	public int unlockedLevels;
	public final int levelCount;
	public final Context context;
	public LevelListener listener;
	public final Drawable unlockedIcon;
	public final Drawable lockedIcon;

	/**
	 * @param context used to inflate the item views
	 * @param levels the current level count selected
	 * @param unlocked to determine which levels will be enabled
	 */
	public LevelAdapter(Context context, int levels, int unlocked) {
		this.context = context;
		levelCount = levels;
		unlockedLevels = unlocked;
		// Must run before getImage is called for the icons.
		AppInitializer.init(context);
		unlockedIcon = AppInitializer.getImage(12);
		lockedIcon = AppInitializer.getImage(13);
	}

	@Override
	public final int getCount() {
		return levelCount;
	}

	@Override
	public final Object getItem(int position) {
		// No item objects are kept, so callers get null and must go by the position alone.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell levels apart.
		return 0;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {

		LayoutInflater inflater = 
				(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (view == null) {

			LevelViewHolder holder = new LevelViewHolder();
			view = inflater.inflate(R.layout.level_item,parent,false);

			holder.container = view.findViewById(R.id.layout);
			// Locked styling is set first and overwritten below when the position is unlocked.
			holder.container.setBackgroundResource(R.drawable.level_button_off_style);

			holder.icon = view.findViewById(R.id.button_images);
			holder.icon.setImageDrawable(lockedIcon);

			holder.topLine = view.findViewById(R.id.line);
			holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.line1Off));
			holder.bottomLine = view.findViewById(R.id.line2);
			holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.line2Off));

			holder.label = view.findViewById(R.id.button_texts);
			holder.label.setTextColor(Color.GRAY);
			// Positions start at 0 and labels at 1.
			holder.label.setText((position+1)+"");
			
			if (position < unlockedLevels) {

				holder.container.setBackgroundResource(R.drawable.level_button_on_style);

				holder.icon.setImageDrawable(unlockedIcon);

				holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.line1On));

				holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.line2On));

				holder.label.setTextColor(Color.WHITE);

				}
			
			// Stored so the else branch can find these views again when the view is recycled.
			view.setTag(holder);

		} else {

			LevelViewHolder holder = (LevelViewHolder)view.getTag();

			// Without this reset, a view recycled from an unlocked level would keep the unlocked
			// look at a locked position.
			holder.container.setBackgroundResource(R.drawable.level_button_off_style);

			holder.icon.setImageDrawable(lockedIcon);

			holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.line1Off));

			holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.line2Off));

			holder.label.setTextColor(Color.GRAY);
			holder.label.setText((position+1)+"");

			if (position < unlockedLevels) {



				holder.container.setBackgroundResource(R.drawable.level_button_on_style);

				holder.icon.setImageDrawable(unlockedIcon);

				holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.line1On));

				holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.line2On));

				holder.label.setTextColor(Color.WHITE);
				}

			}


		if (position < unlockedLevels) {

			// A new listener per call binds the current position, so a recycled view never keeps
			// the click target of its earlier level.
			view.setOnClickListener(new LevelClickListener(this,position,1));

			} else {
			// A recycled view may still hold the listener of an unlocked level.
			view.setOnClickListener(null);
			}

		return view;



	}
}
