package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.res.R;

/**
 * View binding for the device scan screen: the ring with its status icon, the device rows and the
 * Start button (disabled until the scan ends).
 */
public final class DeviceScanBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final ImageView statusIcon;
    public final View contentContainer;
    public final TextView startButton;
    public final CircularProgressBar circularProgress;

    public DeviceScanBinding(View root, RecyclerView recyclerView, ImageView statusIcon, View contentContainer,
            TextView startButton, CircularProgressBar circularProgress) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.statusIcon = statusIcon;
        this.contentContainer = contentContainer;
        this.startButton = startButton;
        this.circularProgress = circularProgress;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DeviceScanBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.device_scan, null, false);
        return new DeviceScanBinding(root, ViewBindings.findChildViewById(root, R.id.recyclerView),
                ViewBindings.findChildViewById(root, R.id.statusIcon), ViewBindings.findChildViewById(root, R.id.contentContainer),
                ViewBindings.findChildViewById(root, R.id.startButton), ViewBindings.findChildViewById(root, R.id.circularProgress));
    }
}
