/*
 * Receives each refreshed Firebase instance ID token and passes it to sendRegistrationToServer,
 * which writes it to the log through AppUtils.log and neither stores nor transmits it.
 */
package com.eltefen.mobolearner.englishdictionary.fcm;

import com.eltefen.mobolearner.englishdictionary.utils.AppUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        // If no token is available yet, string concatenation in the log calls prints it as the
        // text null.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppUtils.log(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        AppUtils.log(TAG, "sendRegistrationToServer");
        AppUtils.log(TAG, refreshedToken);
    }
}
