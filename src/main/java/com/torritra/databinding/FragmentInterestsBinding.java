/*
 * Gathers the interests tab's views into fields set once in the constructor: the mandatory-fields
 * note, the search box, the interests list, the empty-state block and the save button. The
 * empty-state include is wrapped in a binding of its own. Two fields are second names for views
 * already found, so code using either name works on the same view.
 */
package com.torritra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_interests.xml, the interests tab: search, the interests grid, its empty state and save. */
public class FragmentInterestsBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView mandatoryFields;
    @NonNull public final android.widget.EditText etSearch;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvInterests;
    @NonNull public final androidx.recyclerview.widget.RecyclerView industryRcv;
    @NonNull public final android.widget.RelativeLayout relEmptyScreen;
    @NonNull public final databinding.EmptyScreenBinding emptyScreen;
    @NonNull public final com.torritra.customview.ProgressButton btnSaveProfile;
    @NonNull public final com.torritra.customview.ProgressButton saveButton;

    public FragmentInterestsBinding(@NonNull View root) {
        super(root);
        mandatoryFields = root.findViewById(R.id.mandatoryFields);
        etSearch = root.findViewById(R.id.etSearch);
        rvInterests = root.findViewById(R.id.rvInterests);
        // industryRcv is the same RecyclerView as rvInterests, not a second list. Setting an
        // adapter or layout manager through either name changes the one list.
        industryRcv = rvInterests;
        relEmptyScreen = root.findViewById(R.id.relEmptyScreen);
        // The included empty-state layout is bound from its root view, found by the emptyScreen
        // id. Its own children are reached through emptyScreen's fields, not through this class.
        emptyScreen = databinding.EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
        // saveButton and btnSaveProfile name one button, so a click listener or a progress state
        // set on one shows on the other.
        saveButton = btnSaveProfile;
    }

    @NonNull
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false applies the parent's layout parameters to
        // the root without adding it. The caller then decides when to add the view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_interests, parent, attachToParent);
    }

    @NonNull
    public static FragmentInterestsBinding bind(@NonNull View view) {
        return new FragmentInterestsBinding(view);
    }
}
