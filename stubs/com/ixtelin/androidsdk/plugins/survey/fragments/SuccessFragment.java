// Stand-in for the Ixtelin SDK's survey plugin (not served): the thank-you page, in the colours and
// with the message the activity passes.
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

public class SuccessFragment extends Fragment implements SurveyActivity.ScreenNameProvider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        TextView message = new TextView(getActivity());
        message.setText(args.getString("message"));
        message.setTextColor(args.getInt("textColor"));
        message.setBackgroundColor(args.getInt("bgColor"));
        return message;
    }

    @Override
    public String getScreenName() {
        return "Success";
    }
}
