/*
 * Callback for a click on a list item's view, given its position.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.view.View;

public interface ListItemClickHelp {
	void selectOnClick(View view, int position);
}
