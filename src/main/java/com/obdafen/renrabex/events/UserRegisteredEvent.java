/*
 * Immutable event object that carries one ValueHolder, set at construction and exposed only
 * through its getter, to the code that receives it.
 */
package com.obdafen.renrabex.events;

import com.obdafen.renrabex.model.ValueHolder;

public class UserRegisteredEvent {
    private ValueHolder guestLoginLastAction;

    public UserRegisteredEvent(ValueHolder guestLoginLastAction) {
        this.guestLoginLastAction = guestLoginLastAction;
    }

    public ValueHolder getGuestLoginLastAction() {
        return guestLoginLastAction;
    }
}
