/*
 * Wraps one private SharedPreferences file with typed getters and setters for user profile fields
 * and app flags. The constructor opens the file and creates a single Editor that every setter
 * reuses. Each setter puts one value and commits at once, so the value is on disk when the setter
 * returns. Each getter supplies its own default for a missing key, so a getter and its setter must
 * use the same key string.
 */
package com.selletor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private SharedPreferences prefs;
    /**
     * Shared by all setters. A value put here is written by the next commit, whichever setter
     * makes it.
     */
    private SharedPreferences.Editor editor;

    private Context context;

    public AppPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("octanotes_preferences",
                Context.MODE_PRIVATE);

        // editor used to write data into sharedpreferences
        editor = prefs.edit();

        // Nothing has been put yet, so this apply writes no values.
        editor.apply();
    }

    public void setUserMobile(String mobile) {
        editor.putString("user_mobile", mobile);
        // commit writes synchronously on the calling thread and returns once the value is stored,
        // unlike apply.
        editor.commit();
    }

    public void setUserName(String name) {
        editor.putString("user_name", name);
        editor.commit();
    }

    public String getUserAuth() {
        // Returns "-1" when no auth value has been saved.
        return prefs.getString("user_auth", "-1");
    }

    public String getUserAddress() {
        return prefs.getString("user_address", "");
    }

    public String getUserId() {
        // Unlike the other string getters, this one returns null when no id has been saved.
        return prefs.getString("user_id", null);
    }

    public String getUserMobile() {
        return prefs.getString("user_mobile", "");
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public boolean isAdPending() {
        // Defaults to true, so a fresh install reads as pending until setAdPending(false) is
        // stored.
        return prefs.getBoolean("is_ad_pending", true);
    }

    public boolean isCollectionDefault() {
        return prefs.getBoolean("is_collection_default", false);
    }

    public boolean isFirstTimeLaunch() {
        // Both first-time flags default to true and stay true until the matching setter stores
        // false.
        return prefs.getBoolean("is_first_time_launch", true);
    }

    public boolean isFirstTimeLoading() {
        return prefs.getBoolean("is_first_time_loading", true);
    }

    public boolean isLogin() {
        return prefs.getBoolean("is_login", false);
    }

    public boolean isPremiumUser() {
        // The key "isPremiumUserPref" differs in style from the others and must be kept as it is
        // for stored values to be found.
        return prefs.getBoolean("isPremiumUserPref", false);
    }

    public boolean isRated() {
        return prefs.getBoolean("is_rated", false);
    }

    public boolean isSmsOnDefault() {
        return prefs.getBoolean("is_sms_on_default", false);
    }

    public boolean isSmsOnViaSmsDefault() {
        return prefs.getBoolean("is_sms_on_via_sms_default", false);
    }

    public void setUserAuth(String auth) {
        editor.putString("user_auth", auth);
        editor.commit();
    }

    public void setAdPending(boolean pending) {
        editor.putBoolean("is_ad_pending", pending);
        editor.commit();
    }

    public void setCollectionDefault(boolean collectionDefault) {
        editor.putBoolean("is_collection_default", collectionDefault);
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean launch) {
        editor.putBoolean("is_first_time_launch", launch);
        editor.commit();
    }

    public void setFirstTimeLoading(boolean launch) {
        editor.putBoolean("is_first_time_loading", launch);
        editor.commit();
    }

    public void setSmsOnDefault(boolean isDefault) {
        editor.putBoolean("is_sms_on_default", isDefault);
        editor.commit();
    }

    public void setSmsOnViaSmsDefault(boolean isViaSmsDefault) {
        editor.putBoolean("is_sms_on_via_sms_default", isViaSmsDefault);
        editor.commit();
    }

    public void setLogin(boolean isLogin) {
        editor.putBoolean("is_login", isLogin);
        editor.commit();
    }

    public void setPremiumUser(boolean isPremium) {
        editor.putBoolean("isPremiumUserPref", isPremium);
        editor.commit();
    }

    public void setRated(boolean israted) {
        editor.putBoolean("is_rated", israted);
        editor.commit();
    }

    /**
     * The value is stored under "user_address", the key getUserAddress reads.
     */
    public void setUserAddress(String emailId) {
        editor.putString("user_address", emailId);
        editor.commit();
    }

    public void setUserId(String id) {
        editor.putString("user_id", id);
        editor.commit();
    }

}
