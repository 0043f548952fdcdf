/*
 * Holds the title, body and optional link of one push message; the fields are set only in the
 * constructors and read back by MyFirebaseMessagingService when the notification is built.
 */
package com.eltefen.mobolearner.englishdictionary.model;

public class PushNotification {

    private String title;
    private String body;
    private String link;

    public PushNotification(String title, String body, String link) {
        this.title = title;
        this.body = body;
        this.link = link;
    }

    /**
     * Leaves link null, which sendNotification reads as opening HomeActivity.
     */
    public PushNotification(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }
}
