/*
 * Binds a scroll view, a storage-size text and fifteen plain views, all looked up under the
 * inflated root. The private constructor resolves every field through find, which throws on the
 * first missing ID. A HomeBinding therefore exists only when the layout has all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for Home (app.home.HomeFragment): the storage ring with its clean button, and the
 * tool buttons in a scroll view.
 */
public final class HomeBinding implements ViewBinding {
    public final View root;
    public final NestedScrollView idScrollView;
    public final TextView idStorageSize;
    public final View idScrollDown;
    public final View idFlClean;
    public final View idCleanUp;
    public final View idPhotoCompress;
    public final View idLargeFile;
    public final View idSimilarPhoto;
    public final View idSetting;
    public final View idScreenShot;
    public final View idBatteryInfo;
    public final View idAppManager;
    public final View idWhatsApp;
    public final View idAppProcess;
    public final View idJunkScan;
    public final View idRecoverScan;
    public final View idRotateView;

    /**
     * Field order sets which ID is reported when several are missing: idScrollView is checked
     * first and idRotateView last.
     */
    private HomeBinding(View root) {
        this.root = root;
        this.idScrollView = find(root, R.id.idScrollView);
        this.idStorageSize = find(root, R.id.idStorageSize);
        this.idScrollDown = find(root, R.id.idScrollDown);
        this.idFlClean = find(root, R.id.idFlClean);
        this.idCleanUp = find(root, R.id.idCleanUp);
        this.idPhotoCompress = find(root, R.id.idPhotoCompress);
        this.idLargeFile = find(root, R.id.idLargeFile);
        this.idSimilarPhoto = find(root, R.id.idSimilarPhoto);
        this.idSetting = find(root, R.id.idSetting);
        this.idScreenShot = find(root, R.id.idScreenShot);
        this.idBatteryInfo = find(root, R.id.idBatteryInfo);
        this.idAppManager = find(root, R.id.idAppManager);
        this.idWhatsApp = find(root, R.id.idWhatsApp);
        this.idAppProcess = find(root, R.id.idAppProcess);
        this.idJunkScan = find(root, R.id.idJunkScan);
        this.idRecoverScan = find(root, R.id.idRecoverScan);
        this.idRotateView = find(root, R.id.idRotateView);
    }

    /**
     * T is inferred from the field being assigned, e.g. NestedScrollView for idScrollView. A view
     * of another class there fails with ClassCastException rather than this NullPointerException.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // This is the only way to build a HomeBinding. The root is inflated with no parent, and
        // its class is not checked because it is held as a plain View.
        return new HomeBinding(inflater.inflate(R.layout.home, null, false));
    }
}
