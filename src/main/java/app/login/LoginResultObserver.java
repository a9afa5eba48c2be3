/*
 * Reacts to login-check responses for a LoginActivity, choosing the branch by the mode set at
 * construction. In mode 0, a successful response first makes sure the AppPrefs singleton exists
 * and stores whether OTP login is forced. It then routes the user in this order: a forced OTP
 * flag, an unregistered user, a password user, then an OTP user; anything left over ends in email
 * validation. Errors show the server message, and the loading flag is cleared in both cases. Any
 * other mode passes non-null login data to handleLoginResponse with true, or shows the error, and
 * does not touch loading.
 */
package app.login;

import android.content.Intent;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.login.LoginResponse;
import com.torritra.ui.activity.login.LoginActivity;

import io.agora.rtc.R;
import android.view.View;

public final class LoginResultObserver implements androidx.lifecycle.Observer {

    /**
     * 0 selects the routing branch, and any other value selects the branch that forwards the
     * response to handleLoginResponse.
     */
    public final int mMode;
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity, int mode) {
        this.mMode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mMode) {
            case 0:
                com.torritra.ui.activity.login.LoginActivity loginActivity = activity;
                CommonResponse commonResponse = (CommonResponse) obj;
                int i = com.torritra.ui.activity.login.LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // A response with an error skips all routing and goes to the toast in the else
                // branch.
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    LoginResponse loginResponse = success != null ? (LoginResponse) success.getData() : null;
                    // Creates the AppPrefs singleton lazily. The prefs file name joins the app
                    // name and event type: app name X with event type M gives "TORRITRA_APP_X_M",
                    // opened in private mode 0.
                    if (app.ui.AppPrefs.instance == null) {
                        app.ui.AppPrefs.instance = new app.ui.AppPrefs();
                        app.ui.AppPrefs appPrefs = app.ui.AppPrefs.instance;
                        if (appPrefs != null) {
                            String string = loginActivity.getString(R.string.app_name);
                            Store store = Store.instance;
                            appPrefs.prefs = loginActivity.getSharedPreferences("TORRITRA_APP_" + string + "_" + Store.eventType, 0);
                        }
                    }

                    // The singleton is read again because the block above may have just created
                    // it; if it is still null, the flag is not stored.
                    app.ui.AppPrefs appPrefs2 = app.ui.AppPrefs.instance;
                    if (appPrefs2 != null) {
                        // Stores true only when otpLoginFlag equals "YES" exactly; a null or any
                        // other value stores false.
                        appPrefs2.putBoolean("RESTRICT_LOGIN", kotlin.jvm.internal.Intrinsics.areEqual(loginActivity.otpLoginFlag, "YES"));
                    }
                    Boolean bool = null;
                    // A forced OTP flag takes precedence over everything in the response, so
                    // loginResponse is not consulted on this path.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(loginActivity.otpLoginFlag, "YES")) {
                        Intent intent = new Intent(loginActivity.getApplicationContext(), com.torritra.ui.activity.login.LoginWithCodeActivity.class);
                        // Only this path marks where the code screen was opened from.
                        intent.putExtra("camefrom", "LoginActivity");
                        intent.putExtra("UserConsentData", loginActivity.buildUserConsents());
                        // The email field text is trimmed before it is passed on, and each launch
                        // below does the same.
                        intent.putExtra("EmailData", kotlin.text.StringsKt.trim(String.valueOf(loginActivity.getBinding4().edtEmail.getText())).toString());
                        Store store2 = Store.instance;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(Store.eventType, Store.EventType.MULTI.name())) {
                            intent.putExtra("event", loginActivity.selectedEvent);
                        }
                        intent.putExtra("event", loginActivity.selectedEvent);
                        // All three launches in this method use SIGN_UP_REQUEST, so the activity's
                        // result handling cannot tell them apart by request code.
                        loginActivity.startActivityForResult(intent, loginActivity.SIGN_UP_REQUEST);
                    } else {
                        if (loginResponse != null) {
                            bool = loginResponse.isRegister();
                        }
                        // Intrinsics.checkNotNull throws a NullPointerException when the response
                        // or its isRegister value is missing, so a successful response must carry
                        // them.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                        // An unregistered user goes to sign-up with the email and consent data.
                        if (!bool) {
                            Intent intent2 = new Intent(loginActivity.getApplicationContext(), com.torritra.ui.activity.signup.SignUpActivity.class);
                            intent2.putExtra("EmailData", kotlin.text.StringsKt.trim(String.valueOf(loginActivity.getBinding4().edtEmail.getText())).toString());
                            intent2.putExtra("UserConsentData", loginActivity.buildUserConsents());
                            Store store3 = Store.instance;
                            if (kotlin.jvm.internal.Intrinsics.areEqual(Store.eventType, Store.EventType.MULTI.name())) {
                                intent2.putExtra("event", loginActivity.selectedEvent);
                            }
                            loginActivity.startActivityForResult(intent2, loginActivity.SIGN_UP_REQUEST);
                        } else {
                            // For a registered user isPassword must be non-null, and a password
                            // account is checked before OTP.
                            Boolean isPassword = loginResponse.isPassword();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(isPassword);
                            if (isPassword) {
                                // Reveals the password input and its label, so the user stays on
                                // this screen and no other screen opens.
                                loginActivity.getBinding4().passwordLayout.setVisibility(View.VISIBLE);
                                loginActivity.getBinding4().passwordLabel.setVisibility(View.VISIBLE);
                            } else {
                                Boolean isOTP = loginResponse.isOTP();
                                // isOTP must also be non-null when reached, or checkNotNull
                                // throws.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(isOTP);
                                if (isOTP) {
                                    Intent intent3 = new Intent(loginActivity.getApplicationContext(), com.torritra.ui.activity.login.LoginWithCodeActivity.class);
                                    intent3.putExtra("UserConsentData", loginActivity.buildUserConsents());
                                    intent3.putExtra("EmailData", kotlin.text.StringsKt.trim(String.valueOf(loginActivity.getBinding4().edtEmail.getText())).toString());
                                    Store store4 = Store.instance;
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(Store.eventType, Store.EventType.MULTI.name())) {
                                        intent3.putExtra("event", loginActivity.selectedEvent);
                                    }
                                    loginActivity.startActivityForResult(intent3, loginActivity.SIGN_UP_REQUEST);
                                } else {
                                    // A registered user with neither a password nor OTP falls
                                    // through to validateEmail with true.
                                    loginActivity.validateEmail(true);
                                }
                            }
                        }
                    }
                } else {
                    String message = commonResponse.getError().getMessage();
                    // The error message must be non-null here; unlike LoginErrorObserver there is
                    // no fallback text.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(message);
                    String str = message;
                    app.ui.CommonUtils2.instance.showToast(loginActivity, str, (android.view.ViewGroup) loginActivity.getWindow().getDecorView(), 3000, true, false);
                }
                // Runs after both the success routing and the error toast.
                loginActivity.setContinueLoading(false);
                return;

            default:
                com.torritra.ui.activity.login.LoginActivity loginActivity2 = activity;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int i2 = com.torritra.ui.activity.login.LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                if (commonResponse2.getError() == null) {
                    Success success2 = commonResponse2.getSuccess();
                    LoginResponse loginResponse2 = success2 != null ? (LoginResponse) success2.getData() : null;
                    // Null data is skipped silently, so handleLoginResponse only ever receives a
                    // response in this branch.
                    if (loginResponse2 != null) {
                        loginActivity2.handleLoginResponse(loginResponse2, true);
                    }
                } else {
                    String message2 = commonResponse2.getError().getMessage();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(message2);
                    String str2 = message2;
                    // An error message is required as above; this branch leaves the loading flag
                    // as it is.
                    app.ui.CommonUtils2.showToastDefault(app.ui.CommonUtils2.instance, loginActivity2, str2, (android.view.ViewGroup) loginActivity2.getWindow().getDecorView(), 3000, true, false, 32);
                }
        }
    }
}
