// Stand-in for Youth Banner's OnBannerListener (com.youth.banner, repackaged here under a
// shortened name; the repackaged copy is not in the first commit).
package xgtvlibs.youth.banner;

public interface s {
    /** 点击第 position 页 */
    void a(int position);
}
