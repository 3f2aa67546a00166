/*
 * Gson model for one advertisement object; it maps the adv_-prefixed JSON keys and format onto
 * private fields.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class Advertisement {

    /**
     * id, description and logo have no accessors in this class; Gson sets them by reflection, and
     * any key missing from the JSON leaves its field null.
     */
    @SerializedName("adv_id")
    private String id;

    @SerializedName("adv_image")
    private String image;

    @SerializedName("adv_description")
    private String description;

    @SerializedName("adv_logo")
    private String logo;

    @SerializedName("adv_type")
    private String type;

    @SerializedName("format")
    private String format;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getFormat() {
        return format;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
