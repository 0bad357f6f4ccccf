/*
 * Drives the login screen. clickAccessButton checks the email, then the password, shows a progress
 * indicator and posts a LoginTask on the event bus. The answer comes back in one of two ways. A
 * LoginEvent stores or clears the saved credentials and, on success, finishes with RESULT_OK. An
 * HttpExceptionEvent checks connectivity off the main thread and shows a matching message. Both
 * handlers hide the progress first, pairing with showProgress. The close icon finishes with
 * RESULT_CANCELED, and the other links open the sign-up page or a help dialog.
 */
package com.norlanex.ebox.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.dialog.NeedHelpDialog;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.myebox.LoginEvent;
import com.norlanex.ebox.repository.MyEBOXDataManager;
import com.norlanex.ebox.service.MyEBOXEvent;
import com.norlanex.ebox.service.error.HttpExceptionEvent;
import com.norlanex.ebox.service.myebox.event.LoginTask;
import com.norlanex.ebox.util.SharedPreferencesManager;

/**
 * This activity implements the login screen of MYEBOX.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.close) ImageView mClose;
    @BindView(R.id.et_email) EditText mEmail;
    @BindView(R.id.et_password) EditText mPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        mClose.setColorFilter(getResources().getColor(R.color.login_btn_register_text));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        setStatusBarColorRes(R.color.garnet);
        getEboxApplication().trackScreen("Login Screen");
    }

    @OnClick(R.id.btn_access)
    public void clickAccessButton(View view) {
        boolean valid = true;

        Editable email = mEmail.getText();
        if(TextUtils.isEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showMessage(getString(R.string.invalid_email));
            valid = false;
        } else if(TextUtils.isEmpty(mPassword.getText())) {
            showMessage(getString(R.string.invalid_login));
            valid = false;
        }

        // Progress is shown only when a request is actually posted.
        if (valid) {
            showProgress();
            EboxEventBus.postEvent(new MyEBOXEvent(new LoginTask(
                    mEmail.getText().toString(),
                    mPassword.getText().toString(),
                    true)));
        }
    }

    @OnClick(R.id.btn_signup)
    public void clickSignUp(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The sign-up address comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for it.
        intent.setData(Uri.parse(getString(R.string.sign_up_url)));
        startActivity(intent);
    }

    @OnClick(R.id.tv_need_help)
    public void clickNeedHelp(View view) {
        NeedHelpDialog dialog = new NeedHelpDialog(LoginActivity.this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // With TOP gravity, y counts from the top of the window, so the dialog's top edge lands at
        // the y computed below.
        wlp.gravity = Gravity.START | Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Place the dialog 145dp above the tapped view
        wlp.y = (int)(view.getY()-(getResources().getDisplayMetrics().density*145.0F));

        Float.toString(getResources().getDisplayMetrics().density);

        window.setAttributes(wlp);
        dialog.show();
    }

    @OnClick(R.id.close)
    public void closeLoginActivity(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }


    public void onEventMainThread(LoginEvent event) {
        hideProgress();
        
        if(event.getLoggedIn()) {
            // The fields are saved only after the event reports a successful login, so the stored
            // pair is one that worked.
            SharedPreferencesManager.putString(this, "login", mEmail.getText().toString());
            SharedPreferencesManager.putString(this, "password", mPassword.getText().toString());
            setResult(RESULT_OK);
            finish();
        } else {
            // Clean login
            SharedPreferencesManager.remove(this, "login");
            SharedPreferencesManager.remove(this, "password");

            // A failed login both wipes the stored pair and tells the user.
            showMessage(getString(R.string.invalid_login));
        }
    }

    @Override
    public void onEventMainThread(final HttpExceptionEvent event) {
        hideProgress();

        // The internet check makes a request, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean online = MyEBOXDataManager.isInternetAvailable(LoginActivity.this);
                // showMessage touches the UI, so the result is handed back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!online) {
                            Log.i(TAG, getString(R.string.network_not_available));
                            showMessage(getString(R.string.network_not_available));

                        } else {
                            // The failure is logged as an error with its exception only when the
                            // device is online; the offline case is logged as info.
                            Log.e(TAG, "Error in the HttpRequest", event.getError());
                            showMessage(getString(R.string.login_communication_error));
                        }
                    }
                });
            }
        }).start();
    }

}
