/*
 * Provides the search form for one report type, whose patient code, name and ID, once valid, open
 * the matching report list screen. The type arrives through the fragment arguments from
 * newInstance and is read in onCreate. onCreateView finds the three inputs and the submit button,
 * and onViewCreated then attaches one shared watcher so that the button stays enabled only while
 * allFieldsFilled holds. onClick checks the medical card when ReportSearchActivity.isActive is
 * set, picks the list activity from reportType and passes the three raw input texts as extras.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.gaochun.R;
import com.yaming.valid.ValidUtils;

import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.utils.Toaster;

public class ReportSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 0 opens the assay list and 1 opens the examination list, as chosen in onClick.
     */
    int reportType;// 报告类型

    public static ReportSearchFragment newInstance(int type) {
        ReportSearchFragment fragment = new ReportSearchFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this value back under the same "type" key.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; on re-creation the saved state is handed to
        // Bundles.restoreInstanceState instead.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                reportType = bundle.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_report, container, false);
        submitButton = ButterKnife.findById(view, R.id.submit);
        submitButton.setOnClickListener(this);

        patientCodeInput = ButterKnife.findById(view, R.id.patient_code);
        patientNameInput = ButterKnife.findById(view, R.id.patient_name);
        patientIdInput = ButterKnife.findById(view, R.id.patient_id);
        // The hidden ID row gets fixed text because allFieldsFilled requires all three fields to
        // be non-empty, so the button can still be enabled with only code and name typed.
        if (!showPatientId) {
            view.findViewById(R.id.ll_pi).setVisibility(View.GONE);
            patientIdInput.setText("123");
        }

        return view;
    }

    Button submitButton;
    private EditText patientCodeInput;
    private EditText patientNameInput;
    private EditText patientIdInput;

    private boolean showPatientId = false;//false时隐藏病人ID输入栏


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        // Sets the initial state, because the watcher below only reacts to later edits.
        submitButton.setEnabled(allFieldsFilled());

        // One watcher instance serves all three fields, re-checking every field after any single
        // edit.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                submitButton.setEnabled(allFieldsFilled());
            }
        };
        patientCodeInput.addTextChangedListener(textWatcher);
        patientNameInput.addTextChangedListener(textWatcher);
        patientIdInput.addTextChangedListener(textWatcher);
    }

    /**
     * Each field is trimmed first, so text of only spaces counts as empty and keeps submit
     * disabled.
     */
    final boolean allFieldsFilled() {
        if (TextUtils.isEmpty(patientCodeInput.getText().toString().trim())
                || TextUtils.isEmpty(patientNameInput.getText().toString().trim())
                || TextUtils.isEmpty(patientIdInput.getText().toString().trim())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
                // The medical card check runs only while ReportSearchActivity.isActive is set;
                // otherwise any code is accepted.
                if(ReportSearchActivity.isActive&&!ValidUtils.isValidMediCard(patientCodeInput.getText().toString())){
                    Toaster.show(getActivity(), R.string.valid_medi_card);
                }else {
                    Intent intent = new Intent();
                    switch (reportType) {
                        case 0:
                            intent.setClass(getActivity(), ReportAssayListActivity.class);
                            break;
                        case 1:
                            intent.setClass(getActivity(), ReportExaminationListActivity.class);
                            break;
                    }
                    // The extras carry the untrimmed text, so leading or trailing spaces reach the
                    // list screen.
                    intent.putExtra("patientCode", patientCodeInput.getText().toString());
                    intent.putExtra("patientName", patientNameInput.getText().toString());
                    intent.putExtra("patientId", patientIdInput.getText().toString());
                    startActivity(intent);
                }
        }
    }

}
