/*
 * List row pairing a name with a code string; neither is validated, and both stay null until set.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class NameCodeItem extends Item {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
