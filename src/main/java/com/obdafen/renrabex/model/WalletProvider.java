package com.obdafen.renrabex.model;

/**
 * Three lowercase wallet providers, and valueOf needs the exact lowercase spelling.
 */
public enum WalletProvider {
    wafa_cash, tashilat, cash_plus;
}
