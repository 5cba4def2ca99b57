// Stand-in for Youth Banner's Transformer (com.youth.banner.Transformer): the page animations.
// support-v4 r7's ViewPager has no PageTransformer, so the pages slide in its own way.
package xgtvlibs.youth.banner;

public class Transformer {
    public static final int q = 16;
}
