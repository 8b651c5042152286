package com.obdafen.renrabex.models;

/**
 * The code to send by SMS to pay.
 */
public class SmsCodeResponse {
    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}
