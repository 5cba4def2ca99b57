// Stand-in for Youth Banner's OnBannerListener (com.youth.banner.listener, repackaged).
package xgtvlibs.youth.banner;

public interface OnBannerListener {
    /** 点击第 position 页 */
    void OnBannerClick(int position);
}
