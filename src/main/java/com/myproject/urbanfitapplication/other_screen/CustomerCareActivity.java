/*
 * A support and feedback form built as a Fragment. The subject and description are checked to be
 * non-blank, then posted to AddSupportFeedback with the type "F" or "C" chosen from the Flag
 * argument and the user id from Splash0.userSession. When the response parses, the server message
 * appears in a dialog that cannot be cancelled, and its Ok button returns to MainActivity and
 * finishes the host activity. onResume takes over the back key so that it also goes to
 * MainActivity.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCareActivity extends Fragment {
    EditText subject_edit_txt, description_edit_txt;
    Button submit_btn;
    /**
     * Read from the fragment arguments in intialization and defaults to 0; only the value 4
     * changes the request type.
     */
    int Flag = 0;
    String submitSubject;
    String submitDescription;
    ImageView bannericon;
    CustomProgress customProgress;

    /**
     * Supplies an empty argument bundle, so getArguments() is non-null and Flag reads as 0 unless
     * a caller puts a "Flag" int into the arguments before the view is created.
     */
    public static CustomerCareActivity newInstance() {
        Bundle args = new Bundle();
        CustomerCareActivity fragment = new CustomerCareActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_care, container, false);
        if (Splash0.db == null) {
            Splash0.db = getActivity().openOrCreateDatabase(ConstantsValue.DBanme, android.content.Context.MODE_PRIVATE, null);
        }
        intialization(view);
        return view;
    }

    private void intialization(View view) {
        subject_edit_txt = view.findViewById(R.id.subject_edit_txt);
        description_edit_txt = view.findViewById(R.id.description_edit_txt);
        submit_btn = view.findViewById(R.id.submit_btn);
        bannericon = view.findViewById(R.id.imageView);
        // Created here, so AddSupportFeedback can only run after onCreateView has built the view.
        customProgress = new CustomProgress(getContext(), R.drawable.progress);
        if (getActivity() != null) {
            Glide.with(getActivity()).load(EndPoints.AppImages + "new_feedback_care_banner.jpg").thumbnail(0.5f).into(bannericon);
        }
        Flag = getArguments().getInt("Flag", 0);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when both fields pass Validate.
                if (Validate()) {
                    submitQuery();
                }
            }
        });
    }

    public void AddSupportFeedback(RequestParams params, final Activity activity) {
        // The progress dialog is dismissed on every path: at the start of onSuccess, in the JSON
        // catch and in onFailure. Requests time out after 40 seconds.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.AddSupportFeedback, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String responses) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    JSONObject jsonObj = new JSONObject(responses);
                    String msg = jsonObj.getString("Message");
                    int status = jsonObj.getInt("Status");
                    // Status 27 and every other status get the same dialog, showing the server's
                    // Message with one Ok button.
                    if (status == 27) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(R.string.app_name);
                        alertDialogBuilder.setMessage(msg);
                        // The dialog cannot be cancelled, so the only way out is Ok, which always
                        // navigates to MainActivity.
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                // The Intent is built from getActivity(), the fragment's host,
                                // while the dialog itself uses the activity parameter.
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();

                            }
                        });
                        alertDialogBuilder.show();
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(R.string.app_name);
                        alertDialogBuilder.setMessage(msg);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        alertDialogBuilder.show();
                    }

                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            // On a network or HTTP failure, the progress dialog closes and a try-again toast
            // appears; the typed text stays in place.
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                Utility.showToastred(R.string.pleasetryagain, activity);
            }
        });
    }

    private void submitQuery() {
        submitSubject = subject_edit_txt.getText().toString();
        submitDescription = description_edit_txt.getText().toString();
        RequestParams params = new RequestParams();
        params.put("Type", Flag == 4 ? "F" : "C"); // Flag 4: opened as FeedBackActivity
        params.put("SubjectContent", submitSubject);
        // The numeric user id is turned into a string by concatenating it with "".
        params.put("FK_UrbanUserId", "" + Splash0.userSession.getUserId());
        params.put("Description", submitDescription);
        params.put("DeviceId", ConstantsValue.DeviceId);
        params.put("DeviceType", ConstantsValue.DEVICETYPE);
        params.put("version", ConstantsValue.versionNo);
        AddSupportFeedback(params, getActivity());
    }

    private boolean Validate() {
        // Trimming is used only for this check; submitQuery sends the text untrimmed. Validation
        // stops at the first empty field, so a subject of "   " marks and focuses the subject, and
        // the description is not checked.
        String str1 = subject_edit_txt.getText().toString();
        String str2 = description_edit_txt.getText().toString();

        if (str1.trim().isEmpty()) {
            subject_edit_txt.setError(getResources().getString(R.string.subject_msg_txt));
            subject_edit_txt.requestFocus();
            return false;

        } else {
            // Clears an error left over from an earlier failed attempt once the field is filled
            // in.
            subject_edit_txt.setError(null);
        }

        if (str2.trim().isEmpty()) {
            description_edit_txt.setError(getResources().getString(R.string.desc_msg_txt));
            description_edit_txt.requestFocus();
            return false;
        } else {
            description_edit_txt.setError(null);
        }

        return true;
    }

    @Override
    public void onResume() {

        super.onResume();
        // The root view must be focusable and focused to receive key events. Matching only
        // ACTION_UP handles one back press once, and returning true stops the default back
        // behaviour, so MainActivity is opened instead.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    return true;
                } else
                    return false;
            }
        });
    }
}
