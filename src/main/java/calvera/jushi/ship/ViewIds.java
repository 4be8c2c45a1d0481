package calvera.jushi.ship;

/**
 * The view ids that Tab3Fragment, TestFragment and IdiomDetailsActivity look up.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int et_content = R.id.et_content;
    public static final int history = R.id.history;
    public static final int rv = R.id.rv;
    public static final int search = R.id.search;
    public static final int tv1 = R.id.tv1;
    public static final int tv3 = R.id.tv3;
    public static final int tv4 = R.id.tv4;
    public static final int tv5 = R.id.tv5;
    public static final int tv7 = R.id.tv7;
    public static final int btn_image = R.id.btn_image;
    public static final int btn_images = R.id.btn_images;
    public static final int btn_video = R.id.btn_video;
    public static final int btn_audio = R.id.btn_audio;
    public static final int tv_pronounce = R.id.tv_pronounce;
}
