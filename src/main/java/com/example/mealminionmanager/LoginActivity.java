/*
 * Signs in through two chained Retrofit calls: a token request, then a login request that carries
 * that token, the typed credentials and the restaurant id from the token reply. Each step goes on
 * only when its reply status equals SUCCESS, and any other outcome goes to showError. On success
 * the ids go to UserHelper and a boolean flag goes to private preferences, and onCreate checks
 * that flag first to go straight to the tabs.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Signs the manager in: fetches a token with the restaurant key, signs in with it, keeps token,
 * restaurant id and staff id through UserHelper and opens the tabs. A remembered sign-in skips the
 * form; AccountFragment's logout clears it.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * The preferences file and key of the remembered sign-in flag; AccountTest reads the same
     * names, so they must change together.
     */
    private static final String PREF_LOGIN = "LOGIN_PREF";
    private static final String KEY_CREDENTIALS = "1";
    /**
     * The status value that marks a reply as successful; it is compared with equals, so case and
     * spelling must match exactly.
     */
    public static final String SUCCESS = "success";

    private EditText usernameEditText, passwordEditText;
    private Button signInButton;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a remembered sign-in never inflates the form, and
        // openTabs then finishes this activity.
        if (getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE).getBoolean(KEY_CREDENTIALS, false)) {
            openTabs();
            return;
        }
        setContentView(R.layout.activity_login);
        usernameEditText = findViewById(R.id.usernameEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        signInButton = findViewById(R.id.signInButton);
        apiInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                // Replies are handled on the main thread, where the views and toasts live.
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the username is trimmed; the password is sent exactly as typed, spaces
                // included.
                String username = usernameEditText.getText().toString().trim();
                String password = passwordEditText.getText().toString();
                if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter username and password", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request so that repeated taps do not start parallel
                    // sign-ins; only showError enables it again, since success leaves the
                    // activity.
                    signInButton.setEnabled(false);
                    getToken(username, password);
                }
            }
        });
    }

    private void getToken(final String username, final String password) {
        apiInterface.get_token("ok", getString(R.string.restaurant_key)).enqueue(new Callback<TokenData>() {
            @Override
            public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                TokenData tokenData = response.body();
                // A null body, as Retrofit gives for an HTTP error code, and a non-success status
                // both end in showError, with response.message() used when there is no body to
                // read.
                if (tokenData != null && SUCCESS.equals(tokenData.getStatus())) {
                    getUserLogin(tokenData, username, password);
                } else {
                    showError(tokenData == null ? response.message() : tokenData.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TokenData> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    private void getUserLogin(final TokenData tokenData, final String username, String password) {
        // The token and restaurant id come from the token reply, not from stored state, so this
        // must run only after getToken succeeds.
        apiInterface.get_userLogin("ok", tokenData.getToken(), username, password, tokenData.getRestaurant_id())
                .enqueue(new Callback<LoginData>() {
                    @Override
                    public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                        LoginData loginData = response.body();
                        if (loginData != null && SUCCESS.equals(loginData.getStatus())) {
                            UserHelper.setToken(tokenData.getToken());
                            UserHelper.setRestaurantId(tokenData.getRestaurant_id());
                            UserHelper.setStaff_id(loginData.getStaff_id());
                            UserHelper.setUsername(username);
                            // commit writes synchronously, so the flag is on disk before openTabs
                            // finishes this activity, and the next launch then skips the form.
                            getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE).edit()
                                    .putBoolean(KEY_CREDENTIALS, true)
                                    .commit();
                            openTabs();
                        } else {
                            showError(loginData == null ? response.message() : loginData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginData> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    private void showError(String message) {
        signInButton.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void openTabs() {
        // finish removes the login screen, so Back from the tabs does not return to it.
        startActivity(new Intent(this, TabActivity.class));
        finish();
    }
}
