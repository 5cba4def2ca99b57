// Stand-in for MagicIndicator's IPagerTitleView (repackaged): one tab title.
package xgtvlibs.magicindicator;

public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
