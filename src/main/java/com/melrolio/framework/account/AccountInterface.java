/*
 * Account-service contract: MelrolioAccount forwards resume and pause through it and uses
 * validRequestCode to pick the account that owns a result.
 */
package com.melrolio.framework.account;

public interface AccountInterface {
    void onResume();

    void onPause();

    void login(boolean freshStart);

    int type();

    void share(String imagePath, String message);

    void share(String url, String title, String description);

    boolean validRequestCode(int requestCode);

    void inviteFriends(String title);
}
