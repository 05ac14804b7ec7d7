/*
 * Keeps two references to the hosting PhotoPickerActivity for subclasses: baseActivity, set by the
 * onAttach overload taking that type, and activity, cast from getActivity once the activity
 * exists.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sytarel.timeprints.editbook.PhotoPickerActivity;

public class BaseFragment extends Fragment {
    protected PhotoPickerActivity baseActivity;

    public void onAttach(PhotoPickerActivity activity) {
        super.onAttach(activity);
        baseActivity = activity;
    }

    protected PhotoPickerActivity activity;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts the fragment.
        activity = (PhotoPickerActivity) getActivity();
    }
}
