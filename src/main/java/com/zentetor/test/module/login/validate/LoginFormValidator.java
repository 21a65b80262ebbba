/*
 * Checks login and registration form fields. Each method returns null when the input passes, or a
 * localized message for the first rule it breaks. Composite checks run the single-field checks in
 * a fixed order, so the user sees one message at a time.
 */
package com.zentetor.test.module.login.validate;

import android.text.TextUtils;

import com.example.fansonlib.base.AppContext;
import com.zentetor.test.R;

/**
 * Description:登陆注册表单合法性校验工具类
 */

public class LoginFormValidator {

    /**
     * Only a non-empty number whose length is not 11 fails: "12345" returns the message, while an
     * empty string returns null.
     */
    public static String validateTel(String tel) {
        return tel.length() > 0 && tel.length() != 11 ? AppContext.getString(R.string.input_correct_tel_no) : null;
    }

    public static String validatePassword(String pwd) {
        return pwd.length() < 6 ? AppContext.getString(R.string.input_six_number_password) : null;
    }

    /**
     * Null, empty, or shorter than four characters fails.
     */
    public static String validateVerifyCode(String verifyCode) {
        return TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4 ?
                AppContext.getString(R.string.input_correct_verify) : null;
    }

    public static String validateTelAndPassword(String tel, String pwd) {
        return validateTel(tel) == null ? validatePassword(pwd) : validateTel(tel);
    }

    public static String validateLoginInput(String tel, String pwd, String verifyCode) {
        String option = null;
        if (validateTelAndPassword(tel, pwd) != null) {
            option = validateTelAndPassword(tel, pwd);
        } else if (validateVerifyCode(verifyCode) != null) {
            option = validateVerifyCode(verifyCode);
        }
        return option;
    }

    /**
     * Both fields must have at least six characters and must match; "abcdef" and "abcdeg" pass the
     * length checks and then fail on equality.
     */
    public static String validatePasswordConfirm(String password, String passwordConfirm) {
        String msg = validatePassword(password);

        if (msg == null) {
            msg = validatePassword(passwordConfirm);

            if (msg == null && !password.equals(passwordConfirm)) {
                msg = AppContext.getString(R.string.two_password_not_same);
            }
        }

        return msg;
    }

    /**
     * Checks run in the order phone, then passwords, then code.
     */
    public static String validateBindInput(String tel, String password, String passwordConfirm, String verifyCode) {
        String msg = validateTel(tel);
        if (msg == null) {
            msg = validatePasswordConfirm(password, passwordConfirm);
            if (msg == null)
                msg = validateVerifyCode(verifyCode);
        }
        return msg;
    }
}
