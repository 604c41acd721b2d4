/*
 * Binds the splash layout's views by id. inflate builds resource.xml with no parent and hands the
 * root to bind. bind looks up six child views in a fixed id order and fails at once if any is
 * absent. The root itself must be a LinearLayout, since bind casts it without a check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for the splash layout (resource.xml): the privacy row with its Start button, and the
 * progress row with the ad tip.
 */
public final class Resource implements ViewBinding {
    public final LinearLayout root;
    public final TextView idTvAdTip;
    public final TextView idTvPrivacy;
    public final TextView idTvStart;
    public final LinearLayout idLlYinsi;
    public final LinearLayout idLlJindu;
    public final ProgressBar idProgressBar;

    public Resource(LinearLayout root, TextView idTvAdTip, TextView idTvPrivacy, TextView idTvStart,
            LinearLayout idLlYinsi, LinearLayout idLlJindu, ProgressBar idProgressBar) {
        this.root = root;
        this.idTvAdTip = idTvAdTip;
        this.idTvPrivacy = idTvPrivacy;
        this.idTvStart = idTvStart;
        this.idLlYinsi = idLlYinsi;
        this.idLlJindu = idLlJindu;
        this.idProgressBar = idProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static Resource inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are dropped, as there is no parent
        // to build layout params from.
        return bind(inflater.inflate(R.layout.resource, null, false));
    }

    public static Resource bind(View rootView) {
        // The order of ids must match the indexes read at the constructor call below: index 0 is
        // idTvAdTip and index 5 is idProgressBar.
        int[] ids = {R.id.id_tv_ad_tip, R.id.id_tv_privacy, R.id.id_tv_start, R.id.id_ll_yinsi, R.id.id_ll_jindu, R.id.id_progress_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message gives the first missing id by its resource name; views found before
                // it are discarded.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are unchecked, so a view of another class under one of these ids throws
        // ClassCastException.
        return new Resource((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (LinearLayout) views[3], (LinearLayout) views[4], (ProgressBar) views[5]);
    }
}
