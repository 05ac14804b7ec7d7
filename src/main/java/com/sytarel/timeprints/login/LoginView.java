package com.sytarel.timeprints.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sytarel.timeprints.R;

/**
 * Login page of LoginActivity's pager (layout view_login): phone number and password, each with
 * a clear button that shows while its field holds text. LoginActivity reads the fields and sends
 * the request.
 */
public class LoginView extends LinearLayout {

    private EditText et_login;
    private EditText et_pwd;

    public LoginView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_login, this, true);
        et_login = (EditText) findViewById(R.id.et_login);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        // A password input type switches to a monospace font, so the default one is set back.
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd.setTypeface(Typeface.DEFAULT);
        bindClearButton(this, et_login, R.id.iv_login_clear);
        bindClearButton(this, et_pwd, R.id.iv_pwd_clear);
    }

    public EditText getEt_login() {
        return et_login;
    }

    public EditText getEt_pwd() {
        return et_pwd;
    }

    /**
     * The clear button with clearId empties the field and is shown only while the trimmed text is
     * not empty.
     */
    static void bindClearButton(View page, final EditText field, int clearId) {
        final View clear = page.findViewById(clearId);
        if (clear == null) {
            return;
        }
        clear.setVisibility(TextUtils.isEmpty(field.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                field.setText("");
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }
}
