/*
 * Couples a Message with an isProduct flag. The message reads null and the flag reads false until
 * their setters run.
 */
package com.obdafen.renrabex.models;

public class SearchMessage {

    private boolean isProduct;
    private Message message;

    public Message getMessage() {
        return message;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }

}
