/*
 * Holds the title and icon views of one grid cell, filled by the grid adapter.
 */
package pvideo2018.xgtv.myAdp;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
        TextView titleView;
        ImageView iconView;
    }
