/*
 * Copies view ids into static fields when the class loads; most keep their source names, and a few
 * are renamed.
 */
package res;

/**
 * Holder of the view ids read by the other bindings of app.binding (LottieFrameBinding, MainListBinding and the like). Every field is an alias of the one generated R (app.res.R).
 */
public final class ViewIds {
    /**
     * Like every field here it is not final, so a write to it changes what all later readers get.
     */
    public static int relativeTextView = app.res.R.id.relativeTextView;
    public static int container = app.res.R.id.container;
    public static int animationView = app.res.R.id.animationView;
    public static int secondAnimationView = app.res.R.id.secondAnimationView;
    public static int textView = app.res.R.id.textView;
    public static int cardTextView = app.res.R.id.cardTextView;
    public static int iconView = app.res.R.id.iconView;
    public static int secondImageView = app.res.R.id.secondImageView;
    public static int recyclerView = app.res.R.id.recyclerView;
    /**
     * Renamed: titleView reads tv_album_title, and maskView, emptyText and bottomSheet below read
     * view_mask, tv_empty and ll_bottom_sheet; search for those names to find them in layouts.
     */
    public static int titleView = app.res.R.id.tv_album_title;
    public static int maskView = app.res.R.id.view_mask;
    public static int headerLayout = app.res.R.id.headerLayout;
    public static int emptyText = app.res.R.id.tv_empty;
    public static int bottomSheet = app.res.R.id.ll_bottom_sheet;
    public static int listView = app.res.R.id.listView;
    public static int emptyContainer = app.res.R.id.emptyContainer;
    public static int countView = app.res.R.id.countView;
    public static int timeView = app.res.R.id.timeView;
    public static int progressAnimationView = app.res.R.id.progressAnimationView;
    /**
     * progressBar is not Ids.progress_bar, in the same way that iconView and titleView are not
     * Ids.icon_view and Ids.title_view.
     */
    public static int progressBar = app.res.R.id.progressBar;
    public static int imageView = app.res.R.id.imageView;
    public static int titleLabel = app.res.R.id.titleLabel;
    public static int subtitleLabel = app.res.R.id.subtitleLabel;
    public static int bottomLayout = app.res.R.id.bottomLayout;
    public static int scanButton = app.res.R.id.scanButton;
    public static int exitButton = app.res.R.id.exitButton;
    public static int actionImageView = app.res.R.id.actionImageView;
    public static int actionTextView = app.res.R.id.actionTextView;
    public static int actionTitleView = app.res.R.id.actionTitleView;
    public static int actionSubtitleView = app.res.R.id.actionSubtitleView;
    public static int firstContainer = app.res.R.id.firstContainer;
    public static int thirdLayout = app.res.R.id.thirdLayout;
    public static int listRecycler = app.res.R.id.listRecycler;
    public static int actionText = app.res.R.id.actionText;
    public static int actionLabel = app.res.R.id.actionLabel;
    public static int titleTextView = app.res.R.id.titleTextView;
    public static int subtitleTextView = app.res.R.id.subtitleTextView;
    public static int footerView = app.res.R.id.footerView;
}
