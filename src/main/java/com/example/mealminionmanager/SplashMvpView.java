/*
 * Callbacks for showing and hiding progress and for reporting either a failure or a received
 * TokenData.
 */
package com.example.mealminionmanager;

public interface SplashMvpView {
    void showProgress();
    void hideProgress();
    void onFailure();
    void onTokenReceived(TokenData tokenData);
}
