// Stand-in for the Ixtelin SDK's survey plugin (not served): the survey page, showing the
// survey's name and a submit button that moves the activity to its success page.
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

public class SurveyFragment extends Fragment implements SurveyActivity.ScreenNameProvider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(getArguments() != null ? getArguments().getString("name") : null);
        layout.addView(title);
        Button submit = new Button(getActivity());
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> ((SurveyActivity) getActivity()).showSuccessFragment());
        layout.addView(submit);
        return layout;
    }

    @Override
    public String getScreenName() {
        return "Survey";
    }
}
