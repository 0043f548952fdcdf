/*
 * Each helper is a stateless wrapper over one platform call, taking only a context or view and the
 * values it needs. The exception is randomInt, which draws from one Random shared by all callers.
 */
package com.eltefen.mobolearner.englishdictionary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Random;

/**
 * Small static helpers shared by the activities, fragments and services: logging, toasts, share
 * and browser intents, the soft keyboard and random numbers.
 */
public class AppUtils {

    private static final Random random = new Random();

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void share(Context context, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser shows the app picker every time, titled with
        // chooserTitle.
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard whether it was opened implicitly or explicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns a number from 0 to bound - 1.
     */
    public static int randomInt(int bound) {
        // bound must be positive, otherwise nextInt throws IllegalArgumentException. For example,
        // randomInt(3) gives 0, 1 or 2.
        return random.nextInt(bound);
    }
}
