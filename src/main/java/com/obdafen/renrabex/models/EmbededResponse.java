/*
 * Holds the embedded collections of a list response: products, categories, Vas entries and coins.
 * Each list starts empty, so a response that fills only one of them still yields empty lists for
 * the others rather than null.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

public class EmbededResponse {
    private List<Product> products = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private List<Vas> vas = new ArrayList<>();
    private List<Coin> coins=new ArrayList<>();

    public List<Category> getCategories() {
        return categories;
    }

    public List<Coin> getCoins() {
        return coins;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Vas> getVas() {
        return vas;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCoins(List<Coin> coins) {
        this.coins = coins;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setVas(List<Vas> vas) {
        this.vas = vas;
    }
}
