package app.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Splits a string into its non-blank parts separated by '|'.
 *
 */
public final class TokenList {
	public final ArrayList tokens;
	public int index;
	public final int totalCount;
	public final int initialCount;
	public final Context context;
	/**
	 * 
	 * @param context the context kept with the list
	 * @param input the string to tokenize
	 */
	public TokenList(Context context, String input) {
		this.context = context;
		tokens = new ArrayList();
		StringTokenizer st = new StringTokenizer(input,"|");
		// Both counts include whitespace-only tokens, so they can exceed tokens.size().
		// StringTokenizer already drops empty ones: "a||b" has 2 tokens, while "a| |b" counts 3
		// and keeps 2.
		initialCount = st.countTokens();
		totalCount = initialCount;
		while (st.hasMoreElements()) {
			String temp = st.nextToken();
			if (temp.trim().length() > 0) {
				tokens.add(temp);
			}
		}
		
	}

}
