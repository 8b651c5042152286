/*
 * Collects the criteria of a product search: keyword, location, category, brand, model, condition,
 * size and optional price and year bounds. It also has flags for saving the search as an alert and
 * for whether the location changed. Unset criteria are null, and null checks decide which parts
 * take effect. getBrandObject resolves the brand name against the chosen category, and the derived
 * methods read the same fields to build a label or classify the filter.
 */
package com.obdafen.renrabex.models;

public class Filter {
    private boolean addAsSearchAlert;
    private String keyword;
    private Location location;
    private String brand;
    private String model;
    private String condition;
    private String size;
    /**
     * Boxed bounds, so null means no bound on that side; nothing checks that the lower bound is at
     * most the upper one.
     */
    private Long priceFrom;
    private Long priceTo;
    private Category category;
    private boolean isActiveFilter;
    private boolean locationChanged;

    private Integer yearFrom;

    private Integer yearTo;

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the first Brand in the selected category whose name equals the stored brand string.
     * It returns null when no brand or category is set, when the category's brand list is null, or
     * when no name matches. Example: brand "X" with category brands [Y, X] returns the second
     * Brand.
     */
    public Brand getBrandObject() {
        if (getBrand() != null) {
            if (getCategory() != null) {
                if (getCategory().getBrands() != null) {
                    for (int i = 0; i < getCategory().getBrands().size(); i++)
                        if (getCategory().getBrands().get(i).getName().equals(getBrand()))
                            return getCategory().getBrands().get(i);
                }
            }
        }
        return null;
    }

    public Category getCategory() {
        return category;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * Builds a label from the keyword, then " - ", then the category name, then each set brand,
     * model, condition and size after a comma. Example: keyword "bike", category "Sports", brand
     * "B" and size "M" give "bike - Sports, B, M". Without a category, the first comma follows the
     * dash directly, as in "bike - , B".
     */
    public String getCustomKeywordString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getKeyword());
        builder.append(" - ");
        if (getCategory() != null) {
            builder.append(getCategory().getName());
        }
        if (getBrand() != null) {
            builder.append(", " + getBrand());
        }
        if (getModel() != null) {
            builder.append(", " + getModel());
        }

        if (getCondition() != null) {
            builder.append(", " + getCondition());
        }

        if (getSize() != null) {
            builder.append(", " + getSize());
        }

        return builder.toString();
    }

    public String getKeyword() {
        return keyword;
    }

    public Location getLocation() {
        return location;
    }

    public String getModel() {
        return model;
    }

    public Long getPriceFrom() {
        return priceFrom;
    }

    public Long getPriceTo() {
        return priceTo;
    }

    public String getSize() {
        return size;
    }

    public Integer getYearFrom() {
        return yearFrom;
    }

    public Integer getYearTo() {
        return yearTo;
    }

    public boolean isActiveFilter() {
        return isActiveFilter;
    }

    public boolean isAddAsSearchAlert() {
        return addAsSearchAlert;
    }

    /**
     * True when at least one of category, brand, model, condition or size is non-null; keyword,
     * location, price and year bounds are ignored. The counter is only compared against zero, so
     * its exact value is never used.
     */
    public boolean isCustomSearch() {
        int count = 0;
        if (getCategory() != null) {
            count++;
        }
        if (getBrand() != null) {
            count++;
        }
        if (getModel() != null) {
            count++;
        }
        if (getCondition() != null) {
            count++;
        }
        if (getSize() != null) {
            count++;
        }
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * True only when keyword, condition, size, model and both price and year bounds are null and
     * the location is unchanged. The brand counts only if it resolves through getBrandObject. So a
     * brand that matches nothing in the category, or any brand with no category set, still leaves
     * the filter simple. The category itself is not checked.
     */
    public boolean isFilterSimple() {
        return (getKeyword() == null &&
                isLocationChanged() == false &&
                getCondition() == null &&
                getSize() == null &&
                getPriceFrom() == null &&
                getPriceTo() == null &&
                getBrandObject() == null &&
                getModel() == null &&
                getYearFrom() == null &&
                getYearTo() == null);
    }

    public boolean isLocationChanged() {
        return locationChanged;
    }

    public void setActiveFilter(boolean activeFilter) {
        isActiveFilter = activeFilter;
    }

    public void setAddAsSearchAlert(boolean addAsSearchAlert) {
        this.addAsSearchAlert = addAsSearchAlert;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationChanged(boolean locationChanged) {
        this.locationChanged = locationChanged;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPriceFrom(Long priceFrom) {
        this.priceFrom = priceFrom;
    }

    public void setPriceTo(Long priceTo) {
        this.priceTo = priceTo;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setYearFrom(Integer yearFrom) {
        this.yearFrom = yearFrom;
    }

    public void setYearTo(Integer yearTo) {
        this.yearTo = yearTo;
    }

}
