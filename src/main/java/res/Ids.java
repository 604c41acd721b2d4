/*
 * Copies each view id into a static field of the same name when the class first loads; the first
 * access to any field copies all of them. Bindings read these fields in place of the source.
 */
package res;

/**
 * Holder of the view ids read by the Item* bindings of app.binding. Every field is an alias of the one generated R (app.res.R).
 */
public final class Ids {
    /**
     * The fields are not final: reassigning one changes the id every later reader looks up, and
     * nothing here restores it.
     */
    public static int media_container = app.res.R.id.media_container;
    public static int icon_image = app.res.R.id.icon_image;
    public static int call_to_action_button = app.res.R.id.call_to_action_button;
    public static int body_text = app.res.R.id.body_text;
    public static int headline_text = app.res.R.id.headline_text;
    public static int title_text = app.res.R.id.title_text;
    public static int label_view = app.res.R.id.label_view;
    public static int close_icon = app.res.R.id.close_icon;
    public static int lottie_view = app.res.R.id.lottie_view;
    public static int start_button = app.res.R.id.start_button;
    public static int message_text = app.res.R.id.message_text;
    /**
     * icon_view and title_view are not the same ids as ViewIds.iconView and ViewIds.titleView;
     * distinct resource names give distinct ids.
     */
    public static int icon_view = app.res.R.id.icon_view;
    public static int row_layout = app.res.R.id.row_layout;
    public static int title_view = app.res.R.id.title_view;
    public static int back_icon = app.res.R.id.back_icon;
    /**
     * star_1 to star_5 are five separate fields with no array keeping them in order, so a reader
     * wanting all five must list each one.
     */
    public static int star_1 = app.res.R.id.star_1;
    public static int star_2 = app.res.R.id.star_2;
    public static int star_3 = app.res.R.id.star_3;
    public static int star_4 = app.res.R.id.star_4;
    public static int star_5 = app.res.R.id.star_5;
    public static int submit_button = app.res.R.id.submit_button;
    public static int stars_layout = app.res.R.id.stars_layout;
    public static int left_button = app.res.R.id.left_button;
    public static int right_button = app.res.R.id.right_button;
    public static int header_text = app.res.R.id.header_text;
    public static int header_icon = app.res.R.id.header_icon;
    public static int subtitle_text = app.res.R.id.subtitle_text;
    public static int detail_text = app.res.R.id.detail_text;
    public static int status_icon = app.res.R.id.status_icon;
    public static int size_text = app.res.R.id.size_text;
    public static int content_container = app.res.R.id.content_container;
    public static int summary_text = app.res.R.id.summary_text;
    public static int hint_text = app.res.R.id.hint_text;
    public static int result_icon = app.res.R.id.result_icon;
    /**
     * progress_bar here and ViewIds.progressBar come from different resource names, so they are
     * different ids; use the holder whose naming matches the layout.
     */
    public static int progress_bar = app.res.R.id.progress_bar;
    public static int progress_text = app.res.R.id.progress_text;
    public static int percent_text = app.res.R.id.percent_text;
    public static int action_button = app.res.R.id.action_button;
    public static int tip_text = app.res.R.id.tip_text;
    public static int bottom_button = app.res.R.id.bottom_button;
    public static int expandable_list = app.res.R.id.expandable_list;
    public static int scan_icon = app.res.R.id.scan_icon;
    public static int scan_text = app.res.R.id.scan_text;
    public static int header_layout = app.res.R.id.header_layout;
    public static int total_text = app.res.R.id.total_text;
    public static int top_layout = app.res.R.id.top_layout;
    public static int unit_text = app.res.R.id.unit_text;
    public static int content_layout = app.res.R.id.content_layout;
    public static int name_text = app.res.R.id.name_text;
    public static int arrow_icon = app.res.R.id.arrow_icon;
    public static int recycler_view = app.res.R.id.recycler_view;
}
