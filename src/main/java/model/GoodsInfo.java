/*
 * A plain data holder. Gson fills its private fields by reflection and callers read them through
 * getters. With no setters and no constructor logic, any key absent from the JSON leaves its field
 * null, the tags list included.
 */
package model;

import java.util.List;

/**
 * A goods item to share, as the web page hands it over in JSON (read with Gson).
 */
public class GoodsInfo {

    /**
     * Gson matches these field names to the JSON keys, so renaming a field silently drops its
     * value.
     */
    private String name;
    private String imageUrl;
    private List<String> tags;
    private String price;
    private String specialPrice;
    private String shareUrl;
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Empty or null when the goods has no special price.
     */
    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
