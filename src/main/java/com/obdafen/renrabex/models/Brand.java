/*
 * Names a brand and lists its model names; models starts as an empty list, but setModels can
 * replace it with any list, null included.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

public class Brand {

    private String name;
    private List<String> models = new ArrayList<>();

    public List<String> getModels() {
        return models;
    }

    public String getName() {
        return name;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }

    public void setName(String name) {
        this.name = name;
    }
}
