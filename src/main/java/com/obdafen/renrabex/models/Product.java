/*
 * Models a marketplace listing and adds derived views over its raw fields. These are a boost level
 * built from two flags, a discounted price, a brand looked up in the category, an image list that
 * is never empty, and an age check on the creation date. Several getters fill in defaults by
 * writing back to the object (owner, image list). productApplyVas sets the same flags that
 * getBoostType reads, so applying a value-added service changes the reported boost level.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Product {

    /**
     * Gson reads bid from either the bid or the productId name on input, and writes it out as bid.
     */
    @SerializedName(value = "bid", alternate = {"productId"})
    private String bid;
    private String boostedExpirationDate;
    private String brand;
    private Category category;
    private String categoryId;
    private String condition;
    private String createdDate;
    private String currency;
    private String description;
    /**
     * Stored as a Double but exposed as an Integer: setDiscounts widens the value and getDiscounts
     * truncates it. Null means no discount.
     */
    private Double discounts;
    private String featuredExpirationDate;
    private boolean freeShipping;
    /**
     * Starts empty rather than null. getImageURLs still handles null because setImageURLs may
     * store it.
     */
    private List<String> imageURLs = new ArrayList<>();
    private boolean isActive;
    private boolean isBoosted;
    private boolean isFavorite;
    private boolean isFeatured;
    private int likes;
    private GeoLocation geoPoint;
    /**
     * Defaults to an empty Location, so getLocation isn't null unless setLocation(null) is called.
     */
    private Location location = new Location();
    private String image;
    private String lastModifiedDate;
    private String mapImageURL;
    private String model;
    private User owner;
    private String ownerId;
    private Boolean placeCurrencyBefore;
    /**
     * Kept as a double but read and written as a long through getPrice and setPrice.
     */
    private double price;
    private AdStatus productStatus = AdStatus.NEW;
    /**
     * Like bid, sharingUrl and refuseReason each accept one alternate input name, productShareUrl
     * and reason respectively.
     */
    @SerializedName(value = "sharingUrl", alternate = {"productShareUrl"})
    private String sharingUrl;
    @SerializedName(value = "refuseReason", alternate = {"reason"})
    private String refuseReason;
    private String size;
    /**
     * A new listing starts with one item in stock.
     */
    private int stocks = 1;
    private String title;
    private int views;
    private String year;

    private GeoLocation getGeoPoint() {
        return geoPoint;
    }

    public String getBid() {
        return bid;
    }

    /**
     * Both flags give turbo, featured alone gives featured, boosted alone gives boost, and neither
     * gives none.
     */
    public BoostLevel getBoostType(){
        if(isFeatured && isBoosted){
            return BoostLevel.turbo;
        } else if(isFeatured){
            return BoostLevel.featured;
        } else if(isBoosted){
            return BoostLevel.boost;
        } else {
            return BoostLevel.none;
        }
    }

    public String getBoostedExpirationDate() {
        return boostedExpirationDate;
    }

    public String getBrand() {
        return brand;
    }

    public Brand getBrandObject(){

        Brand brandFound = null;

        // Returns null when the brand name, the category or its brand list is missing, or when no
        // entry matches.
        if(getBrand() != null && getCategory() != null && getCategory().getBrands() != null) {
            for (int i = 0; i < getCategory().getBrands().size(); i++) {
                // Uses an exact, case-sensitive name match; the first match wins and stops the
                // scan.
                if (getCategory().getBrands().get(i).getName().equals(getBrand())) {
                    brandFound = getCategory().getBrands().get(i);
                    break;
                }
            }
        }

        return brandFound;

    }

    public Category getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCondition() {
        return condition;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrency() {
        return currency;
    }

    public long getCurrentPrice(){
        long currPrice = getPrice();
        // A null or zero discount leaves the truncated price. Otherwise the whole-percent discount
        // is subtracted and the result truncated. For example, price 199 with discount 12.5 reads
        // as 12 percent and gives 199 - 23.88 = 175.12, returned as 175.
        if(getDiscounts() != null && getDiscounts() > 0){
            currPrice = (long) (price - getDiscounts() * price / 100.0);
        }

        return currPrice;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscounts() {
        if(discounts != null) {
            // Cuts the decimal text at the point instead of rounding. For example, 12.5 becomes
            // "12" and then 12, and 12.9 also gives 12.
            return Integer.parseInt(
                    String.valueOf(discounts)
                            .substring(
                                    0
                                    , String.valueOf(discounts).indexOf(".")));
        }else{
            return null;
        }
    }

    public String getFeaturedExpirationDate() {
        return featuredExpirationDate;
    }

    public List<String> getImageURLs() {

        // An empty or null list with a set image becomes a one-element list holding that image.
        if(image != null && (imageURLs == null || imageURLs.size() == 0)){
            imageURLs = new ArrayList<>();
            imageURLs.add(image);
        }

        // If the list is still empty or null, it gets a single null entry, so callers always
        // receive at least one element. The replaced list is stored, so later calls return the
        // same list.
        if(imageURLs != null && imageURLs.size() == 0){
            imageURLs = new ArrayList<>();
            imageURLs.add(null); //no image yet
        }else if(imageURLs == null){
            imageURLs = new ArrayList<>();
            imageURLs.add(null); //no image yet
        }

        return imageURLs;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public int getLikes() {
        return likes;
    }

    public Location getLocation() {
        return location;
    }

    public String getMapImageURL() {
        return mapImageURL;
    }

    public String getModel() {
        return model;
    }

    public User getOwner() {
        // Creates and stores an empty User the first time owner is read while null, so this getter
        // never returns null.
        if(owner == null){
            owner = new User();
        }
        return owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public long getPrice() {
        // The cast drops any fraction, so 99.99 reads as 99.
        return (long)price;
    }

    public AdStatus getProductStatus() {
        return productStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public String getSize() {
        return size;
    }

    public int getStocks() {
        return stocks;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public String getYear() {
        return year;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isBoosted() {
        return isBoosted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public Boolean isPlaceCurrencyBefore() {
        return placeCurrencyBefore;
    }

    public boolean isProductActiveThan30Days(){
        // Builds a new formatter on each call, using the app's ISO pattern with an English locale
        // so parsing doesn't depend on the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH);
        if(getCreatedDate() != null) {
            try {
                Date createdDate = simpleDateFormat.parse(getCreatedDate());
                long longDate = createdDate.getTime();
                long currentDate = new Date().getTime();

                // 86400000 ms = one day
                if((currentDate - longDate)/86400000L > 30 ){
                    return true;
                }
            } catch (ParseException e) {
                // A date that doesn't match the format is printed and treated as not older than 30
                // days.
                e.printStackTrace();
            }
        }

        // Also reached when createdDate is null.
        return false;
    }

    public void productApplyVas(Vas vas){
       // The feature key only sets featured, the turbo key sets both flags, and any other key sets
       // boosted. No branch clears a flag that is already set, so a featured product given a plain
       // boost becomes turbo.
       if(vas.getKey().equals(AppConstants.FEATURE_AD)){
           setFeatured(true);
       } else if(vas.getKey().equals(AppConstants.TURBO_BOOST)){
           setBoosted(true);
           setFeatured(true);
       } else {
           setBoosted(true);
       }
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBoosted(boolean boosted) {
        isBoosted = boosted;
    }

    public void setBoostedExpirationDate(String boostedExpirationDate) {
        this.boostedExpirationDate = boostedExpirationDate;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscounts(Integer discounts) {
        // A null argument is ignored and the previous discount is kept, so this setter can't clear
        // the discount.
        if(discounts != null){
            this.discounts = Double.parseDouble(String.valueOf(discounts));
        }
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setFeaturedExpirationDate(String featuredExpirationDate) {
        this.featuredExpirationDate = featuredExpirationDate;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setImageURLs(List<String> imageURLs) {
        this.imageURLs = imageURLs;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMapImageURL(String mapImageURL) {
        this.mapImageURL = mapImageURL;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPlaceCurrencyBefore(Boolean placeCurrencyBefore) {
        this.placeCurrencyBefore = placeCurrencyBefore;
    }

    /**
     * The long is widened into the double field, so getPrice returns it unchanged.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductStatus(AdStatus productStatus) {
        this.productStatus = productStatus;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setSharingUrl(String sharingUrl) {
        this.sharingUrl = sharingUrl;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
