/*
 * Describes one category node: display data (name, slug, icon, color, mark) and the attribute
 * choices that apply to it, namely brands, sizes, conditions and a year range. It can point up to
 * a parent, by id or by object, and down to its subcategories, so these objects can form a tree.
 * Setters only store what they receive, and nothing keeps the parent and child links consistent.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

public class Category {
    private String id;
    /**
     * There are two parent id fields, parentId and parentCategoryId, each with its own accessors;
     * no code here copies one into the other or into parentCategory.
     */
    private String parentId;
    private String name;
    private String slug;
    private String iconUrl;
    private String hexColor;
    private String mark;
    private String parentCategoryId;
    private Category parentCategory;
    /**
     * Null by default, unlike the lists below, so callers must check it before reading a range.
     */
    private YearRange yearRange;
    /**
     * The four lists start empty so a fresh Category can be iterated without null checks, though
     * any setter can still put null in.
     */
    private List<Brand> brands = new ArrayList<>();
    private List<Size> sizes = new ArrayList<>();
    private List<Condition> conditions = new ArrayList<>();
    private List<Category> subCategories = new ArrayList<>();

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public String getHexColor() {
        return hexColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public String getParentId() {
        return parentId;
    }

    public List<Size> getSizes() {
        return sizes;
    }

    public String getSlug() {
        return slug;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    public YearRange getYearRange() {
        return yearRange;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSizes(List<Size> sizes) {
        this.sizes = sizes;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSubCategories(List<Category> subCategories) {
        this.subCategories = subCategories;
    }

    public void setYearRange(YearRange yearRange) {
        this.yearRange = yearRange;
    }
}
