/*
 * Callback for a click on a list item, given its view and position.
 */
package aili.we.zal.engthchar.app.util;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
