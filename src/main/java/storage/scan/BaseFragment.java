package storage.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import d2.a_2;

import kb.q_2;

public abstract class BaseFragment<T extends a_2> extends Fragment {
    public abstract T getBinding();

    public abstract void initViews();

    public void onViewReady() {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        q_2.f(layoutInflater, "inflater");
        // The view comes from getBinding, not from the inflater passed in.
        return getBinding().b();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        q_2.f(view, "view");
        super.onViewCreated(view, bundle);
        // initViews runs once the view exists, and always before onViewReady.
        initViews();
        onViewReady();
    }
}
