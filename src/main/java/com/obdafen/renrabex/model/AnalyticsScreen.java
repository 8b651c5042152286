/*
 * Nineteen lowercase constants whose name() matches their snake_case spelling, so renaming one
 * changes the string that code gets from it.
 */
package com.obdafen.renrabex.model;

public enum AnalyticsScreen {
    conversation,
    conversation_product,
    product_profile,
    product_insights,
    user_profile,
    home_page_tab,
    selling_refused,
    selling_active,
    verify_email,
    reset_password,
    product_edit,
    post_ad,
    search_alert,
    complete_profile,
    login_screen,
    invite_friends,
    wallet,
    transaction_detail,
    open_store;
}
