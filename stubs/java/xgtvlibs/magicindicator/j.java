// Stand-in for MagicIndicator's IPagerTitleView (repackaged): one tab title.
package xgtvlibs.magicindicator;

public interface j {
    void onSelected();

    void onDeselected();
}
