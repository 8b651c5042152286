package com.obdafen.renrabex.model;

/**
 * Seven roles, each spelled with a ROLE_ prefix in name().
 */
public enum UserRole {
    ROLE_ADMIN,
    ROLE_MODERATOR,
    ROLE_USER,
    ROLE_SHOP,
    ROLE_POWER_SELLER,
    ROLE_ASSISTANT,
    ROLE_SHOP_TRIAL;
}
