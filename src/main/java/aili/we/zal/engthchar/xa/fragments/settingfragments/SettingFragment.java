/*
 * Settings page whose rows open the BaZi info screen, the grade page, the contact screen or the
 * YstkActivity screen when tapped. The root view is inflated once and kept, views are looked up in
 * onCreateView, click listeners are set in onViewCreated, and one Intent object is reused for each
 * screen it starts.
 */
package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.app.util.GradeUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class SettingFragment extends Fragment implements View.OnClickListener{

    private View rootView;

    private RelativeLayout bzLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout gradeLayout;
    private RelativeLayout contactLayout;
    private RelativeLayout privacyLayout;

    Intent intent;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Reusing rootView keeps the same view tree when the fragment's view is created again;
        // initViews still runs each time and finds the same children.
        if (rootView == null) {
            rootView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_setting, null);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        bzLayout = rootView.findViewById(R.id.rlBz);
        shareLayout = rootView.findViewById(R.id.rlShare);
        gradeLayout = rootView.findViewById(R.id.rlGrade);
        contactLayout = rootView.findViewById(R.id.rlContact);
        RelativeLayout feedbackLayout = rootView.findViewById(R.id.rlFeedback);
        privacyLayout = rootView.findViewById(R.id.rlPrivacy);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, after onCreateView has filled the fields through initViews.
        bzLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The Intent is created on the first click and after that only retargeted with setClass,
        // so each start uses the same object.
        if (intent == null)  {
            intent = new Intent();
        }
        switch (view.getId()) {
            case R.id.rlBz:
                intent.setClass(requireActivity(), BaziInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rlGrade:
                // The grade row hands off to GradeUtils instead of starting an activity here.
                GradeUtils.openGradePage(requireActivity());
                break;
            case R.id.rlContact:
                intent.setClass(requireActivity(), ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rlPrivacy:
                intent.setClass(requireActivity(), YstkActivity.class);
                startActivity(intent);
                break;
        }
    }

}
