// Stand-in for MagicIndicator's IPagerIndicator (repackaged): follows the selected title.
package xgtvlibs.magicindicator;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View title);
}
